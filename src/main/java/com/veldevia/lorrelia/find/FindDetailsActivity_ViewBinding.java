/*
 * Butter Knife binding for FindDetailsActivity. The constructor finds the web, like-count,
 * like-label and collect views in a root view and stores them in the activity's fields. It also
 * wires three click views to tv_collection, tv_like and tv_noLike. unbind reverses this by
 * clearing those fields and listeners, and it can run only once.
 */
package com.veldevia.lorrelia.find;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.R;

public class FindDetailsActivity_ViewBinding implements Unbinder {
  public FindDetailsActivity target;

  public View tvCollectionView;

  public View tvLikeView;

  public View tvNoLikeView;

  @UiThread
  public FindDetailsActivity_ViewBinding(FindDetailsActivity target) {
    // With no root given, the search runs in the activity window's decor view, so the content view
    // must be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDetailsActivity_ViewBinding(final FindDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent from the layout or has the wrong type,
    // and the message names the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tv_likeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_likeNum'", TextView.class);
    target.likeTxt = Utils.findRequiredViewAsType(source, R.id.like_txt, "field 'likeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'tv_collection'");
    target.tv_collection = Utils.castView(view, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    tvCollectionView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not run tv_collection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_collection();
      }
    });
    // No activity field holds tv_like or tv_no_like. These fields keep them only so that unbind
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_like, "method 'tv_like'");
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_like();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_like, "method 'tv_noLike'");
    tvNoLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_noLike();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindDetailsActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_likeNum = null;
    target.likeTxt = null;
    target.tv_collection = null;

    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvNoLikeView.setOnClickListener(null);
    tvNoLikeView = null;
  }
}
