/*
 * Connects a SettingActivity to its layout. tv_Version is looked up and stored on the activity.
 * Five clickable views get debounced listeners, and each calls one no-argument handler on the
 * activity. Each of those views is also kept here so that unbind can remove its listener. unbind
 * clears target first, so it can run once; a second call throws.
 */
package com.veldevia.lorrelia.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldevia.lorrelia.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  public SettingActivity target;

  public View versionView;

  public View premissView;

  public View servicesView;

  public View sendAwsonView;

  public View showImgsView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tv_Version = Utils.findRequiredViewAsType(source, R.id.tv_Version, "field 'tv_Version'", TextView.class);
    // Each required lookup fails if its id is missing from source, so the layout must define
    // tv_Version and all five click targets.
    view = Utils.findRequiredView(source, R.id.version, "method 'version'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.version();
      }
    });
    view = Utils.findRequiredView(source, R.id.premissButton, "method 'premissClick'");
    premissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.premissClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.servicesButton, "method 'servicesClick'");
    servicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.servicesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendAwsonButton, "method 'sendAwson'");
    sendAwsonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendAwson();
      }
    });
    view = Utils.findRequiredView(source, R.id.showImgsButton, "method 'ShowImgs'");
    showImgsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ShowImgs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity field and the listeners are cleared here; the view objects stay in the
    // layout.
    target.tv_Version = null;

    versionView.setOnClickListener(null);
    versionView = null;
    premissView.setOnClickListener(null);
    premissView = null;
    servicesView.setOnClickListener(null);
    servicesView = null;
    sendAwsonView.setOnClickListener(null);
    sendAwsonView = null;
    showImgsView.setOnClickListener(null);
    showImgsView = null;
  }
}
