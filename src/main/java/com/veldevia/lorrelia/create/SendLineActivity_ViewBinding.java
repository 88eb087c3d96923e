/*
 * Looks up the activity's three views by id and assigns them to its fields, and forwards clicks on
 * the publish view to Onclicks through a debouncing listener. unbind undoes both and may run only
 * once.
 */
package com.veldevia.lorrelia.create;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.R;

public class SendLineActivity_ViewBinding implements Unbinder {
  public SendLineActivity target;

  public View publishView;

  @UiThread
  public SendLineActivity_ViewBinding(final SendLineActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollGridView = Utils.findRequiredViewAsType(source, R.id.mScrollGridView, "field 'mScrollGridView'", GridView.class);
    target.myEditTitle = Utils.findRequiredViewAsType(source, R.id.myEditTitle, "field 'myEditTitle'", EditText.class);
    target.myEditContent = Utils.findRequiredViewAsType(source, R.id.myEditContent, "field 'myEditContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publish, "method 'Onclicks'");
    // Kept in a field so that unbind can remove its click listener.
    publishView = view;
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
    SendLineActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they stop referring to the views after unbinding.
    target.mScrollGridView = null;
    target.myEditTitle = null;
    target.myEditContent = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
