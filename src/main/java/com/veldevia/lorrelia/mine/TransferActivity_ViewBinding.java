/*
 * The constructor looks up every view in source, failing if one is missing. It stores sendButtom,
 * edItShow, haveNumber, showNumber and messageNumber on the target, and keeps the two clickable
 * views for itself. unbind nulls those fields, takes both listeners off, and may run only once.
 */
package com.veldevia.lorrelia.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldevia.lorrelia.R;

/**
 * Binds TransferActivity's views and routes the send and "all" buttons to Onclicks.
 */
public class TransferActivity_ViewBinding implements Unbinder {
  public TransferActivity target;

  /**
   * Held so unbind can take the send button's listener off.
   */
  public View sendButtomView;

  /**
   * propertyButton isn't stored on the target, only here, so its listener can be removed later.
   */
  public View propertyButtonView;

  @UiThread
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once, then used both as the sendButtom field and as a click source.
    view = Utils.findRequiredView(source, R.id.sendButtom, "field 'sendButtom' and method 'Onclicks'");
    // castView checks that the view really is a TextView before storing it.
    target.sendButtom = Utils.castView(view, R.id.sendButtom, "field 'sendButtom'", TextView.class);
    sendButtomView = view;
    // Both buttons go to the same Onclicks, which tells them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclicks(v);
      }
    });
    target.edItShow = Utils.findRequiredViewAsType(source, R.id.edItShow, "field 'edItShow'", EditText.class);
    target.haveNumber = Utils.findRequiredViewAsType(source, R.id.haveNumber, "field 'haveNumber'", TextView.class);
    target.showNumber = Utils.findRequiredViewAsType(source, R.id.showNumber, "field 'showNumber'", TextView.class);
    target.messageNumber = Utils.findRequiredViewAsType(source, R.id.messageNumber, "field 'messageNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.propertyButton, "method 'Onclicks'");
    propertyButtonView = view;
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
    TransferActivity target = this.target;
    // After the first unbind, target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendButtom = null;
    target.edItShow = null;
    target.haveNumber = null;
    target.showNumber = null;
    target.messageNumber = null;

    // Removing the listeners drops their references to the old target.
    sendButtomView.setOnClickListener(null);
    sendButtomView = null;
    propertyButtonView.setOnClickListener(null);
    propertyButtonView = null;
  }
}
