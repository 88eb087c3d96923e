package com.veldevia.lorrelia.create;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.torvelio.base.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ad.loader.AdJobs;
import common.util.sp.CommonUtils;
import stubserver.Backend;

/** What the Create tab posts: a review after the rewarded ad, a route, a place's photos; and the slips the screens catch. */
@RunWith(RobolectricTestRunner.class)
public class CreateJobTest {

    @Before
    public void logIn() {
        Backend.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE).edit()
                .putString("LOGINTOKEN", "seed-token-13800000001").putString("GUARDID", "1").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aReviewWithAnImagePostsOnceAfterTheRewardedAdAndCostsATenthOfAToken() throws IOException {
        tokens().put("balance", "1.0");
        File image = pictureInPicturesFolder();
        WriteActivity page = Robolectric.buildActivity(WriteActivity.class, shop()).setup().get();
        page.myRat.setRating(4);
        page.myEditTitle.setText("古城一游");
        page.myEditContent.setText("街巷安静，小吃地道，值得一去。");
        pickTheImage(page, page.mScrollGridView);
        page.findViewById(R.id.btn_select_time).performClick();
        page.datePicker.dialog.findViewById(R.id.tv_confirm).performClick();
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, page.selectTimeShow.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.btn_submit_write).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.goto_text).performClick();
        AdJobs.waitFor(() -> adClose() != null);
        assertTrue(reviews().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        adClose().performClick();
        AdJobs.waitFor(page::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> reviews = reviews();
        assertEquals(1, reviews.size());
        Map<String, Object> review = reviews.get(0);
        assertEquals(List.of("7", "4.0", "古城一游", month, "旅行者"),
                List.of(review.get("objId"), review.get("score"), review.get("title"), review.get("time"), review.get("nickName")));
        Map<String, Object> upload = Backend.table("uploads").get(0);
        assertEquals("https://api.app-server.example/uploads/" + upload.get("id"), review.get("image"));
        assertArrayEquals(Files.readAllBytes(image.toPath()), (byte[]) upload.get("bytes"));
        assertEquals("0.9", tokens().get("balance"));
    }

    @Test
    public void aRouteIsPostedWithItsImageTheCityAndTheCoordinates() throws IOException {
        pictureInPicturesFolder();
        SendLineActivity page = Robolectric.buildActivity(SendLineActivity.class, shop()).setup().get();
        page.myEditTitle.setText("古城半日线");
        page.myEditContent.setText("北门进，老街，钟楼，南门出。");
        pickTheImage(page, page.mScrollGridView);
        page.findViewById(R.id.publish).performClick();
        AdJobs.waitFor(page::isFinishing);

        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());
        Map<String, Object> route = Backend.find("contents", "title", "古城半日线");
        String upload = "https://api.app-server.example/uploads/" + Backend.table("uploads").get(0).get("id");
        assertEquals(List.of(upload), route.get("imageList"));
        assertEquals(List.of("7", CommonUtils.get(page, "CITYNAME", ""), CommonUtils.get(page, "LATITUDE", ""), CommonUtils.get(page, "LONGITUDE", "")),
                List.of(route.get("objId"), route.get("address"), route.get("latitude"), route.get("longitude")));
    }

    @Test
    public void aPlacesPhotosArePostedWithTheirCaption() throws IOException {
        pictureInPicturesFolder();
        AddImgActivity page = Robolectric.buildActivity(AddImgActivity.class, shop()).setup().get();
        page.myEditContent.setText("钟楼的黄昏");
        pickTheImage(page, page.mScrollGridView);
        page.findViewById(com.od.R.id.id_comment).performClick();
        AdJobs.waitFor(page::isFinishing);

        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());
        Map<String, Object> photos = Backend.find("contents", "content", "钟楼的黄昏");
        assertEquals("7", photos.get("objId"));
        assertEquals("https://api.app-server.example/uploads/" + Backend.table("uploads").get(0).get("id"), photos.get("image"));
    }

    @Test
    public void aShortReviewAndARouteWithoutAnImageAreStoppedWithAMessage() {
        WriteActivity review = Robolectric.buildActivity(WriteActivity.class, shop()).setup().get();
        review.myRat.setRating(3);
        review.myEditContent.setText("还不错");
        review.findViewById(R.id.btn_submit_write).performClick();
        assertEquals("评论字数在10~200字之间!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        SendLineActivity route = Robolectric.buildActivity(SendLineActivity.class, shop()).setup().get();
        route.myEditTitle.setText("没有图的路线");
        route.findViewById(R.id.publish).performClick();
        assertEquals("请至少上传一张图片!", ShadowToast.getTextOfLatestToast());
        assertFalse(route.isFinishing());
        assertTrue(Backend.table("contents").stream().noneMatch(row -> "没有图的路线".equals(row.get("title"))));
    }

    /** The extras a shop's row in SelectActivity hands on. */
    static Intent shop() {
        return new Intent().putExtra("id", "7").putExtra("Name", "古城").putExtra("address", "古城路1号");
    }

    /** The reviews of the shop these tests write about. */
    static List<Map<String, Object>> reviews() {
        return Backend.table("comments").stream().filter(row -> "7".equals(String.valueOf(row.get("objId")))).collect(Collectors.toList());
    }

    /** The seed user's 通证 balance row. */
    static Map<String, Object> tokens() {
        Map<String, Object> row = Backend.table("balances").stream()
                .filter(b -> "1".equals(String.valueOf(b.get("userId"))) && "1".equals(String.valueOf(b.get("type")))).findFirst().orElse(null);
        if (row == null) {
            row = new LinkedHashMap<>(Map.of("userId", 1L, "type", 1L, "balance", "0"));
            Backend.table("balances").add(row);
        }
        return row;
    }

    /** A small photo in the external Pictures folder, where the picker looks. */
    static File pictureInPicturesFolder() throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File image = new File(folder, "oldtown.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return image;
    }

    /** Taps the grid's add slot, picks the one image in the picker, taps done and hands the answer back. */
    static void pickTheImage(Activity page, GridView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_write_select).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, open).setup().get();
        GridView images = find(picker.getWindow().getDecorView(), GridView.class);
        images.performItemClick(null, 0, 0);
        find(picker.getWindow().getDecorView(), TextView.class, "完成(1/9)").performClick();
        shadowOf(page).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The stand-in ad's close control, once the ad shows. */
    static View adClose() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), TextView.class, "Close");
    }

    static <T extends View> T find(View view, Class<T> type, String... text) {
        if (type.isInstance(view) && (text.length == 0 || ((TextView) view).getText().toString().equals(text[0]))) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
