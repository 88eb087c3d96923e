/*
 * Binds the home-page fragment's views from a root view. The constructor looks up each required
 * view by id and casts it into the matching field of the target. It also attaches debounced click
 * listeners that forward clicks on the switch, search and right-go views to the fragment's own
 * handler methods. Those three clicked views are kept in this object's fields so that unbind can
 * detach their listeners later. unbind nulls the fragment's view fields and may run only once per
 * binding, since a second call finds no target and throws.
 */
package com.veldevia.lorrelia.homepage;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.od.R;
import com.zhouwei.mzbanner.MZBannerView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public HomePageFragment target;

  public View tvSwitchView;

  public View tvSearchView;

  public View rightGoView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.rv_attractions = Utils.findRequiredViewAsType(source, R.id.rv_attractions, "field 'rv_attractions'", RecyclerView.class);
    target.rv_hotel = Utils.findRequiredViewAsType(source, R.id.rv_hotel, "field 'rv_hotel'", RecyclerView.class);
    target.rv_community = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rv_community'", RecyclerView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.mCity, "field 'mCity'", TextView.class);
    // tv_switch is both a field and a click target, so it is fetched once as a plain View, cast
    // into the field, and the same instance is kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tv_switch' and method 'tv_switch'");
    target.tv_switch = Utils.castView(view, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_switch();
      }
    });
    // tv_search and right_go only get listeners; the fragment holds no field for them, so only
    // this binding keeps a reference to each.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'tv_search'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_search();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_go, "method 'rightGo'");
    rightGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightGo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // The target is read into a local and null-checked before anything is cleared, so a second
    // unbind fails fast instead of dereferencing released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mMZBanner = null;
    target.gridView = null;
    target.rv_attractions = null;
    target.rv_hotel = null;
    target.rv_community = null;
    target.mCity = null;
    target.tv_switch = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released fragment.
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    rightGoView.setOnClickListener(null);
    rightGoView = null;
  }
}
