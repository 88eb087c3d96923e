/*
 * Binds the view pager and the tab strip of NewContractActivity to its fields, and clears them
 * again. The one-argument constructor searches the activity's window decor view, and
 * findRequiredViewAsType fails if a view is missing or of another type. unbind nulls the target
 * before it clears the fields, so a second call throws.
 */
package com.veldevia.lorrelia.contract;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.od.R;

public class NewContractActivity_ViewBinding implements Unbinder {
  public NewContractActivity target;

  @UiThread
  public NewContractActivity_ViewBinding(NewContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewContractActivity_ViewBinding(NewContractActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_Pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
