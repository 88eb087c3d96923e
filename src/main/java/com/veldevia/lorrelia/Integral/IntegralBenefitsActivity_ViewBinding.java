/*
 * Wires the return view of IntegralBenefitsActivity to its tv_return method and removes that
 * wiring again on unbind.
 */
package com.veldevia.lorrelia.Integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.od.R;

public class IntegralBenefitsActivity_ViewBinding implements Unbinder {
  public IntegralBenefitsActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  public View tvReturnView;

  @UiThread
  public IntegralBenefitsActivity_ViewBinding(final IntegralBenefitsActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the layout has no tv_return view; the message names the method it was meant for.
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'tv_return'");
    tvReturnView = view;
    // The debouncing listener ignores fast repeated taps, so finish is not triggered several times
    // by one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_return();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind. After the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
  }
}
