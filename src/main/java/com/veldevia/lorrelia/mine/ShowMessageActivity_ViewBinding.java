/*
 * Looks up the refresh layout and the RecyclerView in the inflated source and assigns them to the
 * ShowMessageActivity fields; unbind nulls those fields and the stored target. No click listeners
 * are bound. A second unbind throws because target is already null.
 */
package com.veldevia.lorrelia.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.veldevia.lorrelia.R;

public class ShowMessageActivity_ViewBinding implements Unbinder {
  public ShowMessageActivity target;

  @UiThread
  public ShowMessageActivity_ViewBinding(ShowMessageActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not of the given class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
