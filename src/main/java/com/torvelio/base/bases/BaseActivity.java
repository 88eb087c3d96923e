package com.torvelio.base.bases;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvelio.base.R;
import com.torvelio.base.promptlibrary.PromptDialog;
import com.torvelio.base.status.FlymeOSStatusBarFontUtils;
import com.torvelio.base.status.ImmersionBar;
import com.torvelio.base.swipebacklayout.SwipeBackHelper;
import com.torvelio.base.utils.SnackbarUtils;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.views.LoadingDialog;

/**
 *  activity父类
 */
public abstract class BaseActivity<P extends BasePresenter<?, ?>> extends AppCompatActivity {
    public Bundle savedInstanceStates;
    public P mPresenter;
    public Context mContext;
    public Unbinder unbinder;
    public ImmersionBar mImmersionBar;
    public InputMethodManager imm;
    /**
     * title
     **/
    public LinearLayout iv_left;
    public TextView tv_title;
    public TextView tv_right;
    public LinearLayout lr_right;
    public ImageView iv_right;
    public TextView tv_left;

    public abstract int getLayoutId(); //获取当前activity的资源文件id

    public abstract void initView();

    public abstract void initPresenter();

    private void doBeforeSetcontentView() {
        AppManager.getAppManager().addActivity(this);
        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public PromptDialog promptDialog;

    private void initSwipeBackHelper() {
        SwipeBackHelper.onCreate(this);
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(true) // 启用滑动返回
                .setSwipeEdgePercent(0.1F) // 按下区域距离左边缘的距离
                .setSwipeSensitivity(0.5F) // 对横向滑动手势的敏感程度
                .setSwipeRelateEnable(true) // 与下一级滑动联动
                .setSwipeRelateOffset(100); // 与下一级联动的偏移量
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initSwipeBackHelper();
        unbinder = ButterKnife.bind(this);
        initImmersionBar();// 沉浸式状态
        initPresenter();
        promptDialog = new PromptDialog(this);
        mContext = this;
        if (mPresenter != null) { // 避免页面没有使用到mPresenter，但当前空页面调用父类的时候，因为mPresenter为空而导致空指针
            mPresenter.mContext = this;
        }
        doBeforeSetcontentView();
        FlymeOSStatusBarFontUtils.setStatusBarDarkIcon(this, true);
        initView();
    }


    /**
     * ToolBar左边点击事件处理
     * 点击ToolBar左边时关闭此Activity
     */
    public void setTitle(@NonNull String title) {
        // Views are looked up on every call. The layout must contain tv_left and iv_left, or
        // setting their listeners throws. tv_title is only touched when the title is non-empty.
        iv_left = $(R.id.iv_left);
        tv_title = $(R.id.tv_title);
        tv_right = $(R.id.tv_right);
        lr_right = $(R.id.lr_right);
        iv_right = $(R.id.iv_right);
        tv_left = $(R.id.tv_left);
        if (!StringUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishActivityAnim();
            }
        });
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finishActivityAnim();
            }
        });
    }

    /**
     * @param context    显示Snackbar所用的view
     * @param downAnchor 下方需要顯示的view
     * @param msg        需要顯示的消息
     * @description 底部弹出
     */
    public void showSnackbarShort(View context, View downAnchor, String msg) {
        int[] location = new int[2];
        // location[1] is the content view's top in window coordinates and is used as the status
        // bar height. With a 24px status bar and no action bar, it is 24.
        getWindow().findViewById(Window.ID_ANDROID_CONTENT).getLocationInWindow(location);
        int statusBarHeight = location[1];
        SnackbarUtils.Short(context, msg)
                .backColor(ContextCompat.getColor(this, R.color.gray3))
                .bellow(downAnchor, statusBarHeight,
                        0, 0)
                .show();
    }

    /**
     * The generic return spares casts. A wrong target type throws ClassCastException at the
     * assignment.
     */
    public <T extends View> T $(int id) {
        return super.findViewById(id);
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden after super.finish() and uses whichever view still holds focus.
        hideSoftKeyBoard();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            // setToDefaults fills every field, not only fontScale, so the user's system text size
            // never applies to this activity.
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)//字体缩放非默认时重置
            getResources();
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Activity finish动画
     * 子类可重写此方法决定退出时是否需要动画
     */
    public void finishActivityAnim() {
        // Enter animation 0 means the revealed page gets no animation.
        overridePendingTransition(0, R.anim.anim_custom_quit);
    }

    //子类调用startActivity需要带bundle类型的参数
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // A null bundle is allowed. startActivity(cls) passes null.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.anim_splash_enter, R.anim.anim_splash_quit);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 子类调用startActivityForResult需要带bundle类型的参数
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.anim_splash_enter, R.anim.anim_splash_quit);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        // Created lazily on first use and set to null in onDestroy.
        if (this.imm == null) {
            this.imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if ((localView != null) && (this.imm != null)) {
            this.imm
                    .hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化沉浸式状态
     */
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false, 0f);
        mImmersionBar.init();
    }

    /**
     * 开启加载进度条
     */
    public void startUncancelableProgressDialog(String message) {
        LoadingDialog.showDialogForLoading(this, message, false);
    }

    /**
     * 开启加载进度条
     */
    public void startProgressDialog(String message) {
        LoadingDialog.showDialogForLoading(this, message, true);
    }

    /**
     * 开启加载进度条
     */
    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    /**
     * 停止加载进度条
     */
    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onBackPressed() {
        // Back closes the page only when promptDialog.onBackPressed() returns true. Otherwise it
        // just dismisses the dialog.
        if (promptDialog.onBackPressed() == true) {
            super.onBackPressed();
            finishActivityAnim();
        } else {
            promptDialog.dismiss();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imm = null;
        if (mImmersionBar != null) {
            mImmersionBar.destroy();  //在BaseActivity里销毁
        }

        SwipeBackHelper.onDestroy(this);

        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            // The presenter is told before the reference is cleared, so it must not be nulled
            // earlier.
            mPresenter.onDestroy();
        }
        this.unbinder = null;
        this.mPresenter = null;
        AppManager.getAppManager().finishActivity(this);
    }


    /**
     * 可设置后关闭
     */
    public void disableSwipeBack() {
        // Call after onCreate, since the swipe helper is set up there.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
    }
}
