package app.home.content;

import android.content.Context;
import android.widget.ProgressBar;

import com.torvelio.base.R;
import com.veldevia.lorrelia.homepage.ShopDetailsActivity;

import java.util.List;

import app.pager.BaseViewHolder;
import app.pager.CommonRecyclerAdapter;

public class ShopProgressAdapter extends CommonRecyclerAdapter<String> {


    public ShopProgressAdapter(ShopDetailsActivity activity, Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);

    }

    @Override
    public void convert(BaseViewHolder holder, String bean, int position, boolean isLastItem) {

        bindProgress(holder);
    }


    /**
     * Every row's bar is set to 50 whatever the item. R.id.progress comes from com.torvelio.base.R,
     * so the row layout must use that id.
     */
    public void bindProgress(BaseViewHolder holder) {
        ProgressBar progress = holder.findView(R.id.progress);
        progress.setProgress(50);

    }
}
