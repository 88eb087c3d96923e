/*
 * Lets the user pick up to nine images, upload them and publish a titled post with them. initView
 * seeds imagePaths, the grid's backing list, with the "无" add slot, and onActivityResult replaces
 * that list with the picker's compressed file paths, re-adding the slot while fewer than nine are
 * shown. A publish click turns the non-slot paths into files and asks PublishPresenter to upload
 * them. The presenter answers through showImages, which builds the post parameters from the
 * returned URLs and calls createContent, and showCreateResult closes the screen. The order is
 * fixed: the upload comes first, and the post is created only from the upload callback.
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

import com.torvelio.base.R;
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
import com.veldevia.lorrelia.create.bean.SendImg;

import lorrelia.create.PublishPresenter;
import lorrelia.create.PublishView;
import lorrelia.create.SendLineAdapter;
import common.util.sp.CommonUtils;

import app.picker.GlideImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendLineActivity extends BaseActivity<PublishPresenter> implements PublishView {

    @BindView(R.id.mScrollGridView)
    public GridView mScrollGridView;
    @BindView(R.id.myEditTitle)
    public EditText myEditTitle;
    @BindView(R.id.myEditContent)
    public EditText myEditContent;

    /**
     * Grid adapter over imagePaths; it must be notified whenever imagePaths changes, as
     * onActivityResult does.
     */
    public CommonAdapter<String> imageAdapter;
    // "无" marks the trailing add-picture slot of the grid
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Picker result of the latest selection; it is replaced, not appended to, each time the picker
     * returns.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Files for the current upload, rebuilt from imagePaths on every publish click.
     */
    public List<File> imageFiles = new ArrayList<>();
    /**
     * Uploaded image records, created in initView and refilled by showImages.
     */
    public List<SendImg> sendImgs;

    @OnClick({R.id.publish})
    public void Onclicks(View v) {
        switch (v.getId()) {
            case R.id.publish:
                // One entry can only be the add slot, since the picker returns at least one image
                // and the slot is then appended after it.
                if (imagePaths.size() == 1) {
                    ToastUitl.showShort(this, "请至少上传一张图片!");
                    return;
                }

                // Cleared so files from an earlier click are not uploaded a second time.
                imageFiles.clear();
                Map<String, String> map = new HashMap<>();
                // Skips the "无" slot; for example ["/a.jpg", "/b.jpg", "无"] gives two files.
                for (int i = 0; i < imagePaths.size(); i++) {
                    if (!imagePaths.get(i).equals("无")) {
                        imageFiles.add(new File(imagePaths.get(i)));
                    }
                }
                Log.e("XXXXXX", imageFiles.size() + "");
                if (imageFiles.size() != 0) {
                    // The empty map goes along as the upload's extra parameters; the uploaded
                    // image list comes back later through showImages.
                    mPresenter.uploadImages(map, imageFiles);
                }
                break;
        }
    }

    @Override
    public void showImages(List<SendImg> imgs) {
        // Each publish uploads every picked image again, so only this upload's images are sent;
        // only initView creates the list, so it must have run first.
        sendImgs.clear();
        sendImgs.addAll(imgs);

        Map<String, String> params = new HashMap<>();
        params.put("title", StringUtils.isNull(myEditTitle.getText().toString()) + "");
        params.put("content", StringUtils.isNull(myEditContent.getText().toString()) + "");
        // The launching intent must carry extras; a missing "id" extra is sent as the string
        // "null".
        params.put("id", getIntent().getExtras().get("id") + "");
        // Location and user values are read through CommonUtils with "" as the default, so an
        // unset key sends an empty string.
        params.put("address", (String) CommonUtils.get(this, "CITYNAME", "") + "");
        params.put("latitude", (String) CommonUtils.get(this, "LATITUDE", "") + "");
        params.put("longitude", (String) CommonUtils.get(this, "LONGITUDE", "") + "");
        params.put("userId", (String) CommonUtils.get(this, "GUARDID", "") + "");

        // Comma-joined lists; the leading comma is cut off below
        String localUrls = "";
        String ossUrls = "";
        // Both lists are joined in the same order, so the nth entries of "image" and "ossUrl"
        // belong to the same image.
        for (int i=0;i<sendImgs.size();i++){
            localUrls = localUrls + "," + sendImgs.get(i).getLocalUrl();

            ossUrls = ossUrls + "," + sendImgs.get(i).getOssUrl();
        }

        // For example, images "a" and "b" build ",a,b", which is sent as "a,b".
        params.put("image", "" + localUrls.substring(1,localUrls.length()));

        params.put("ossUrl",ossUrls.substring(1,ossUrls.length())+"");
        mPresenter.createContent(params);
    }

    @Override
    public void showUploadError(String msg) {

    }

    /**
     * Called back after createContent; msg is ignored, and a fixed success toast is shown before
     * this screen is closed.
     */
    @Override
    public void showCreateResult(String msg) {
        ToastUitl.showShort(this, "发布成功!");
        finish();
    }

    @Override
    public void showCommentResult(String msg) {

    }

    /**
     * Shows the presenter's error text as a short toast.
     */
    @Override
    public void showError(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void showCommentError(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_line;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PublishPresenter(this);
    }

    /**
     * sendImgs must be created here, before any upload callback, and the add slot must be in
     * imagePaths before the adapter is built over it.
     */
    @Override
    public void initView() {
        setTitle("");
        tv_right.setText("发布");
        tv_right.setTextColor(getResources().getColor(R.color.white));

        sendImgs = new ArrayList<>();
        imagePaths.add("无");
        imageAdapter = new SendLineAdapter(this, this, imagePaths, R.layout.item_circle_photo);
        mScrollGridView.setAdapter(imageAdapter);
    }

    /**
     * Both are requested together when write access is missing.
     */
    public static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Below Android 6.0 (API 23), permissions are granted at install, so the picker opens
     * directly. On newer versions, if write access is missing, this call only requests storage
     * access with request code 100 and does not open the picker.
     */
    public void checkPermissionAndOpenSelector() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(BaseApplication.getAppContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 100);
            } else {
                openPictureSelector();
            }
        } else {
            openPictureSelector();
        }
    }

    public final void openPictureSelector() {
        PictureSelectionModel cameraModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true);

        // Compressed copies are written here; mkdirs makes sure the directory exists before the
        // picker saves into it.
        String PHOTO_DIR = Environment.getExternalStorageDirectory() + "/smart_canteen/image/";

        new File(PHOTO_DIR).mkdirs();
        // forResult uses CHOOSE_REQUEST, so the selection is handled in onActivityResult.
        cameraModel.compressSavePath(PHOTO_DIR)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .imageEngine(GlideImageEngine.getInstance())
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed picker run leaves the current images untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // The list is rebuilt from the new selection, so earlier picks are dropped;
                // compressed paths are used because compress(true) was set.
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                imagePaths.clear();
                for (LocalMedia media : selectedMedia) {
                    Log.e("图片-----》", media.getCompressPath());
                    imagePaths.add(media.getCompressPath());
                }
                // At nine images the add slot is left out, matching maxSelectNum(9), so the grid
                // offers no further pick.
                if (imagePaths.size() < 9) {
                    imagePaths.add("无");
                }
                imageAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
