/*
 * Connects MyAccountActivity's eight view fields to the layout and routes clicks on the avatar row
 * and the name row to rl_heard and rl_name. Views looked up as required throw if the id is missing
 * or, for the typed lookups, if the view has the wrong class. unbind may run only once. It clears
 * the activity's view fields and detaches both click listeners, so no clicks reach the activity
 * after unbinding.
 */
package com.veldevia.lorrelia.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.od.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  public MyAccountActivity target;

  /**
   * Kept so unbind can remove the avatar row's click listener.
   */
  public View rlHeardView;

  public View rlNameView;

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.inviteMe = Utils.findRequiredViewAsType(source, R.id.inviteMe, "field 'inviteMe'", TextView.class);
    target.inviteMePhone = Utils.findRequiredViewAsType(source, R.id.inviteMePhone, "field 'inviteMePhone'", TextView.class);
    target.accountTime = Utils.findRequiredViewAsType(source, R.id.accountTime, "field 'accountTime'", TextView.class);
    target.inviteSelect = Utils.findRequiredViewAsType(source, R.id.inviteSelect, "field 'inviteSelect'", CheckBox.class);
    target.inviteMeSelect = Utils.findRequiredViewAsType(source, R.id.inviteMeSelect, "field 'inviteMeSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_heard, "method 'rl_heard'");
    rlHeardView = view;
    // The debouncing listener drops rapid repeated taps, so one burst of taps opens the permission
    // request or picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_heard();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'rl_name'");
    rlNameView = view;
    // Same debouncing for the name row, so a double tap does not open two input dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_name();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.inviteMe = null;
    target.inviteMePhone = null;
    target.accountTime = null;
    target.inviteSelect = null;
    target.inviteMeSelect = null;

    // Listeners are removed before the references are dropped, so the row views no longer call
    // into the unbound activity.
    rlHeardView.setOnClickListener(null);
    rlHeardView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
  }
}
