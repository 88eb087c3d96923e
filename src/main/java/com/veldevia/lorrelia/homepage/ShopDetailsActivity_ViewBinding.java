/*
 * Binds the views of a shop details screen to fields of a ShopDetailsActivity and wires three
 * clickable views to its handler methods. The constructor looks up each view in source by id and
 * stores it in the matching field on target. For the three click targets it also keeps the view in
 * a field of this binding, so unbind can later detach its listener. unbind is the reverse step and
 * may run only once. After it, the activity's view fields are null and the three views no longer
 * call back into it.
 */
package com.veldevia.lorrelia.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.od.R;
import com.zhouwei.mzbanner.MZBannerView;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public ShopDetailsActivity target;

    /**
     * These three are kept only so unbind can clear their listeners; the activity has no fields
     * for them.
     */
    public View toolbarImgView;
    public View writeCommentsView;
    public View sendPhotosView;

    @UiThread
    public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
        this.target = target;

        // Reused for each of the three click targets below, and copied into its own field right
        // after each lookup.
        View view;
        // Each lookup throws if the id is absent from source or the view is not the stated type,
        // so the layout must contain every one of these ids with the right widget class.
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_englishName = Utils.findRequiredViewAsType(source, R.id.tv_englishName, "field 'tv_englishName'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.my_rat = Utils.findRequiredViewAsType(source, R.id.my_rat, "field 'my_rat'", RatingBar.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_addressDetails = Utils.findRequiredViewAsType(source, R.id.tv_addressDetails, "field 'tv_addressDetails'", TextView.class);
        target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
        target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.mMZBanner, "field 'mMZBanner'", MZBannerView.class);
        target.rv_commentRate = Utils.findRequiredViewAsType(source, R.id.rv_commentRate, "field 'rv_commentRate'", RecyclerView.class);
        target.rv_comments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rv_comments'", RecyclerView.class);
        target.showDetails_Img_One = Utils.findRequiredViewAsType(source, R.id.showDetails_Img_One, "field 'showDetails_Img_One'", ImageView.class);
        target.showDetails_Img_Two = Utils.findRequiredViewAsType(source, R.id.showDetails_Img_Two, "field 'showDetails_Img_Two'", ImageView.class);
        target.showDetails_Img_Three = Utils.findRequiredViewAsType(source, R.id.showDetails_Img_Three, "field 'showDetails_Img_Three'", ImageView.class);
        target.AllShow = Utils.findRequiredViewAsType(source, R.id.AllShow, "field 'AllShow'", LinearLayout.class);
        target.leftShow = Utils.findRequiredViewAsType(source, R.id.leftShow, "field 'leftShow'", LinearLayout.class);
        // This id comes from the R class of com.torvelio.base rather than com.od, so the toolbar
        // view must come from that module's resources and still be present under source.
        view = Utils.findRequiredView(source, com.torvelio.base.R.id.toolbar_img, "method 'backClick'");
        toolbarImgView = view;
        // DebouncingOnClickListener drops a tap that arrives before its posted re-enable has run,
        // so a quick double tap calls backClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_writeComments, "method 'rl_writeComments'");
        writeCommentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_writeComments();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sendPhotos, "method 'll_sendPhotos'");
        sendPhotosView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_sendPhotos();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailsActivity target = this.target;
        // A second call throws instead of passing silently, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.tv_name = null;
        target.tv_englishName = null;
        target.tv_score = null;
        target.my_rat = null;
        target.tv_address = null;
        target.tv_addressDetails = null;
        target.tv_commentNum = null;
        target.mMZBanner = null;
        target.rv_commentRate = null;
        target.rv_comments = null;
        target.showDetails_Img_One = null;
        target.showDetails_Img_Two = null;
        target.showDetails_Img_Three = null;
        target.AllShow = null;
        target.leftShow = null;

        // Removing the listeners stops these views from holding listeners that still reference the
        // activity after unbind.
        toolbarImgView.setOnClickListener(null);
        toolbarImgView = null;
        writeCommentsView.setOnClickListener(null);
        writeCommentsView = null;
        sendPhotosView.setOnClickListener(null);
        sendPhotosView = null;
    }
}
