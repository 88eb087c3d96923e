/*
 * Connects a SecurityCenterActivity to its inflated layout. The constructor looks up three
 * TextViews and stores them in the activity's fields. It also attaches debounced click listeners
 * to four row views, and all four call the same rl_security handler. The row views are kept in
 * this object so that unbind can detach their listeners later. unbind may run only once after
 * construction: it clears the activity's fields and the listeners, and a second call throws.
 */
package com.veldevia.lorrelia.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldevia.lorrelia.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  public SecurityCenterActivity target;

  public View rlSecurity1View;

  public View rlSecurity2View;

  public View rlSecurity3View;

  public View rlSecurity4View;

  @UiThread
  public SecurityCenterActivity_ViewBinding(final SecurityCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tv_binding = Utils.findRequiredViewAsType(source, R.id.tv_binding, "field 'tv_binding'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.transitionPassword = Utils.findRequiredViewAsType(source, R.id.transitionPassword, "field 'transitionPassword'", TextView.class);
    // findRequiredView fails when the id is absent from source, so the layout must contain all
    // four rows; the quoted string only names this binding in that failure.
    view = Utils.findRequiredView(source, R.id.rl_security1, "method 'rl_security'");
    rlSecurity1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four rows call the same handler, so rl_security can tell them apart only through the
        // view it receives, for example by its id.
        target.rl_security(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_security2, "method 'rl_security'");
    rlSecurity2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_security(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_security3, "method 'rl_security'");
    rlSecurity3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_security(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_security4, "method 'rl_security'");
    rlSecurity4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_security(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCenterActivity target = this.target;
    // Because target is cleared before the views, a second unbind stops at this check instead of
    // calling setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_binding = null;
    target.userPhone = null;
    target.transitionPassword = null;

    rlSecurity1View.setOnClickListener(null);
    rlSecurity1View = null;
    rlSecurity2View.setOnClickListener(null);
    rlSecurity2View = null;
    rlSecurity3View.setOnClickListener(null);
    rlSecurity3View = null;
    rlSecurity4View.setOnClickListener(null);
    rlSecurity4View = null;
  }
}
