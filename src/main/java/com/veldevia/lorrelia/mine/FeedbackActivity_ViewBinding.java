/*
 * ButterKnife binding for FeedbackActivity. It stores the two inputs and the length label in the
 * activity's fields, and it attaches a debounced listener to the submit button that forwards to
 * Onclicks. unbind clears the fields and the listener and may run only once.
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

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity target;

  /**
   * Kept only so unbind can detach the submit listener.
   */
  public View submitView;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.takeEditText = Utils.findRequiredViewAsType(source, R.id.take_edit_text, "field 'takeEditText'", EditText.class);
    target.messageShowEditText = Utils.findRequiredViewAsType(source, R.id.message_show_edit_text, "field 'messageShowEditText'", EditText.class);
    target.textViewLengthShow = Utils.findRequiredViewAsType(source, R.id.text_view_length_show, "field 'textViewLengthShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'Onclicks'");
    submitView = view;
    // Debouncing stops a quick double tap from sending the feedback twice.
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
    FeedbackActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takeEditText = null;
    target.messageShowEditText = null;
    target.textViewLengthShow = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
