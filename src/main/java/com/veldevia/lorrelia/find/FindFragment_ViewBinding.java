/*
 * Butter Knife binding for FindFragment. The constructor finds the toolbar layout, the strip
 * RecyclerView, the pager, the tab strip and the refresh layout in the fragment's view and stores
 * them in its fields. It also routes clicks on iv_gift to Onclicks along with the clicked view.
 * unbind clears those fields and the listener, and it throws if called a second time.
 */
package com.veldevia.lorrelia.find;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvelio.base.R;
import com.torvelio.base.smartrefres.SmartRefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
  public FindFragment target;

  public View onclicksView;

  /**
   * Only a root-view constructor exists here, so the caller must pass the fragment's inflated
   * view.
   */
  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.view_tollbar_lr_tou = Utils.findRequiredViewAsType(source, R.id.view_tollbar_lr_tou, "field 'view_tollbar_lr_tou'", RelativeLayout.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The gift view has no field in FindFragment. onclicksView keeps it only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_gift, "method 'Onclicks'");
    onclicksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that Onclicks can switch on its id.
        target.Onclicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before it touches any view.
    this.target = null;

    target.view_tollbar_lr_tou = null;
    target.rv_image = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.mRefreshLayout = null;

    onclicksView.setOnClickListener(null);
    onclicksView = null;
  }
}
