/*
 * Connects ContentActivity's refresh layout, RecyclerView and search bar by looking each one up by
 * id in the given root view, failing if one is missing or of the wrong type. unbind releases the
 * activity and nulls the same three fields.
 */
package com.veldevia.lorrelia.homepage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.od.R;

public class ContentActivity_ViewBinding implements Unbinder {
  public ContentActivity target;

  @UiThread
  public ContentActivity_ViewBinding(ContentActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recordList, "field 'mRecyclerView'", RecyclerView.class);
    target.showSearch = Utils.findRequiredViewAsType(source, R.id.showSearch, "field 'showSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentActivity target = this.target;
    // The null check makes a repeated unbind throw instead of passing silently. Target is cleared
    // before the fields, so the binding holds no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.showSearch = null;
  }
}
