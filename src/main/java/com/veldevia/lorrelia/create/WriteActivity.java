/*
 * Collects a star rating, an optional title, a body of 10 to 200 characters and a year-month
 * value, then posts them as a comment on the item whose id arrives in the launching intent's
 * extras. Submitting asks for confirmation, starts uploading the picked images through
 * PublishPresenter, and starts an ad sequence with a WriteAdListener that holds this activity.
 * submitComment later sends whatever image urls showImages has stored in sendImgs; startCountdown
 * calls it after one second. The grid adapter shares imagePaths with onActivityResult, which
 * refills it from the picture selector. The date button rebuilds the CustomDatePicker's wheel
 * lists from its start and end calendars before showing its dialog.
 */
package com.veldevia.lorrelia.create;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.R;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.BaseApplication;
import com.torvelio.base.promptlibrary.PromptDialog;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldevia.lorrelia.create.bean.SendImg;

import ad.loader.AdSequenceManager;
import app.login.ConfirmDialog;
import app.picker.PickerDayListener;
import app.picker.PickerHourListener;
import app.picker.PickerMinuteListener;
import app.picker.PickerMonthListener;
import app.picker.PickerYearListener;
import common.util.sp.CommonUtils;
import lorrelia.create.PublishPresenter;
import lorrelia.create.PublishSubscriber;
import lorrelia.create.PublishView;
import lorrelia.create.WriteAdListener;
import lorrelia.create.WriteAdapter;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import utils.CustomDatePicker;

/**
 * 写点评页面
 */

public class WriteActivity extends BaseActivity<PublishPresenter> implements PublishView {

    /**
     * Rating, title, content and period are collected here. Picked images upload while the
     * rewarded ad shows, and the comment is sent once, after the ad.
     */
    @BindView(R.id.grid_view_activity)
    public GridView mScrollGridView;
    @BindView(R.id.edit_title)
    public EditText myEditTitle;
    @BindView(R.id.edit_content)
    public EditText myEditContent;
    @BindView(R.id.select_time_show)
    public TextView selectTimeShow;
    @BindView(R.id.text_line)
    public TextView mTextLenght;
    @BindView(R.id.rat_score)
    public RatingBar myRat;

    /**
     * Sent as "time" when the user never picks a date; the picker callback in initView replaces it
     * with a "yyyy-MM" string, so the two forms differ.
     */
    public String selectedTime="2021/3/5";
    /**
     * Created in initView. showImages puts each upload's results in place of the last ones, so a
     * second submit sends its images once.
     */
    public List<SendImg> sendImgs;
    /**
     * Kept in a field so onDestroy can cancel a timer that has not fired yet.
     */
    public CountDownTimer countDownTimer;
    /**
     * Requested together under request code 100, but requestPermissionAndPick only checks
     * WRITE_EXTERNAL_STORAGE before asking.
     */
    public static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Holds the rating bar's float as text, so 3.5f becomes "3.5". The submit check compares
     * against the literal "0", which only matches before the listener has stored anything.
     */
    public String score="0";//评论分数
    //选择图片适配器
    public CommonAdapter<String> adapter;
    //图片路径
    public List<String> imagePaths = new ArrayList<>();
    // 存储选择的本地照片
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    //传递给后台的照片集合
    public List<File> imageFiles = new ArrayList<>();

    /**
     * ButterKnife's binding routes both buttons here, so v.getId() picks the branch.
     */
    @OnClick({R.id.btn_select_time, R.id.btn_submit_write})
    public void Onclicks(View v) {
        switch (v.getId()) {
            case R.id.btn_submit_write:

                // Checks run in order: rating, then empty body, then body length. Each failure
                // shows a toast and returns before any dialog or upload.
                if(score.equals("0")){
                    ToastUitl.showShort(this, "请填写评分");
                    return;
                }

                if(TextUtils.isEmpty(myEditContent.getText().toString())){
                    ToastUitl.showShort(this, "请填写内容");
                    return;
                }

                // Length counts the characters of the whole text. Nine characters fails, and 10
                // through 200 pass. The text watcher in initView shows the same count as "n/200".
                if(myEditContent.getText().toString().length()<10||myEditContent.getText().toString().length()> 200){
                    ToastUitl.showShort(this, "评论字数在10~200字之间!");
                    return;
                }

                // Nothing is uploaded or loaded unless the user presses this dialog's goto button;
                // dismissing it leaves the form as it was.
                final ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setFirstText("提示?");
                confirmDialog.setSecondText("确定花费0.1DCT提交评论？");
                confirmDialog.setGotoText("确定");
                confirmDialog.show();
                confirmDialog.setOnGotoListener(() -> {
                    // The picked images (all but the "无" slot) upload while the ad shows; the
                    // comment goes after the ad, through the countdown.
                    if (imagePaths.size() > 1) {
                        uploadImages();
                    }

                    // expressMode is a field on the shared singleton, so it is set before
                    // loadSequence and stays set for later users of that instance.
                    AdSequenceManager.getInstance().expressMode=true;
                    // The listener gets this activity so it can reach it once the ad runs.
                    // Onclicks itself never calls submitComment.
                    AdSequenceManager.getInstance().loadSequence( WriteActivity.this, "YOUR_AD_PLACEMENT_ID",new WriteAdListener(WriteActivity.this));
                });
                break;

            case R.id.btn_select_time:
                // datePicker is created in initView. When its initialized flag is false, the whole
                // rebuild is skipped and only the setSelectedTime(currentTime) call below runs.
                CustomDatePicker picker = datePicker;
                if (picker.initialized) {
                    // The rebuild goes ahead only when this check on the fixed end string passes.
                    // Otherwise initialized is cleared, so later clicks skip the rebuild as well.
                    if (picker.isValidDateFormat("3000-01-01 00:00", "yyyy-MM-dd")) {
                        // 按起止时间填充各滚轮数据后显示日期选择框
                        if (picker.startCalendar.getTime().getTime() < picker.endCalendar.getTime().getTime()) {
                            picker.initialized = true;
                            picker.startYear = picker.startCalendar.get(Calendar.YEAR);
                            picker.startMonth = picker.startCalendar.get(Calendar.MONTH) + 1;
                            picker.startDay = picker.startCalendar.get(Calendar.DAY_OF_MONTH);
                            picker.startHour = picker.startCalendar.get(Calendar.HOUR_OF_DAY);
                            picker.startMinute = picker.startCalendar.get(Calendar.MINUTE);
                            picker.endYear = picker.endCalendar.get(Calendar.YEAR);
                            picker.endMonth = picker.endCalendar.get(Calendar.MONTH) + 1;
                            picker.endDay = picker.endCalendar.get(Calendar.DAY_OF_MONTH);
                            picker.endHour = picker.endCalendar.get(Calendar.HOUR_OF_DAY);
                            picker.endMinute = picker.endCalendar.get(Calendar.MINUTE);
                            // At most one span flag is true: the largest unit in which start and
                            // end differ. With initView's bounds of years 1980 and 3000, spanYear
                            // is true and the other four are false.
                            picker.spanYear = picker.startYear != picker.endYear;
                            picker.spanMonth = !picker.spanYear && picker.startMonth != picker.endMonth;
                            picker.spanDay = !picker.spanMonth && picker.startDay != picker.endDay;
                            picker.spanHour = !picker.spanDay && picker.startHour != picker.endHour;
                            picker.spanMinute = !picker.spanHour && picker.startMinute != picker.endMinute;
                            picker.selectedCalendar.setTime(picker.startCalendar.getTime());
                            // The lists are created once and cleared on each click, so repeated
                            // clicks do not append duplicate entries to the wheels.
                            if (picker.years == null) {
                                picker.years = new ArrayList<>();
                            }
                            if (picker.months == null) {
                                picker.months = new ArrayList<>();
                            }
                            if (picker.days == null) {
                                picker.days = new ArrayList<>();
                            }
                            if (picker.hours == null) {
                                picker.hours = new ArrayList<>();
                            }
                            if (picker.minutes == null) {
                                picker.minutes = new ArrayList<>();
                            }
                            picker.years.clear();
                            picker.months.clear();
                            picker.days.clear();
                            picker.hours.clear();
                            picker.minutes.clear();
                            // Years run from start to end inclusive. The smaller units are filled
                            // for the start year only: from their start value up to the unit's
                            // maximum. A start month of 1 gives twelve months, and days run to
                            // startCalendar's actual month length, such as 31 for January.
                            if (picker.spanYear) {
                                for (int year = picker.startYear; year <= picker.endYear; year++) {
                                    picker.years.add(String.valueOf(year));
                                }
                                for (int month = picker.startMonth; month <= 12; month++) {
                                    picker.months.add(picker.formatTimeUnit(month));
                                }
                                for (int day = picker.startDay; day <= picker.startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
                                    picker.days.add(picker.formatTimeUnit(day));
                                }
                                // scrollUnits is a bitmask. When the HOUR bit is clear, the hour
                                // wheel holds only the start hour instead of the range up to 23;
                                // the same test on MINUTE follows.
                                if ((picker.scrollUnits & CustomDatePicker.SCROLL_TYPE.HOUR.value) != CustomDatePicker.SCROLL_TYPE.HOUR.value) {
                                    picker.hours.add(picker.formatTimeUnit(picker.startHour));
                                } else {
                                    for (int hour = picker.startHour; hour <= 23; hour++) {
                                        picker.hours.add(picker.formatTimeUnit(hour));
                                    }
                                }
                                if ((picker.scrollUnits & CustomDatePicker.SCROLL_TYPE.MINUTE.value) != CustomDatePicker.SCROLL_TYPE.MINUTE.value) {
                                    picker.minutes.add(picker.formatTimeUnit(picker.startMinute));
                                } else {
                                    for (int minute = picker.startMinute; minute <= 59; minute++) {
                                        picker.minutes.add(picker.formatTimeUnit(minute));
                                    }
                                }
                            } else if (picker.spanMonth) {
                                picker.years.add(String.valueOf(picker.startYear));
                                for (int month = picker.startMonth; month <= picker.endMonth; month++) {
                                    picker.months.add(picker.formatTimeUnit(month));
                                }
                                for (int day = picker.startDay; day <= picker.startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
                                    picker.days.add(picker.formatTimeUnit(day));
                                }
                                if ((picker.scrollUnits & CustomDatePicker.SCROLL_TYPE.HOUR.value) != CustomDatePicker.SCROLL_TYPE.HOUR.value) {
                                    picker.hours.add(picker.formatTimeUnit(picker.startHour));
                                } else {
                                    for (int hour = picker.startHour; hour <= 23; hour++) {
                                        picker.hours.add(picker.formatTimeUnit(hour));
                                    }
                                }
                                if ((picker.scrollUnits & CustomDatePicker.SCROLL_TYPE.MINUTE.value) != CustomDatePicker.SCROLL_TYPE.MINUTE.value) {
                                    picker.minutes.add(picker.formatTimeUnit(picker.startMinute));
                                } else {
                                    for (int minute = picker.startMinute; minute <= 59; minute++) {
                                        picker.minutes.add(picker.formatTimeUnit(minute));
                                    }
                                }
                            } else if (picker.spanDay) {
                                picker.years.add(String.valueOf(picker.startYear));
                                picker.months.add(picker.formatTimeUnit(picker.startMonth));
                                for (int day = picker.startDay; day <= picker.endDay; day++) {
                                    picker.days.add(picker.formatTimeUnit(day));
                                }
                                if ((picker.scrollUnits & CustomDatePicker.SCROLL_TYPE.HOUR.value) != CustomDatePicker.SCROLL_TYPE.HOUR.value) {
                                    picker.hours.add(picker.formatTimeUnit(picker.startHour));
                                } else {
                                    for (int hour = picker.startHour; hour <= 23; hour++) {
                                        picker.hours.add(picker.formatTimeUnit(hour));
                                    }
                                }
                                if ((picker.scrollUnits & CustomDatePicker.SCROLL_TYPE.MINUTE.value) != CustomDatePicker.SCROLL_TYPE.MINUTE.value) {
                                    picker.minutes.add(picker.formatTimeUnit(picker.startMinute));
                                } else {
                                    for (int minute = picker.startMinute; minute <= 59; minute++) {
                                        picker.minutes.add(picker.formatTimeUnit(minute));
                                    }
                                }
                            } else if (picker.spanHour) {
                                picker.years.add(String.valueOf(picker.startYear));
                                picker.months.add(picker.formatTimeUnit(picker.startMonth));
                                picker.days.add(picker.formatTimeUnit(picker.startDay));
                                if ((picker.scrollUnits & CustomDatePicker.SCROLL_TYPE.HOUR.value) != CustomDatePicker.SCROLL_TYPE.HOUR.value) {
                                    picker.hours.add(picker.formatTimeUnit(picker.startHour));
                                } else {
                                    for (int hour = picker.startHour; hour <= picker.endHour; hour++) {
                                        picker.hours.add(picker.formatTimeUnit(hour));
                                    }
                                }
                                if ((picker.scrollUnits & CustomDatePicker.SCROLL_TYPE.MINUTE.value) != CustomDatePicker.SCROLL_TYPE.MINUTE.value) {
                                    picker.minutes.add(picker.formatTimeUnit(picker.startMinute));
                                } else {
                                    for (int minute = picker.startMinute; minute <= 59; minute++) {
                                        picker.minutes.add(picker.formatTimeUnit(minute));
                                    }
                                }
                            } else if (picker.spanMinute) {
                                picker.years.add(String.valueOf(picker.startYear));
                                picker.months.add(picker.formatTimeUnit(picker.startMonth));
                                picker.days.add(picker.formatTimeUnit(picker.startDay));
                                picker.hours.add(picker.formatTimeUnit(picker.startHour));
                                if ((picker.scrollUnits & CustomDatePicker.SCROLL_TYPE.MINUTE.value) != CustomDatePicker.SCROLL_TYPE.MINUTE.value) {
                                    picker.minutes.add(picker.formatTimeUnit(picker.startMinute));
                                } else {
                                    for (int minute = picker.startMinute; minute <= picker.endMinute; minute++) {
                                        picker.minutes.add(picker.formatTimeUnit(minute));
                                    }
                                }
                            }
                            // Index 0 on every wheel is the start value, so the selection begins
                            // at the picker's start time before updateScrollability runs.
                            picker.yearPicker.setData(picker.years);
                            picker.monthPicker.setData(picker.months);
                            picker.dayPicker.setData(picker.days);
                            picker.hourPicker.setData(picker.hours);
                            picker.minutePicker.setData(picker.minutes);
                            picker.yearPicker.setSelected(0);
                            picker.monthPicker.setSelected(0);
                            picker.dayPicker.setSelected(0);
                            picker.hourPicker.setSelected(0);
                            picker.minutePicker.setSelected(0);
                            picker.updateScrollability();
                            // New listeners are attached on every click and replace the ones set
                            // by earlier clicks.
                            picker.yearPicker.setOnSelectListener(new PickerYearListener(picker));
                            picker.monthPicker.setOnSelectListener(new PickerMonthListener(picker));
                            picker.dayPicker.setOnSelectListener(new PickerDayListener(picker));
                            picker.hourPicker.setOnSelectListener(new PickerHourListener(picker));
                            picker.minutePicker.setOnSelectListener(new PickerMinuteListener(picker));
                            picker.setSelectedTime("3000-01-01 00:00");
                            picker.dialog.show();
                        }
                    } else {
                        picker.initialized = false;
                    }
                }
                // This runs after the dialog is shown and also when the rebuild was skipped. The
                // last selection requested on each click is therefore currentTime, captured once
                // when initView ran.
                datePicker.setSelectedTime(currentTime);
                break;
        }
    }

    /**
     * Both accessors return the same dialog, which initView creates. stopLoading dismisses it.
     */
    public static PromptDialog getPromptDialog(WriteActivity activity) {
        return activity.promptDialog;
    }

    public static PromptDialog getPromptDialogForStop(WriteActivity activity) {
        return activity.promptDialog;
    }

    //倒计时后提交评论
    public static void submitFromTimer(WriteActivity activity) {
        // startCountdown's timer calls this with its outer activity. It sends whatever sendImgs
        // holds at that moment, so images whose upload result has not reached showImages are not
        // in the request.
        activity.submitComment();

    }

    /**
     * Built in initView with bounds from 1980 to 3000. currentTime uses the pattern "yyyy-MM-dd
     * HH:mm" in Locale.CHINA.
     */
    public CustomDatePicker datePicker;
    public String currentTime;

    //上传图片  准备
    public final void uploadImages() {

        // Cleared first so each submit rebuilds the file list from imagePaths instead of adding to
        // the last one.
        imageFiles.clear();

        HashMap<String, String> params = new HashMap<>();

        for (int i = 0; i < imagePaths.size(); i++) {
            // Skips the "无" slot. For example, imagePaths of [a, b, 无] gives two files.
            if(!imagePaths.get(i).equals("无")){
                imageFiles.add(new File(imagePaths.get(i)));
            }
        }

        Log.e("XXXXXX",""+imageFiles.size());

        // With no real path there is nothing to send, and the presenter is not called.
        if(imageFiles.size()==0){
            return;
        }

        mPresenter.uploadImages(params, imageFiles);
    }

    @Override
    public void showImages(List<SendImg> imgs) {
        // The urls wait here for the comment, which the ad's countdown sends.
        sendImgs.clear();
        sendImgs.addAll(imgs);
    }


    @Override
    public void initPresenter() {
        // mPresenter is used both by uploadImages and, through its model and mRxManage, by
        // submitComment.
        mPresenter = new PublishPresenter(this);
    }

    @Override
    public void initView() {

        setTitle("写点评");
        tv_right.setTextColor(getResources().getColor(R.color.white));
        // Created here, before any upload can call showImages, which clears and fills it.
        sendImgs=new ArrayList<>();

        // The single "无" entry is the empty slot the adapter shows. It is why submit only uploads
        // when imagePaths holds more than one entry.
        imagePaths.add("无");//默认图片为无

        promptDialog=new PromptDialog(this);

        // The adapter holds the same imagePaths list object, so onActivityResult edits it in place
        // and only calls notifyDataSetChanged.
        adapter = new WriteAdapter(this, this, imagePaths, R.layout.item_gridview);
        mScrollGridView.setAdapter(adapter);
        currentTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)).format(new Date());
        // The callback keeps only the text before the first space and parses it with "yyyy-MM".
        // Parsing stops after the month, so re-formatting leaves just year and month, and the day
        // is dropped.
        datePicker = new CustomDatePicker(this, dateTime -> {

            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
            Date date = null;
            try {
                date = sdf.parse(dateTime.split(" ")[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            selectedTime = sdf.format(date);

            selectTimeShow.setText(selectedTime);
            Log.e("XXXXXXXXXX","WWWWWWWWW"+selectedTime);

        }, "1980-01-01 00:00", "3000-01-01 00:00", "日期选择");
        // Day, hour and minute wheels and their unit labels are hidden, so only year and month can
        // be chosen, matching the "yyyy-MM" result.
        if (datePicker.initialized) {
            datePicker.toggleScrollType(CustomDatePicker.SCROLL_TYPE.HOUR, CustomDatePicker.SCROLL_TYPE.MINUTE);
            datePicker.dayPicker.setVisibility(View.GONE);
            datePicker.dayUnitView.setVisibility(View.GONE);
            datePicker.hourPicker.setVisibility(View.GONE);
            datePicker.hourUnitView.setVisibility(View.GONE);
            datePicker.minutePicker.setVisibility(View.GONE);
            datePicker.minuteUnitView.setVisibility(View.GONE);
        }
        if (datePicker.initialized) {

            // Looping is turned off on all five wheels, so scrolling stops at the first and last
            // entries instead of wrapping.
            datePicker.yearPicker.setIsLoop(false);
            datePicker.monthPicker.setIsLoop(false);
            datePicker.dayPicker.setIsLoop(false);
            datePicker.hourPicker.setIsLoop(false);
            datePicker.minutePicker.setIsLoop(false);
        }
        myEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the field's full text on each change, so the counter also updates for
                // pastes and deletions.
                mTextLenght.setText(myEditContent.getText().toString().length()+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        myRat.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // Stores the rating as text, for example 4.0f becomes "4.0", which the submit
                // check treats as filled in.
                score=rating+"";
            }
        });

    }


    //提交评论
    public final void submitComment() {

        Map<String, String> params = new HashMap<>();

        params.put("title", StringUtils.isNull(myEditTitle.getText().toString())+"");
        params.put("content", StringUtils.isNull(myEditContent.getText().toString())+"");
        // The launching intent must carry extras, or bundle is null. A missing "id" key is sent as
        // the text "null".
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        params.put("contentId",bundle.get("id")+"");
        params.put("score",score+"");
        params.put("time", selectedTime+"");
        // The user id comes from CommonUtils under the key "GUARDID", with an empty default, and
        // is sent as a string.
        params.put("userId", "" + (String) CommonUtils.get( WriteActivity.this, "GUARDID", ""));
        // Each url gets a leading comma and the first one is cut off below. Two images give
        // ",a,b", which is sent as "a,b"; no images give "". image and ossUrl keep the same order.
        String localUrls = "";
        String ossUrls = "";
        for (int i = 0; i < sendImgs.size(); i++) {
            localUrls = localUrls + "," + sendImgs.get(i).getLocalUrl();
            ossUrls = ossUrls + "," + sendImgs.get(i).getOssUrl();
        }

        params.put("image", localUrls.length()>0?localUrls.substring(1,localUrls.length()):"");
        params.put("ossUrl", ossUrls.length()>0?ossUrls.substring(1,ossUrls.length()):"");

        PublishPresenter presenter = mPresenter;
        // The request goes straight through the presenter's model. The subscription is added to
        // mRxManage with a PublishSubscriber bound to the presenter and its context.
        presenter.mRxManage.add(presenter.mModel.sendComment(params,
                new PublishSubscriber(presenter, presenter.mContext)));
    }

    //倒计时 计数后提交评论
    public final void startCountdown() {

        // The total time equals the interval, so onFinish fires once, after about one second, and
        // onTick does no work.
        countDownTimer = new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {

                submitFromTimer(WriteActivity.this);
            }
        };
        countDownTimer.start();
    }

    //  打开图片选择器
    public final void openPictureSelector() {

        // Multiple selection from one to nine images, with a camera button and preview. Cropping
        // is off and compression runs synchronously, so results carry compressed paths.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)// 主题样式设置
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 PictureConfig.MULTIPLE or 单选 PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true);          //同步true或异步false 压缩

        // Compressed copies are written under this external-storage folder, which mkdirs creates
        // first when it is absent.
        String path = Environment.getExternalStorageDirectory() + "/smart_canteen/image/";
        File file = new File(path);
        file.mkdirs();
        // forResult uses CHOOSE_REQUEST, which is the only request code onActivityResult handles.
        pictureSelectionModel
                .compressSavePath(path)// 压缩图片保存地址
                .glideOverride(160, 160)// Glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //是否授权  （相机 相册等）
    public void requestPermissionAndPick() {
        // Below Android M the permissions are granted at install, so the picker opens at once. On
        // M and above a missing grant asks for both permissions and does not open the picker in
        // that call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(BaseApplication.getAppContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //没有权限
                ActivityCompat.requestPermissions(this, permissions, 100);
            } else {
                //有权限
                openPictureSelector();
            }
        } else {
            openPictureSelector();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selections and other request codes leave imagePaths and the grid unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                // A new selection replaces the old one; the images picked before are dropped from
                // imagePaths.
                imagePaths.clear();
                for (LocalMedia media : selectedMedia) {
                    Log.e("图片-----》", media.getCompressPath());
                    imagePaths.add(media.getCompressPath());
                }
                // The "无" slot returns only while there is room, matching maxSelectNum(9). Three
                // picks give four entries; nine picks give nine entries and no slot.
                if (imagePaths.size() < 9) {
                    imagePaths.add("无");
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending countdown from calling submitComment after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showCommentResult(String msg) {
        // A success toast is shown and the screen closes; msg is not shown.
        ToastUitl.showShort(this, "发布成功!");
        finish();
    }

    @Override
    public void showCommentError(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void showUploadError(String msg) {

    }

    @Override
    public void showCreateResult(String msg) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_write;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {
        // showLoading shows nothing, so this only dismisses the dialog created in initView.
        promptDialog.dismiss();
    }

    @Override
    public void showError(String msg) {

    }

}
