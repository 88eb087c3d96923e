/*
 * Sets the fragment's recyclerView field to the view with id recyclerView under the given root,
 * failing at once if that view is missing or of another type. unbind clears the field and the
 * target and may be called only once; a second call throws.
 */
package com.veldevia.lorrelia.contract;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iflytek.voiceads.R;

/**
 * Binds NewContractFragment's list.
 */
public class NewContractFragment_ViewBinding implements Unbinder {
  public NewContractFragment target;

  @UiThread
  public NewContractFragment_ViewBinding(NewContractFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
