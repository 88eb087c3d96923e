/*
 * Binds the three password EditTexts of UpdataPasswordActivity to its fields and routes clicks on
 * the submits view to its Onclicks method. Every lookup is required, so construction fails when
 * source lacks one of the ids. unbind undoes both steps, and it can run only once.
 */
package com.veldevia.lorrelia.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldevia.lorrelia.R;

public class UpdataPasswordActivity_ViewBinding implements Unbinder {
  public UpdataPasswordActivity target;

  /**
   * Kept here only so unbind can take its click listener off again.
   */
  public View submitView;

  @UiThread
  public UpdataPasswordActivity_ViewBinding(final UpdataPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mForget_Password_Old = Utils.findRequiredViewAsType(source, R.id.mForget_Password_Old, "field 'mForget_Password_Old'", EditText.class);
    target.mForget_Password_New = Utils.findRequiredViewAsType(source, R.id.mForget_Password_New, "field 'mForget_Password_New'", EditText.class);
    target.mForget_Password_ReChange = Utils.findRequiredViewAsType(source, R.id.mForget_Password_ReChange, "field 'mForget_Password_ReChange'", EditText.class);
    // The description string is only used to name the binding in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.submits, "method 'Onclicks'");
    submitView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls Onclicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdataPasswordActivity target = this.target;
    // After the first unbind, target is null, so a second call fails loudly here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForget_Password_Old = null;
    target.mForget_Password_New = null;
    target.mForget_Password_ReChange = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
