/*
 * Binds the single WebView field of LoginGlideWebViewActivity when constructed and clears it on
 * unbind.
 */
package com.veldevia.lorrelia.login;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldevia.lorrelia.R;

public class LoginGlideWebViewActivity_ViewBinding implements Unbinder {
  public LoginGlideWebViewActivity target;

  @UiThread
  public LoginGlideWebViewActivity_ViewBinding(LoginGlideWebViewActivity target, View source) {
    this.target = target;

    target.myShowWebView = Utils.findRequiredViewAsType(source, R.id.my_ShowWebView, "field 'myShowWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginGlideWebViewActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myShowWebView = null;
  }
}
