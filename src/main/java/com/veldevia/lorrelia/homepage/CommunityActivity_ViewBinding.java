/*
 * Connects CommunityActivity's five bound views. The constructor finds the banner, the avatar and
 * three text views by id in the given root and assigns them to the activity's fields, failing if
 * any required view is absent or of another type. unbind drops the stored activity and nulls the
 * same five fields, so no view is reachable through the activity after unbinding.
 */
package com.veldevia.lorrelia.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.od.R;
import com.zhouwei.mzbanner.MZBannerView;

public class CommunityActivity_ViewBinding implements Unbinder {
  public CommunityActivity target;

  @UiThread
  public CommunityActivity_ViewBinding(CommunityActivity target, View source) {
    this.target = target;

    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_titles'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMZBanner = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_titles = null;
  }
}
