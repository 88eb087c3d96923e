/*
 * Lets the user pick up to nine images, add a caption and publish them in two steps. The grid
 * shows imagePaths, where a trailing "无" entry stands for the empty add slot while fewer than nine
 * images are picked. On publish, the real paths become files for PublishPresenter.uploadImages.
 * showImages, the upload callback, then joins the uploaded images' local and OSS URLs with commas
 * and calls createContent, and showCreateResult closes the page. Each gallery pick replaces the
 * whole list rather than adding to it.
 */
package com.veldevia.lorrelia.create;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.BaseApplication;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.od.R;
import com.veldevia.lorrelia.create.bean.SendImg;

import app.common.util.text.TextHelper;
import lorrelia.create.AddImgAdapter;
import lorrelia.create.PublishPresenter;
import lorrelia.create.PublishView;

import app.picker.GlideImageEngine;

import common.util.sp.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:上传照片页
 */


public class AddImgActivity extends BaseActivity<PublishPresenter> implements PublishView {
    @BindView(R.id.mScrollGridView)
    public GridView mScrollGridView;
    public CommonAdapter<String> imageAdapter;
    /**
     * Holds compressed image paths plus the "无" placeholder; the adapter is built on this same
     * list, so it must be changed in place and followed by notifyDataSetChanged.
     */
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Both are requested together, with request code 100, when write access is missing.
     */
    public static String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Result of the latest gallery pick; replaced, never merged, on each pick.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Rebuilt on every publish click from the paths that are not the placeholder.
     */
    public List<File> imageFiles = new ArrayList<>();
    public List<SendImg> sendImgList;
    @BindView(R.id.myEditContent)
    public EditText myEditContent;

    @OnClick({R.id.id_comment})
    public void Onclicks(View view) {
        switch (view.getId()) {
            case R.id.id_comment:
                // Before any pick the list holds only the placeholder, so a size of 1 means no
                // image was chosen.
                if (imagePaths.size()==1){
                    ToastUitl.showShort(this, "请至少上传一张图片!");
                    return;
                }
                if (TextHelper.isEmpty(myEditContent)) {
                    ToastUitl.showShort(this, "请添加照片说明!");
                    return;
                }
                //判断是否有图片
                imageFiles.clear();
                Map<String, String> params = new HashMap<>();
                for (int i = 0; i < imagePaths.size(); i++) {
                    // The placeholder is skipped so only real files are uploaded; for example
                    // [a.jpg, b.jpg, 无] gives two files.
                    if (!imagePaths.get(i).equals("无")) {
                        imageFiles.add(new File(imagePaths.get(i)));
                    }
                }
                Log.e("XXXXXX", "" + imageFiles.size());
                if (imageFiles.size() != 0) {
                    // params is still empty here; the caption, user id and page id are sent later,
                    // in showImages.
                    mPresenter.uploadImages(params, imageFiles);
                }
                break;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new PublishPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_img;
    }

    @Override
    public void initView() {
        setTitle("");
        // The label comes from the "Name" extra, so the starting intent must carry extras.
        tv_left.setText(getIntent().getExtras().getString("Name"));
        tv_right.setText("发布");
        tv_right.setTextColor(getResources().getColor(com.torvelio.base.R.color.white));
        sendImgList = new ArrayList<>();
        // The list starts with the placeholder only, so the grid first shows a single empty slot.
        imagePaths.add("无");
        imageAdapter = new AddImgAdapter(this, this, imagePaths, R.layout.grid_add_img);
        mScrollGridView.setAdapter(imageAdapter);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showImages(List<SendImg> images) {
        // Each publish uploads every picked image again, so only this upload's images are sent.
        sendImgList.clear();
        sendImgList.addAll(images);
        Map<String, String> params = new HashMap<>();
        // userId is read from the stored "GUARDID" setting with "" as default; a missing "id"
        // extra becomes the text "null" through "" + ….
        params.put("content", "" + StringUtils.isNull(myEditContent.getText().toString()));
        params.put("userId", "" + CommonUtils.getParam(this, "GUARDID", ""));
        params.put("id", "" + getIntent().getExtras().get("id"));
        String length = "";
        String ossUrl = "";
        // Each step extends both strings with the next image's URL, so the two lists keep the same
        // image order.
        for (int i = 0; i < sendImgList.size(); i++) {
            length = TextHelper.withSeparator(length, ",").append(sendImgList.get(i).getLocalUrl()).toString();
            ossUrl = TextHelper.withSeparator(ossUrl, ",").append(sendImgList.get(i).getOssUrl()).toString();
        }
        //得到上传的图片信息
        params.put("image", TextHelper.newBuilder("").append(length.substring(1, length.length())).toString());
        params.put("ossUrl", "" + ossUrl.substring(1, ossUrl.length()));
        mPresenter.createContent(params);
    }

    @Override
    public void showCreateResult(String msg) {
        // The reply text msg is not shown; a fixed toast appears and the page closes.
        ToastUitl.showShort(this, "发布成功!");
        finish();
    }

    @Override
    public void showCommentResult(String msg) {

    }

    @Override
    public void showUploadError(String msg) {

    }

    @Override
    public void showCommentError(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    public void requestPermissionThenOpenGallery() {
        // Runtime permission checks apply from API 23; below that the gallery opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(BaseApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // Only WRITE_EXTERNAL_STORAGE is checked, but both permissions are requested; in
                // this branch the method returns without opening the gallery.
                ActivityCompat.requestPermissions(this, PERMISSIONS, 100);
            } else {
                openPictureSelector();
            }
        } else {
            openPictureSelector();
        }
    }

    //打开图库
    public final void openPictureSelector() {
        // maxSelectNum(9) matches the nine-entry cap in onActivityResult, and compress(true) is
        // why results are read with getCompressPath.
        PictureSelectionModel model = PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).theme(R.style.Picture_Matisse).maxSelectNum(9).//最大图片选择数量
                minSelectNum(1).//最小选择数量
                imageSpanCount(4).//每行显示个数
                selectionMode(PictureConfig.MULTIPLE).//多选 or 单选
                previewImage(true).//是否可预览图片
                previewVideo(false).//是否可预览视频
                enablePreviewAudio(false).//是否可播放音频
                isCamera(true).//是否显示拍照按钮
                isZoomAnim(true).//图片列表点击 缩放效果
                enableCrop(false).//是否裁剪
                compress(true).//是否压缩
                synOrAsy(true);//同步true或异步false 压缩


        //保存图片压缩的路径
        String path = Environment.getExternalStorageDirectory() + "/smart_canteen" + "/image/";
        File file = new File(path);
        // mkdirs creates the folder for compressed files when it is missing; its return value is
        // not checked.
        file.mkdirs();
        // forResult delivers the selection to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        model.compressSavePath(path).glideOverride(160, 160)// 长宽
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .imageEngine(GlideImageEngine.getInstance()).minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current images untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                // A new pick replaces all earlier images instead of adding to them.
                imagePaths.clear();
                for (LocalMedia media : selectedMedia) {
                    Log.e("图片-----》", media.getCompressPath());
                    imagePaths.add(media.getCompressPath());
                }
                // The placeholder is re-added only while there is room: 3 picks give 4 entries,
                // while 9 picks give 9 entries and no add slot.
                if (imagePaths.size() < 9) {
                    imagePaths.add("无");
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }
}
