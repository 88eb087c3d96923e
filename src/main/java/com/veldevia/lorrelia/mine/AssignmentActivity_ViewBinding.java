/*
 * ButterKnife binding for AssignmentActivity. The constructor looks up each required view in the
 * source layout, stores it in the activity's fields, and attaches debounced click listeners that
 * all forward to Onclicks. unbind reverses this and may run only once per binding.
 */
package com.veldevia.lorrelia.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldevia.lorrelia.R;

public class AssignmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public AssignmentActivity target;

  /**
   * These view references are kept so unbind can detach the listeners; the invite and reward views
   * have no matching field in the activity.
   */
  public View goVerienView;

  public View goOnShowView;

  public View goTlakView;

  public View inviteView;

  public View rewardView;

  @UiThread
  public AssignmentActivity_ViewBinding(final AssignmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.moneyHave = Utils.findRequiredViewAsType(source, R.id.money_have, "field 'moneyHave'", TextView.class);
    target.scoreHave = Utils.findRequiredViewAsType(source, R.id.score_have, "field 'scoreHave'", TextView.class);
    target.sendHave = Utils.findRequiredViewAsType(source, R.id.send_have, "field 'sendHave'", TextView.class);
    target.radioShow = Utils.findRequiredViewAsType(source, R.id.radio_show, "field 'radioShow'", TextView.class);
    target.talkShow = Utils.findRequiredViewAsType(source, R.id.talk_show, "field 'talkShow'", TextView.class);
    target.goodShow = Utils.findRequiredViewAsType(source, R.id.good_show, "field 'goodShow'", TextView.class);
    // The same view serves as both the goVerien field and a click source, so it is looked up only
    // once.
    view = Utils.findRequiredView(source, R.id.go_verien, "field 'goVerien' and method 'Onclicks'");
    target.goVerien = Utils.castView(view, R.id.go_verien, "field 'goVerien'", TextView.class);
    goVerienView = view;
    // DebouncingOnClickListener ignores further taps until its shared enabled flag is reset, which
    // stops double taps from running Onclicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_on_show, "field 'goOnShow' and method 'Onclicks'");
    target.goOnShow = Utils.castView(view, R.id.go_on_show, "field 'goOnShow'", TextView.class);
    goOnShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_tlak, "field 'goTlak' and method 'Onclicks'");
    target.goTlak = Utils.castView(view, R.id.go_tlak, "field 'goTlak'", TextView.class);
    goTlakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    // Invite and reward are click targets only, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.invite, "method 'Onclicks'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward, "method 'Onclicks'");
    rewardView = view;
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
    AssignmentActivity target = this.target;
    // A second call throws instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.moneyHave = null;
    target.scoreHave = null;
    target.sendHave = null;
    target.radioShow = null;
    target.talkShow = null;
    target.goodShow = null;
    target.goVerien = null;
    target.goOnShow = null;
    target.goTlak = null;

    // Detaching the listeners drops their references to the activity held through target.
    goVerienView.setOnClickListener(null);
    goVerienView = null;
    goOnShowView.setOnClickListener(null);
    goOnShowView = null;
    goTlakView.setOnClickListener(null);
    goTlakView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
  }
}
