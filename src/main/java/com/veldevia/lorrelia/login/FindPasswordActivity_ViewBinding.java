/*
 * Binds the password reset screen's five views into FindPasswordActivity and sends clicks on the
 * send-code and submit views to its Onclicks method. Both listeners pass the clicked view on, so
 * Onclicks tells the two apart by id. unbind undoes this once, clearing the activity fields and
 * detaching both listeners.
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

import com.od.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  public FindPasswordActivity target;

  public View submitView;

  public View sendCodeView;

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mForget_Password_Phone_Number = Utils.findRequiredViewAsType(source, R.id.forget_Password_Phone_Number, "field 'mForget_Password_Phone_Number'", EditText.class);
    target.mForget_Password_Code = Utils.findRequiredViewAsType(source, R.id.forget_Password_Code, "field 'mForget_Password_Code'", EditText.class);
    // The send-code view is both stored on the activity and clickable, so it is first looked up
    // untyped, and castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.forget_Password_Send_Code, "field 'mForget_Password_Send_Code' and method 'Onclicks'");
    target.mForget_Password_Send_Code = Utils.castView(view, R.id.forget_Password_Send_Code, "field 'mForget_Password_Send_Code'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    target.mForget_Password_NewPassword = Utils.findRequiredViewAsType(source, R.id.forget_Password_NewPassword, "field 'mForget_Password_NewPassword'", EditText.class);
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitationCode, "field 'invitationCode'", EditText.class);
    // The submit view is only clickable; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.forget_Password_Forget, "method 'Onclicks'");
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
    FindPasswordActivity target = this.target;
    // Throws on a repeat call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForget_Password_Phone_Number = null;
    target.mForget_Password_Code = null;
    target.mForget_Password_Send_Code = null;
    target.mForget_Password_NewPassword = null;
    target.invitationCode = null;

    // Detaching keeps these views from calling Onclicks on an unbound activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
