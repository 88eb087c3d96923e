/*
 * Connects LoginActivity to its inflated layout in the form of ButterKnife's generated bindings.
 * The constructor looks up each required view, stores the three widgets in the activity's fields
 * and gives five views listeners that forward each click to Onclicks, which then switches on the
 * view id. The views are also kept here so that unbind can detach their listeners and clear the
 * fields, and unbind may run only once per binding.
 */
package com.veldevia.lorrelia.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldevia.lorrelia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View viewRegister;

  public View viewLogin;

  public View viewAlipayLogin;

  public View viewForgetPassword;

  public View viewPasswordToggle;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.Register_Phone = Utils.findRequiredViewAsType(source, R.id.Register_Phone, "field 'Register_Phone'", EditText.class);
    target.Register_Password = Utils.findRequiredViewAsType(source, R.id.Register_Password, "field 'Register_Password'", EditText.class);
    // The eye icon is both a bound field and a click target, so it is fetched once as a plain View
    // and then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.LoginByPassword_Detele_ImageView, "field 'LoginByPassword_Detele_ImageView' and method 'Onclicks'");
    target.LoginByPassword_Detele_ImageView = Utils.castView(view, R.id.LoginByPassword_Detele_ImageView, "field 'LoginByPassword_Detele_ImageView'", ImageView.class);
    viewPasswordToggle = view;
    // Every listener calls the same Onclicks method, and the id of the clicked view picks the
    // branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Login_Forget_Password, "method 'Onclicks'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Register_Login_Weixin, "method 'Onclicks'");
    viewAlipayLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Register_Login, "method 'Onclicks'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Register, "method 'Onclicks'");
    viewRegister = view;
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
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding allows exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Register_Phone = null;
    target.Register_Password = null;
    target.LoginByPassword_Detele_ImageView = null;

    // Listeners are removed and references dropped because the anonymous listeners capture the
    // activity through the final target parameter.
    viewPasswordToggle.setOnClickListener(null);
    viewPasswordToggle = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewAlipayLogin.setOnClickListener(null);
    viewAlipayLogin = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
