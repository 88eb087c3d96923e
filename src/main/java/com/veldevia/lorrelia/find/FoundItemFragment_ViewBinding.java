/*
 * Sets the fragment's recyclerView field to the view with id recyclerView, throwing if it is
 * absent or of another type. unbind nulls the field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.veldevia.lorrelia.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iflytek.voiceads.R;

/**
 * Binds FoundItemFragment's list.
 */
public class FoundItemFragment_ViewBinding implements Unbinder {
  public FoundItemFragment target;

  @UiThread
  public FoundItemFragment_ViewBinding(FoundItemFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
