/*
 * Wires MineFragment's views for ButterKnife. The constructor finds each view in the inflated
 * layout, stores the six that MineFragment keeps as fields, and gives every clickable one a
 * listener that forwards to onViewClick. unbind undoes this: it nulls the fragment's fields and
 * detaches the listeners, so the fragment and views stop referencing each other. The constructor
 * needs a view tree that contains every id it uses, and unbind may run only once per binding.
 */
package com.veldevia.lorrelia.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.od.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public MineFragment target;

  public View userNameView;

  public View realNameStatusView;

  public View headView;

  public View levelView;

  public View contributionView;

  public View realNameView;

  public View serviceView;

  public View messageView;

  public View assignmentView;

  public View balanceTwoView;

  public View balanceOneView;

  public View groupView;

  public View logOutView;

  public View contractView;

  public View inviteView;

  public View settingView;

  public View securityView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.userName, "field 'userName' and method 'onViewClick'");
    // castView checks that the found view is a TextView before it is assigned to the fragment
    // field.
    target.userName = Utils.castView(view, R.id.userName, "field 'userName'", TextView.class);
    userNameView = view;
    // DebouncingOnClickListener drops any click that arrives before it re-enables itself on the
    // next pass of the main looper, so a fast double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Same pattern as above: find the view, cast it into a fragment field, keep it for unbind and
    // forward its clicks.
    view = Utils.findRequiredView(source, R.id.tv_realNameStatus, "field 'tv_realNameStatus' and method 'onViewClick'");
    target.tv_realNameStatus = Utils.castView(view, R.id.tv_realNameStatus, "field 'tv_realNameStatus'", TextView.class);
    realNameStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The avatar is cast as a RoundedImageView, the type of MineFragment's iv_head.
    view = Utils.findRequiredView(source, R.id.head_image, "field 'iv_head' and method 'onViewClick'");
    target.iv_head = Utils.castView(view, R.id.head_image, "field 'iv_head'", RoundedImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_text, "field 'levelTxt' and method 'onViewClick'");
    target.levelTxt = Utils.castView(view, R.id.level_text, "field 'levelTxt'", TextView.class);
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contribution_text, "field 'contributionTxt' and method 'onViewClick'");
    target.contributionTxt = Utils.castView(view, R.id.contribution_text, "field 'contributionTxt'", TextView.class);
    contributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // roles is the only field bound without a listener, so it needs no View field and has nothing
    // to clear in unbind.
    target.roles = Utils.findRequiredViewAsType(source, R.id.role, "field 'roles'", TextView.class);
    // From here on the views are click targets only, with no fragment field; each is kept just so
    // unbind can release it.
    view = Utils.findRequiredView(source, R.id.real_name, "method 'onViewClick'");
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'onViewClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onViewClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.assignment, "method 'onViewClick'");
    assignmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_type_two, "method 'onViewClick'");
    balanceTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_type_one, "method 'onViewClick'");
    balanceOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group, "method 'onViewClick'");
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The log-out button; its click runs the branch that clears stored data and finishes the host
    // activity.
    view = Utils.findRequiredView(source, R.id.log_out, "method 'onViewClick'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onViewClick'");
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_invite, "method 'onViewClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.security, "method 'onViewClick'");
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its views without holding them.
    target.userName = null;
    target.tv_realNameStatus = null;
    target.iv_head = null;
    target.levelTxt = null;
    target.contributionTxt = null;
    target.roles = null;

    // The anonymous listeners capture target, so removing them breaks the reference from each view
    // back to the fragment.
    userNameView.setOnClickListener(null);
    userNameView = null;
    realNameStatusView.setOnClickListener(null);
    realNameStatusView = null;
    headView.setOnClickListener(null);
    headView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    contributionView.setOnClickListener(null);
    contributionView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    assignmentView.setOnClickListener(null);
    assignmentView = null;
    balanceTwoView.setOnClickListener(null);
    balanceTwoView = null;
    balanceOneView.setOnClickListener(null);
    balanceOneView = null;
    groupView.setOnClickListener(null);
    groupView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    securityView.setOnClickListener(null);
    securityView = null;
  }
}
