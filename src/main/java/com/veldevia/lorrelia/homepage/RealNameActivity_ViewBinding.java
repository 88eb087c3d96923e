/*
 * Binds the real-name screen's four provider rows by id. Clicks on the Alipay row, the WeChat row
 * and the close button are routed to the activity's Onclicks, which tells them apart by view id.
 * The listeners are debounced, and the three clicked views are kept so that unbind can remove
 * their listeners after nulling the activity's row fields. unbind may run only once, since a
 * second call finds the target cleared and throws.
 */
package com.veldevia.lorrelia.homepage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.od.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its null state is what makes a repeated unbind throw.
   */
  public RealNameActivity target;

  public View aliPayRealNameView;

  public View weChatRealNameView;

  public View closeView;

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.aliPayIsRealName = Utils.findRequiredViewAsType(source, R.id.aliPayIsRealName, "field 'aliPayIsRealName'", RelativeLayout.class);
    // Rows that are both fields and click targets are fetched once as a View, then cast into the
    // field, so the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.aliPayRealName, "field 'aliPayRealName' and method 'Onclicks'");
    target.aliPayRealName = Utils.castView(view, R.id.aliPayRealName, "field 'aliPayRealName'", RelativeLayout.class);
    aliPayRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weChatRealName, "field 'weChatRealName' and method 'Onclicks'");
    target.weChatRealName = Utils.castView(view, R.id.weChatRealName, "field 'weChatRealName'", RelativeLayout.class);
    weChatRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    // The bound-state rows take no clicks, so they are only looked up and cast.
    target.WeChatIsRealName = Utils.findRequiredViewAsType(source, R.id.WeChatIsRealName, "field 'WeChatIsRealName'", RelativeLayout.class);
    // The close button has no field in the activity; only this binding holds it, in closeView.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'Onclicks'");
    closeView = view;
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
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliPayIsRealName = null;
    target.aliPayRealName = null;
    target.weChatRealName = null;
    target.WeChatIsRealName = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    aliPayRealNameView.setOnClickListener(null);
    aliPayRealNameView = null;
    weChatRealNameView.setOnClickListener(null);
    weChatRealNameView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
