/*
 * Abstract base fragment that inflates the subclass layout, binds it, creates the presenter and
 * runs initView lazily, at most once for each created view. Three flags decide when the view
 * loads: isPrepared says the view exists, isHintedInvisible is set from setUserVisibleHint for use
 * in a pager, and isNoViewpager is set from onHiddenChanged for show and hide use. onCreateView,
 * setUserVisibleHint and onHiddenChanged each call load only while isDataAdd is still false. The
 * status bar is set up from setUserVisibleHint, and only if a subclass makes isImmersionBarEnabled
 * return true.
 */
package com.torvelio.base.bases;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvelio.base.R;
import com.torvelio.base.promptlibrary.PromptDialog;
import com.torvelio.base.status.ImmersionBar;
import com.torvelio.base.utils.ToastUitl;

public abstract class BaseFragment<P extends BasePresenter<?, ?>> extends Fragment {

    public P mPresenter;
    public Activity mActivity;
    public Unbinder unbinder;
    public ImmersionBar mImmersionBar;//沉浸式状态栏

    public boolean mIsImmersion;
    public View rootView;
    public boolean isHintedInvisible = false;
    public boolean isPrepared = false;
    public boolean isDataAdd = false;
    public boolean isNoViewpager = false;
    public PromptDialog promptDialog;

    /**
     * 显示短时间的Toast
     *
     * @param message
     */
    public void showShortToast(String message) {
        ToastUitl.showShort(getActivity(), message);
    }

    public void showShortToast(int resId) {
        ToastUitl.showShort(getActivity(), resId);
    }

    /**
     * 显示长时间的Toast
     *
     * @param message
     */
    public void showLongToast(String message) {
        ToastUitl.showLong(getActivity(), message);
    }

    public void showLongToast(int resId) {
        ToastUitl.showLong(getActivity(), resId);
    }

    /**
     * 跳转
     */
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_splash_enter, R.anim.anim_splash_quit);//淡入淡出
    }

    /**
     * 跳转
     */
    public void startActivityForResult(Class<?> cls, int request) {
        startActivityForResult(cls, null, request);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int request) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, request);
        getActivity().overridePendingTransition(R.anim.anim_splash_enter, R.anim.anim_splash_quit);//淡入淡出
    }

    /******************************** 底层抽象方法 **********************************************/
    public abstract void initPresenter();

    public abstract void initView();

    public abstract int getLayoutResource();

    /******************************** 底层回调 **********************************************/
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so the fragment must be attached to an Activity or
        // this throws ClassCastException.
        this.mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter is created after binding, and its mContext is taken from the activity
        // stored in onAttach.
        initPresenter();
        if (null != mPresenter) {
            mPresenter.mContext = this.mActivity;
        }
        isPrepared = true;
        mIsImmersion = true;
        // Loading right away needs the fragment to be not shown through show and hide, not hinted
        // invisible by a pager, and not loaded yet.
        if (!isNoViewpager && isHintedInvisible == false && isDataAdd == false) {
            load();
        }
        return rootView;
    }

    private void load() {
        initView();
        // Stops onHiddenChanged and setUserVisibleHint from running initView a second time for
        // this view.
        isDataAdd = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pager that lets the view go makes a new one later, which loads again in onCreateView
        // or, hinted visible after that, in setUserVisibleHint.
        isPrepared = false;
        isDataAdd = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.unbinder = null;
        this.mPresenter = null;
        isPrepared = false;
        // Every flag goes back to its starting value along with the presenter and binder.
        isHintedInvisible = false;
        isDataAdd = false;
        isNoViewpager = false;

        if (promptDialog != null) {
            promptDialog.dismiss();
        }
    }

    /**
     * 不是viewpager使用此方法
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isNoViewpager is true whenever the fragment has just been shown, and the load happens
        // only if the view already exists.
        isNoViewpager = !hidden;
        if (isNoViewpager && isPrepared && isDataAdd == false) {
            load();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isHintedInvisible is the inverse of the stored hint, so a pager's hint of false blocks
        // loading in onCreateView until it is hinted visible.
        isHintedInvisible = getUserVisibleHint() ? false : true;
        if (isHintedInvisible == false && isPrepared && isDataAdd == false) {
            load();
        }

        // mIsImmersion is set in onCreateView, so the status bar is only set up for hints that
        // arrive after the view has been created.
        if (!isHintedInvisible && isPrepared && mIsImmersion) {
            if (this.isImmersionBarEnabled()) initImmersionBar();
        }
    }

    /**
     * 是否可以实现沉浸式
     * Immersion bar enabled boolean.
     *
     * @return the boolean
     */
    public boolean isImmersionBarEnabled() {
        // Subclasses return true here to have initImmersionBar run when they are hinted visible.
        return false;
    }

    public void finishActivityAnim() {
        getActivity().overridePendingTransition(R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
    }
}
