/*
 * Connects PhoneLoginActivity to its layout in the form of ButterKnife's generated code. The
 * constructor fills the phone, code and send-button fields and sends clicks on the send and submit
 * views to Onclicks. Both clickable views are kept so that unbind can remove their listeners after
 * clearing the fields, and unbind is valid only once.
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

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  public PhoneLoginActivity target;

  public View viewSendCode;

  public View viewSubmit;

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mForget_Password_Phone_Number = Utils.findRequiredViewAsType(source, R.id.Forget_Password_Phone_Number, "field 'mForget_Password_Phone_Number'", EditText.class);
    target.mForget_Password_Code = Utils.findRequiredViewAsType(source, R.id.Forget_Password_Code, "field 'mForget_Password_Code'", EditText.class);
    // The send button is both a field and a click target, so one lookup supplies the cast field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.Forget_Password_Send_Code, "field 'mForget_Password_Send_Code' and method 'Onclicks'");
    target.mForget_Password_Send_Code = Utils.castView(view, R.id.Forget_Password_Send_Code, "field 'mForget_Password_Send_Code'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Forget_Password_Submit, "method 'Onclicks'");
    viewSubmit = view;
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
    PhoneLoginActivity target = this.target;
    // A repeated unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForget_Password_Phone_Number = null;
    target.mForget_Password_Code = null;
    target.mForget_Password_Send_Code = null;

    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
