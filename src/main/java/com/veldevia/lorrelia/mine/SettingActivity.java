/*
 * Settings screen that shows the installed version name, opens web, feedback and support pages,
 * and checks the server for a newer APK. Tapping the version row first goes through
 * PermissionUtils for storage read and write. loadData then sends a version check through the
 * presenter's model. The answer reaches showUpdate, which compares it with the versionCode
 * captured by showVersionInfo during initView. If the server version is higher, the download
 * location is set on ApkDownloadHelper and an UpdateFragment is shown with the download URL.
 */
package com.veldevia.lorrelia.mine;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.veldevia.lorrelia.R;
import com.veldevia.lorrelia.homepage.bean.UpDataBean;
import com.veldevia.lorrelia.login.LoginGlideWebViewActivity;
import com.ycbjie.ycupdatelib.PermissionUtils;
import com.ycbjie.ycupdatelib.UpdateFragment;

import app.common.util.text.TextHelper;
import app.mine.UpdatePresenter;
import app.mine.UpdateSubscriber;
import app.mine.UpdateView;
import app.update.download.ApkDownloadHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity<UpdatePresenter> implements UpdateView {
    @BindView(R.id.tv_Version)
    public TextView tv_Version;
    /**
     * Filled from PackageInfo in showVersionInfo; it stays 0 if that lookup fails, so any positive
     * server version then counts as newer.
     */
    public int versionCode = 0;
    public String versionName = "1.0";
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    @Override
    public void initView() {
        setTitle("设置");
        showVersionInfo(this);
        // The application context is stored in the static PermissionUtils.i before version() can
        // create a PermissionUtils.
        PermissionUtils.i = getApplicationContext();
    }
    @OnClick(R.id.version)
    public void version(){
        // When PermissionUtils.a reports false for PERMISSIONS, a request is started and the
        // version check runs only from onGranted; otherwise the check runs at once.
        if (!PermissionUtils.a(PERMISSIONS)) {
            PermissionUtils permissionUtils = new PermissionUtils(PERMISSIONS);
            permissionUtils.a = new PermissionUtils.a_2() {
                @Override
                public void a() {
                    PermissionUtils.c();
                    Toast.makeText(SettingActivity.this, "请允许权限，不然无法自动更新！", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onGranted() {
                    requestData(SettingActivity.this);
                }
            };
            permissionUtils.a();
        } else {
            loadData();
        }
    }
    @OnClick(R.id.servicesButton)
    public void servicesClick(){
        Bundle bundle =new Bundle();
        // Both buttons open LoginGlideWebViewActivity and differ only in the Type extra: "1" here
        // and "2" in premissClick.
        bundle.putString("Type","1");
        startActivity(LoginGlideWebViewActivity.class,bundle);
    }
    @OnClick(R.id.premissButton)
    public void premissClick(){
        Bundle bundle =new Bundle();
        bundle.putString("Type","2");
        startActivity(LoginGlideWebViewActivity.class,bundle);
    }
    @OnClick(R.id.sendAwsonButton)
    public void sendAwson(){
        startActivity(FeedbackActivity.class);
    }
    @OnClick(R.id.showImgsButton)
    public void ShowImgs(){
        Bundle bundle =new Bundle();
        bundle.putString("dataUrl","https://YOUR_TENANT_ID.kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID");
        bundle.putString("mName","客服");
        startActivity(WebViewShowActivity.class,bundle);
    }
    /**
     * Static bridge that lets the permission callback reach loadData on a given activity.
     */
    public static void requestData(SettingActivity settingActivity) {
        settingActivity.loadData();
    }
    public final void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        // The request is sent with type "2" and registered with the presenter's mRxManage together
        // with an UpdateSubscriber; loadData returns without waiting for the result.
        UpdatePresenter presenter = this.mPresenter;
        presenter.mRxManage.add(presenter.mModel.checkVersion(map, new UpdateSubscriber(presenter, presenter.mContext)));

    }
    @Override
    public void showLoading(String title) {

    }
    @Override
    public void stopLoading() {

    }
    @Override
    public void showError(String msg) {
    }
    @Override
    public void initPresenter() {
        mPresenter=new UpdatePresenter(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
    /**
     * A NameNotFoundException only prints a trace, which leaves versionName at "1.0", versionCode
     * at 0 and the label unset.
     */
    public void showVersionInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            tv_Version.setText(versionName);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void showUpdate(UpDataBean upDataBean) {
        // The server version is turned into a string and parsed as a double, so "7" and "7.0" both
        // equal versionCode 7 and show the up-to-date toast; a server version of 8 takes the
        // download branch.
        if (versionCode == Double.parseDouble(upDataBean.getVersion() + "")
                || versionCode > Double.parseDouble(upDataBean.getVersion() + "")) {
            ToastUitl.showLong(this, "当前已是最新版本!");
        } else {
            // savePath and fileName are set before deleteOlderVersion is called; the path is
            // "apk", the file separator and "downApk".
            ApkDownloadHelper.savePath = TextHelper.appendAndBuild(TextHelper.newBuilder("apk"), File.separator, "downApk");
            ApkDownloadHelper.fileName = "find.apk";
            ApkDownloadHelper.deleteOlderVersion();
            StringUtils.isNull(upDataBean.getDescription() + "");
            UpdateFragment.a(this, false,
                    upDataBean.getDownloadUrl()
                    , "find.apk",
                    "",
                    "com.ycbjie.ycupdatelib",
                    TextHelper.newBuilder("新版本 V").append(upDataBean.getVersion()).toString());
        }

    }
}
