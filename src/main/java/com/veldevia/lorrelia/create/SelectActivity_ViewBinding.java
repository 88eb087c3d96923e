/*
 * Looks up SelectActivity's refresh layout, list, search field and search button in the inflated
 * view and clears them on unbind. No click listeners are set here, since the activity wires its
 * own in initView.
 */
package com.veldevia.lorrelia.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.od.R;

public class SelectActivity_ViewBinding implements Unbinder {
    public SelectActivity target;

    @UiThread
    public SelectActivity_ViewBinding(SelectActivity target, View source) {

        this.target = target;
        // Each lookup throws if its id is missing from the layout, so the layout must hold all
        // four views.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.id_EditText = Utils.findRequiredViewAsType(source, R.id.id_EditText, "field 'id_EditText'", EditText.class);
        target.search_In = Utils.findRequiredViewAsType(source, R.id.search_In, "field 'search_In'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {

        SelectActivity target = this.target;
        // A second unbind throws; the fields are nulled so the activity no longer holds these
        // views after unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.id_EditText = null;
        target.search_In = null;

    }
}
