/*
 * Abstract base activity for a pull-to-refresh and load-more list screen. onCreate inflates the
 * subclass layout, binds views, sets up swipe-back, the status bar and the presenter, then wires
 * the refresh layout, which makes the first initData call before initView runs. Refresh resets
 * page to 1 and load-more increments it; both record the request kind in what and call initData
 * again. The subclass reports each outcome through successAfter or failureAfter, which close the
 * matching indicator, set the end-of-data state and show or hide the empty view. It also offers
 * fade-in activity launches, a loading dialog, keyboard hiding, a header helper and a snackbar
 * helper.
 */
package com.torvelio.base.bases;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvelio.base.R;
import com.torvelio.base.promptlibrary.PromptDialog;
import com.torvelio.base.smartrefres.api.RefreshLayout;
import com.torvelio.base.smartrefres.listener.OnRefreshLoadmoreListener;
import com.torvelio.base.status.ImmersionBar;
import com.torvelio.base.swipebacklayout.SwipeBackHelper;
import com.torvelio.base.utils.SnackbarUtils;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.views.LoadingDialog;

/**
 * P is the presenter that initPresenter must assign to mPresenter, and T is the type that
 * mRefreshView is cast to, without a check, from the view with id mRefreshView.
 */
public abstract class BaseActivityRefresh<P extends BasePresenter, T> extends AppCompatActivity {  /*简单实现带加载的activity界面*/

    public Context mContext;
    public P mPresenter;
    public LinearLayout lr_right;
    public LinearLayout mDataEmptyLayout;
    public LinearLayout iv_left;
    public TextView tv_title, tv_right;
    public ImageView iv_right;
    public RefreshLayout mRefreshLayout;
    public InputMethodManager imm; //软键盘
    public ImmersionBar mImmersionBar;
    public PromptDialog promptDialog;

    public T mRefreshView;

    public Unbinder unbinder;

    /**
     * what holds REFRESH or LOADING for the request in flight, so that successAfter and
     * failureAfter close the matching indicator; it starts as REFRESH, so the first load counts as
     * a refresh.
     */
    public final int REFRESH = 11;
    public final int LOADING = 22;
    public int what = REFRESH;
    public int pagesize = 10;
    public int page = 1;
    /**
     * dataLength is the item count from the last successful load; successAfter subtracts it from
     * the new count to find how many items a load-more added.
     */
    public int dataLength = 0;

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void initData();

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated first, because ButterKnife.bind and the $ lookups in
        // initRefresh search it.
        setContentView(getLayoutId());
        initSwipeBackHelper();//滑动关闭
        unbinder = ButterKnife.bind(this);//绑定初始化
        initImmersionBar();//沉浸式状态栏
        // initPresenter runs before mContext is assigned two lines below, so presenter setup in a
        // subclass cannot read mContext yet.
        initPresenter();
        promptDialog = new PromptDialog(this);
        mContext = this;
        if (null != mPresenter) {
            mPresenter.mContext = this;
        }
        doBeforeSetcontentView();
        // initRefresh makes the first initData call, so loading starts before initView. The layout
        // must contain mSmartRefreshLayout, because initRefresh uses it without a null check.
        initRefresh();
        initView();
    }

    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f);//解决状态栏黑色字体变白字体看不到问题
        mImmersionBar.init();
    }

    private void doBeforeSetcontentView() {
        /** 添加到自定义寿命管理器 **/
        AppManager.getAppManager().addActivity(this);
        /** 强制禁止横屏 **/
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    //滑动关闭
    private void initSwipeBackHelper() {
        SwipeBackHelper.onCreate(this);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(true)
                .setSwipeEdgePercent(0.1f)
                .setSwipeSensitivity(0.5f)
                .setSwipeRelateEnable(true)
                .setSwipeRelateOffset(100);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 在 super.onCreate(savedInstanceState) 之后调用该方法
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imm = null;
        if (null != mImmersionBar)
            mImmersionBar.destroy();
        SwipeBackHelper.onDestroy(this);
        if (null != unbinder) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        this.unbinder = null;
        this.mPresenter = null;
        // This removes the activity from the manager it was added to in doBeforeSetcontentView.
        AppManager.getAppManager().finishActivity(this);
    }

    public void initRefresh() {
        mRefreshLayout = $(R.id.mSmartRefreshLayout);
        mRefreshView = (T) $(R.id.mRefreshView);
        mDataEmptyLayout = $(R.id.mDataEmptyLayout);
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                what = REFRESH;
                // Refresh always starts again from the first page; successAfter later reopens
                // load-more.
                page = 1;
                /** 加载数据 **/
                initData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                what = LOADING;
                // The increment is undone by failureAfter if this load fails.
                page++;
                /** 加载数据 **/
                initData();
            }
        });
        initData(); //不触发刷新
    }

    /**
     * 数据请求错误
     *
     * @param dataSize
     */
    public void failureAfter(int dataSize) {
        // A failed load-more takes page back, so the same page is asked for next time. For
        // example, page 3 fails and returns to 2, and the next load-more asks for 3 again.
        if (mRefreshLayout != null) {
            if (what == LOADING) {
                mRefreshLayout.finishLoadmore(0, false);
                page--;
            } else {
                mRefreshLayout.finishRefresh(0, false);
            }
        }
        setEmpty(dataSize);
    }

    /**
     * 刷新数据完成
     *
     * @param dataSize
     */
    public void successAfter(int dataSize) {
        if (mRefreshLayout != null) {
            if (what == LOADING) {
                mRefreshLayout.finishLoadmore(0, true);
                // For example, with pagesize 10, dataLength 10 and dataSize 17, only 7 items
                // arrived, so load-more is closed; with dataSize 20 it stays open.
                if ((dataSize - dataLength) < pagesize || dataSize < pagesize) {
                    mRefreshLayout.setLoadmoreFinished(true);
                }
            } else {
                mRefreshLayout.finishRefresh(0, true);
                // A successful refresh reopens load-more after an earlier short page closed it.
                mRefreshLayout.setLoadmoreFinished(false);
            }
        }
        dataLength = dataSize;
        setEmpty(dataLength);
    }

    private void setEmpty(int dataSize) {
        // A count of zero or less shows the empty layout; any positive count hides it.
        if (mDataEmptyLayout != null) {
            if (dataSize > 0) {
                mDataEmptyLayout.setVisibility(View.GONE);
            } else {
                mDataEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 禁止滑动返回功能
     */
    public void disableSwipeBack() {
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
    }

    /******************************** 跳转 退出动画 **********************************************/
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.anim_splash_enter, R.anim.anim_splash_quit);//淡入淡出
    }

    public void startActivityForResult(Class<?> cls, int request) {
        startActivityForResult(cls, null, request);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int request) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, request);
        overridePendingTransition(R.anim.anim_splash_enter, R.anim.anim_splash_quit);//淡入淡出
    }

    public void finishActivityAnim() {
        overridePendingTransition(0, R.anim.anim_custom_quit);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        View view = getCurrentFocus();
        // The service is looked up once and cached until onDestroy clears it.
        if (imm == null) {
            imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (view != null && imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden after the activity finishes, using whatever view still holds
        // focus.
        hideSoftKeyBoard();
    }

    @Override
    public void onBackPressed() {
        // Back only closes the activity when promptDialog.onBackPressed() returns true; otherwise
        // the press just dismisses the dialog.
        if (promptDialog.onBackPressed()) {
            super.onBackPressed();
            finishActivityAnim();
        } else {
            promptDialog.dismiss();
        }
    }

    /**
     * Loading
     */
    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(this, msg, true);
    }

    public void startUncancelableProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(this, msg, false);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    /******************************** 查找控件 **********************************************/

    public <T extends View> T $(int id) {
        // The cast is unchecked, so the caller's target type chooses T, and a wrong type fails
        // with ClassCastException where the result is assigned.
        return (T) super.findViewById(id);
    }

    /******************************** 标题 **********************************************/
    public void setTitle(@NonNull String title) {
        // This overloads setTitle with a String and looks the header views up on every call. The
        // layout must contain iv_left and tv_title; an empty title keeps the current text.
        iv_left = $(R.id.iv_left);
        tv_title = $(R.id.tv_title);
        tv_right = $(R.id.tv_right);
        lr_right = $(R.id.lr_right);
        iv_right = $(R.id.iv_right);
        if (!StringUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishActivityAnim();
            }
        });
    }

    /**
     * Snackbar 提示
     * @param hintView
     * @param aboveView
     * @param text
     */
    public void showSnackbarShort(View hintView, View aboveView, String text) {
        Window window = getWindow();
        View contentView = window.findViewById(android.R.id.content);
        int[] location = new int[2];
        contentView.getLocationInWindow(location);
        // The content view's y offset in the window is taken as the status bar height and passed
        // as the first offset to bellow, under aboveView.
        int statusBarHeight = location[1];
        SnackbarUtils.Short(hintView, text).backColor(ContextCompat.getColor(this, R.color.gray3)).bellow(aboveView, statusBarHeight, 0, 0).show();
    }
}
