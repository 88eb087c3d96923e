/*
 * Account screen. It shows the cached name, avatar and phone, and loads the invite settings from
 * the server through PermissionPresenter, whose results arrive through the PermissionView
 * callbacks. Toggling either invite checkbox sends both flags back. Tapping the name opens an
 * input dialog that renders and caches the new nickname right away and sends it. Tapping the
 * avatar asks for storage permission when needed. It then opens a single-image 1:1 crop picker.
 * The compressed result is uploaded, and showImages sets the returned URL as the new logo.
 */
package com.veldevia.lorrelia.account;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.BaseApplication;
import com.torvelio.base.glide.GlideImageLoader;
import com.torvelio.base.utils.StringUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.od.R;
import com.veldevia.lorrelia.create.bean.SendImg;
import com.veldevia.lorrelia.mine.bean.PermissionBean;

import app.dialog.InputDialog;
import app.permission.ListSubscriber;
import app.permission.PermissionPresenter;
import app.permission.PermissionSubscriber;
import app.permission.PermissionView;
import app.permission.StringSubscriber;
import app.permission.UpdateSubscriber;

import app.picker.GlideImageEngine;

import common.util.sp.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAccountActivity extends BaseActivity<PermissionPresenter> implements PermissionView {

    @BindView(R.id.iv_head)
    public RoundedImageView iv_head;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.inviteMe)
    public TextView inviteMe;
    @BindView(R.id.inviteMePhone)
    public TextView inviteMePhone;
    @BindView(R.id.accountTime)
    public TextView accountTime;
    @BindView(R.id.inviteSelect)
    public CheckBox inviteSelect;
    @BindView(R.id.inviteMeSelect)
    public CheckBox inviteMeSelect;

    /**
     * Cleared and refilled with the compressed paths of each picker result.
     */
    public List<String> imagePaths = new ArrayList<>();
    // 图片选择结果回调
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    // 所有图片
    public List<File> imageFiles = new ArrayList<>();
    /**
     * Both storage permissions are requested together with request code 100.
     */
    public static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set from the first upload result, then sent as the profile logo and cached under LOGO.
     */
    public String logoUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PermissionPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("我的账号");
        tv_name.setText(CommonUtils.getString(mContext, "NAME", ""));
        // Falls back to the default head image when the cached LOGO is missing or fails to load.
        GlideImageLoader.create(iv_head).load(CommonUtils.getString(mContext, "LOGO", ""), new RequestOptions().disallowHardwareConfig().error(R.mipmap.default_head));
        tv_phone.setText(CommonUtils.getString(mContext, "PHONE", ""));
        Map<String, String> params = new HashMap<>();
        // Sends an empty parameter map; the answer comes back through showPermission or
        // showPermissionError.
        mPresenter.mRxManage.add(mPresenter.mModel.fetchPermission(params, new PermissionSubscriber(mPresenter, mPresenter.mContext)));
    }

    @Override
    public void showLoading(String title) {


    }

    @Override
    public void stopLoading() {


    }

    @Override
    public void showListError(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPermissionError(String message) {

    }

    /**
     * Missing values go through StringUtils.isNull before they are shown. Note the crossed names:
     * inviteMeSelect shows the invite permission and inviteSelect shows the parent permission.
     */
    @Override
    public void showPermission(PermissionBean bean) {
        inviteMe.setText(StringUtils.isNull(bean.getParentId()));
        inviteMePhone.setText(StringUtils.isNull(bean.getParentPhone()));
        accountTime.setText(StringUtils.isNull(bean.getRegTime()));
        inviteMeSelect.setChecked(bean.isInvitePermission());
        inviteSelect.setChecked(bean.isParentPermission());
        // The listeners are attached after setChecked, so filling in the server values does not
        // send an update straight back.
        inviteMeSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                submitPermissions();
            }
        });
        inviteSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                submitPermissions();
            }
        });
    }

    @Override
    public void showUpdateError(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdateResult(String result) {
        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 提交权限设置
     */
    public final void submitPermissions() {
        Map<String, String> params = new HashMap<>();
        int invitePermission = inviteMeSelect.isChecked() ? 1 : 0;
        params.put("invitePermission", "" + invitePermission);
        int parentPermission = inviteSelect.isChecked() ? 1 : 0;
        params.put("parentPermission", parentPermission + "");
        mPresenter.mRxManage.add(mPresenter.mModel.updatePermission(params, new StringSubscriber(mPresenter, mPresenter.mContext)));
    }

    @OnClick(R.id.rl_heard)
    public void rl_heard() {
        requestStoragePermission();
    }

    /**
     * On API 23 and up, only WRITE_EXTERNAL_STORAGE is checked. If it is not granted, both storage
     * permissions are requested and the picker is not opened here. Below API 23 the picker opens
     * at once.
     */
    public void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(BaseApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, permissions, 100);
            } else {
                openImagePicker();
            }
        } else {
            openImagePicker();
        }
    }

    @OnClick(R.id.rl_name)
    public void rl_name() {
        final InputDialog dialog = new InputDialog(mContext);
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the right button submits; any other click leaves the dialog open and
                // changes nothing.
                if (v.getId() == R.id.btnRight) {
                    dialog.dismiss();
                    Map<String, String> params = new HashMap<>();
                    params.put("nickName", dialog.getInputText());
                    mPresenter.mRxManage.add(mPresenter.mModel.updateProfile(params, new UpdateSubscriber(mPresenter, mPresenter.mContext)));
                    // The label and the cached NAME change before the server answers, so they show
                    // the new name even if the update fails.
                    tv_name.setText(dialog.getInputText());
                    CommonUtils.putString(mContext, "NAME", dialog.getInputText());
                }
            }
        });
        dialog.setTitle("修改用户名");
        dialog.setBtnText("取消", "确认修改");
        // The dialog is prefilled with the name currently shown.
        dialog.show(tv_name.getText().toString());
    }

    /**
     * At most one image can be picked, and it is cropped 1:1. Compressed copies are written to a
     * folder under external storage, which is created first with mkdirs.
     */
    public final void openImagePicker() {
        PictureSelectionModel pictureSelectionModel = PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())// 只显示图片
                .theme(R.style.picture_default_style) // 主题样式设置
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true);//同步true或异步false 压缩
        // 设置压缩存储文件目录
        String compressSavePath = Environment.getExternalStorageDirectory() + "/smart_canteen/image/";
        File file = new File(compressSavePath);
        file.mkdirs();
        pictureSelectionModel.compressSavePath(compressSavePath).glideOverride(160, 160) //int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true) // 是否显示uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .imageEngine(GlideImageEngine.getInstance())//图片加载引擎
                .minimumCompressSize(100)// 小于100kb的图片不压缩 int
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled or failed results and any request code other than the picker's.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 图片选择结果回调
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imagePaths.clear();
                    for (LocalMedia media : selectedMedia) {
                        Log.e("图片-----》", media.getCompressPath());
                        imagePaths.add(media.getCompressPath());
                        // Shows each picked image in the avatar view at once, before the upload
                        // finishes.
                        GlideImageLoader.create(iv_head).load(media.getCompressPath(), new RequestOptions().disallowHardwareConfig().error(R.mipmap.default_head));
                    }
                    imageFiles.clear();
                    Map<String, String> params = new HashMap<>();
                    for (int i = 0; i < imagePaths.size(); i++) {
                        // Paths equal to "无" are skipped and never uploaded.
                        if (!imagePaths.get(i).equals("无")) {
                            imageFiles.add(new File(imagePaths.get(i)));
                        }
                    }
                    Log.e("XXXXXX", imageFiles.size() + "");
                    // No upload is made when no files remain. Otherwise the files are sent with an
                    // empty parameter map and the result arrives in showImages.
                    if (imageFiles.size() != 0) {
                        mPresenter.mRxManage.add(mPresenter.mModel.uploadImages(params, imageFiles, new ListSubscriber(mPresenter, mPresenter.mContext)));
                    }
                    break;
            }
        }
    }

    @Override
    public void showImages(List<SendImg> result) {
        // Only the first uploaded image is used as the avatar.
        logoUrl = result.get(0).getOssUrl();
        Map<String, String> params = new HashMap<>();
        params.put("logo", logoUrl + "");
        mPresenter.mRxManage.add(mPresenter.mModel.updateProfile(params, new UpdateSubscriber(mPresenter, mPresenter.mContext)));
        Glide.with(mContext).load(logoUrl).into(iv_head);
        // Caching LOGO lets initView show the new avatar the next time the screen opens.
        CommonUtils.putString(mContext, "LOGO", logoUrl);
    }
}
