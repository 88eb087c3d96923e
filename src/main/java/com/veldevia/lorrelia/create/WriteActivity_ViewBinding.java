/*
 * Binds WriteActivity's six views and two buttons by resource id. The constructor looks each
 * required view up in source, stores it in the activity's public fields, and routes both buttons
 * to Onclicks through debouncing listeners. unbind undoes this once by clearing the fields and
 * listeners. A second call throws IllegalStateException.
 */
package com.veldevia.lorrelia.create;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.R;

public class WriteActivity_ViewBinding implements Unbinder {
  public WriteActivity target;

  public View submitView;

  public View selectTimeView;

  @UiThread
  public WriteActivity_ViewBinding(final WriteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // so layout and field types must match.
    target.mScrollGridView = Utils.findRequiredViewAsType(source, R.id.grid_view_activity, "field 'mScrollGridView'", GridView.class);
    target.myEditTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'myEditTitle'", EditText.class);
    target.myEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'myEditContent'", EditText.class);
    target.selectTimeShow = Utils.findRequiredViewAsType(source, R.id.select_time_show, "field 'selectTimeShow'", TextView.class);
    target.mTextLenght = Utils.findRequiredViewAsType(source, R.id.text_line, "field 'mTextLenght'", TextView.class);
    target.myRat = Utils.findRequiredViewAsType(source, R.id.rat_score, "field 'myRat'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_write, "method 'Onclicks'");
    // The button views are kept so unbind can detach their listeners.
    submitView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap on submit opens a single
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_time, "method 'Onclicks'");
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclicks(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollGridView = null;
    target.myEditTitle = null;
    target.myEditContent = null;
    target.selectTimeShow = null;
    target.mTextLenght = null;
    target.myRat = null;

    // Detaching the listeners stops the views from holding a reference back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
  }
}
