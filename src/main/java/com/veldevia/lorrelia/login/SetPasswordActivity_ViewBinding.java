/*
 * Binds SetPasswordActivity's five views and routes clicks on the send-code and submit views to
 * Onclicks through debouncing listeners. Those two clickable views are kept here so unbind can
 * remove their listeners. unbind may run only once and nulls the activity's fields.
 */
package com.veldevia.lorrelia.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldevia.lorrelia.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  public SetPasswordActivity target;

  public View sendCodeView;

  public View submitView;

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Bound as TextView to match the activity's field, since this screen displays the number
    // rather than editing it.
    target.mForget_Password_Phone_Number = Utils.findRequiredViewAsType(source, R.id.mForget_Password_Phone_Number, "field 'mForget_Password_Phone_Number'", TextView.class);
    target.mForget_Password_Code = Utils.findRequiredViewAsType(source, R.id.mForget_Password_Code, "field 'mForget_Password_Code'", EditText.class);
    // Looked up once, this view serves both as the field value, cast to TextView, and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.mForget_Password_Send_Code, "field 'mForget_Password_Send_Code' and method 'Onclicks'");
    target.mForget_Password_Send_Code = Utils.castView(view, R.id.mForget_Password_Send_Code, "field 'mForget_Password_Send_Code'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    target.mForget_Password_NewPassword = Utils.findRequiredViewAsType(source, R.id.mForget_Password_NewPassword, "field 'mForget_Password_NewPassword'", EditText.class);
    // The invitation_code id fills the invitationCode field, which the activity compares to the
    // new password.
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submits, "method 'Onclicks'");
    submitView = view;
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
    SetPasswordActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForget_Password_Phone_Number = null;
    target.mForget_Password_Code = null;
    target.mForget_Password_Send_Code = null;
    target.mForget_Password_NewPassword = null;
    target.invitationCode = null;

    // Detaching the listeners releases their hold on the activity through these views.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
