/*
 * Binds MyGetActivity's refresh layout and recycler view by id for ButterKnife;
 * findRequiredViewAsType throws if either id is missing or has the wrong type. unbind clears both
 * fields and throws if called a second time.
 */
package com.veldevia.lorrelia.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.od.R;

public class MyGetActivity_ViewBinding implements Unbinder {
  public MyGetActivity target;

  @UiThread
  public MyGetActivity_ViewBinding(MyGetActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
