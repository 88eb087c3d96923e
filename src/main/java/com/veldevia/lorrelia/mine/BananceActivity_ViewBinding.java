/*
 * ButterKnife binding for BananceActivity. The constructor fills the four required view fields
 * from the source layout, and unbind sets them back to null. No click listeners are attached,
 * since the activity wires its own.
 */
package com.veldevia.lorrelia.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.veldevia.lorrelia.R;

public class BananceActivity_ViewBinding implements Unbinder {
  public BananceActivity target;

  @UiThread
  public BananceActivity_ViewBinding(BananceActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.myBanances = Utils.findRequiredViewAsType(source, R.id.money, "field 'myBanances'", TextView.class);
    target.setTitles = Utils.findRequiredViewAsType(source, R.id.set_title, "field 'setTitles'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BananceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.myBanances = null;
    target.setTitles = null;
  }
}
