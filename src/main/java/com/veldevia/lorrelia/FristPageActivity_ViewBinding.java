/*
 * Binds FristPageActivity's ad container field from the layout and clears it again on unbind.
 */
package com.veldevia.lorrelia;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.od.R;

public class FristPageActivity_ViewBinding implements Unbinder {
  public FristPageActivity target;

  @UiThread
  public FristPageActivity_ViewBinding(FristPageActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a FrameLayout.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FristPageActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
  }
}
