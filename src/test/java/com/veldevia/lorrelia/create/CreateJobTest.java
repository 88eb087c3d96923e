/*
 * Builds WriteActivity, SendLineActivity and AddImgActivity from the extras of one shop, fills in
 * their fields, adds a picture through the grid's last slot and Jobs.pick, then taps publish. Each
 * test then reads what reached the Backend tables: comments, contents, uploads and balances. The
 * review runs through a confirm dialog and a rewarded ad, and it is sent twice: once to see it
 * refused for a low balance and once to see it accepted and charged. The helpers at the bottom
 * share a shop id of 7, which every assertion on objId relies on.
 */
package com.veldevia.lorrelia.create;

import static com.veldevia.lorrelia.Jobs.tap;
import static com.veldevia.lorrelia.Jobs.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.torvelio.base.R;
import com.veldevia.lorrelia.Jobs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ad.loader.AdJobs;
import stubserver.Backend;

/** What the Create tab posts: a review after the rewarded ad, a route, a place's photos; and the slips the screens catch. */
@RunWith(RobolectricTestRunner.class)
public class CreateJobTest {

    @Before
    public void logIn() {
        Jobs.logIn();
        // The permission is granted before any page is built, so each page runs with storage write
        // permission from its start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aReviewWithAnImagePostsOnceAfterTheRewardedAdAndCostsATenthOfAToken() throws IOException {
        // 0.05 is below the 0.1 that a review costs, so the first attempt is refused.
        tokens().put("balance", "0.05");
        File image = Jobs.picture();
        WriteActivity page = Robolectric.buildActivity(WriteActivity.class, shop()).setup().get();
        page.myRat.setRating(4);
        page.myEditTitle.setText("古城一游");
        page.myEditContent.setText("街巷安静，小吃地道，值得一去。");
        addTheImage(page, page.mScrollGridView);
        tap(page, R.id.btn_select_time);
        // The date picker's default is confirmed unchanged, so the field shows the current year
        // and month, for example "2020-03".
        tap(page.datePicker.dialog.findViewById(R.id.tv_confirm));
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, page.selectTimeShow.getText().toString());

        submitThroughTheAd(page);
        // too few tokens: the review is refused, and the page stays for another try
        Jobs.toast("通证余额不足");
        assertTrue(reviews().isEmpty());
        // With 1.0, the 0.1 charge leaves exactly the "0.9" that is asserted at the end.
        tokens().put("balance", "1.0");
        submitThroughTheAd(page);
        waitFor(page::isFinishing);
        Jobs.toast("发布成功!");
        List<Map<String, Object>> reviews = reviews();
        assertEquals(1, reviews.size());
        Map<String, Object> review = reviews.get(0);
        // The rating of 4 is stored as "4.0", objId comes from shop()'s id, and nickName is the
        // seed user's name.
        assertEquals(List.of("7", "4.0", "古城一游", month, "旅行者"),
                List.of(review.get("objId"), review.get("score"), review.get("title"), review.get("time"), review.get("nickName")));
        // each try uploads the image; the review holds the second upload alone
        Map<String, Object> upload = Backend.table("uploads").get(1);
        assertEquals("https://api.app-server.example/uploads/" + upload.get("id"), review.get("image"));
        // The uploaded bytes must match the picture file on disk byte for byte.
        assertArrayEquals(Files.readAllBytes(image.toPath()), (byte[]) upload.get("bytes"));
        assertEquals("0.9", tokens().get("balance"));
    }

    /** Submits the review, confirms, and closes the rewarded ad at its end; the page sends it a second later. */
    private static void submitThroughTheAd(WriteActivity page) {
        tap(page, R.id.btn_submit_write);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.goto_text));
        // Waits until the ad's dialog offers a Close view.
        waitFor(() -> Jobs.inDialog("Close") != null);
        // Nothing has been posted while the ad is still showing.
        assertTrue(reviews().isEmpty());
        // the image's upload has come back while the ad showed
        Jobs.quiet();
        AdJobs.videoEnds();
        tap(Jobs.inDialog("Close"));
        // One second of idle time covers the delay after the close, before the page sends the
        // review.
        Jobs.idleFor(1);
        Jobs.loaded();
    }

    @Test
    public void aRouteIsPostedWithItsImageTheCityAndTheCoordinates() throws IOException {
        Jobs.picture();
        SendLineActivity page = Robolectric.buildActivity(SendLineActivity.class, shop()).setup().get();
        page.myEditTitle.setText("古城半日线");
        page.myEditContent.setText("北门进，老街，钟楼，南门出。");
        addTheImage(page, page.mScrollGridView);
        tap(page, R.id.publish);
        waitFor(page::isFinishing);
        Jobs.toast("发布成功!");
        Map<String, Object> route = Backend.find("contents", "title", "古城半日线");
        // get(0) is correct only because this test uploads a single image.
        String upload = "https://api.app-server.example/uploads/" + Backend.table("uploads").get(0).get("id");
        assertEquals(List.of(upload), route.get("imageList"));
        // The city and coordinates come from the saved preferences, not from the address extra.
        assertEquals(List.of("7", Jobs.pref("CITYNAME"), Jobs.pref("LATITUDE"), Jobs.pref("LONGITUDE")),
                List.of(route.get("objId"), route.get("address"), route.get("latitude"), route.get("longitude")));
    }

    @Test
    public void aPlacesPhotosArePostedWithTheirCaption() throws IOException {
        Jobs.picture();
        AddImgActivity page = Robolectric.buildActivity(AddImgActivity.class, shop()).setup().get();
        page.myEditContent.setText("钟楼的黄昏");
        addTheImage(page, page.mScrollGridView);
        tap(page, com.od.R.id.id_comment);
        waitFor(page::isFinishing);
        Jobs.toast("发布成功!");
        Map<String, Object> photos = Backend.find("contents", "content", "钟楼的黄昏");
        assertEquals("7", photos.get("objId"));
        assertEquals("https://api.app-server.example/uploads/" + Backend.table("uploads").get(0).get("id"), photos.get("image"));
    }

    @Test
    public void aShortReviewAndARouteWithoutAnImageAreStoppedWithAMessage() {
        WriteActivity review = Robolectric.buildActivity(WriteActivity.class, shop()).setup().get();
        review.myRat.setRating(3);
        review.myEditContent.setText("还不错");
        tap(review, R.id.btn_submit_write);
        Jobs.toast("评论字数在10~200字之间!");
        // "还不错" is 3 characters, fewer than 10, so the length check stops the review before any
        // confirm dialog opens.
        assertEquals(null, ShadowDialog.getLatestDialog());

        SendLineActivity route = Robolectric.buildActivity(SendLineActivity.class, shop()).setup().get();
        route.myEditTitle.setText("没有图的路线");
        tap(route, R.id.publish);
        Jobs.toast("请至少上传一张图片!");
        assertFalse(route.isFinishing());
        // No row with that title reached the contents table.
        assertTrue(Backend.table("contents").stream().noneMatch(row -> "没有图的路线".equals(row.get("title"))));
    }

    /** The extras a shop's row in SelectActivity hands on. */
    static Intent shop() {
        return new Intent().putExtra("id", "7").putExtra("Name", "古城").putExtra("address", "古城路1号");
    }

    /** The reviews of the shop these tests write about. */
    static List<Map<String, Object>> reviews() {
        // String.valueOf lets the match work whether objId is stored as a String or as a number.
        return Backend.table("comments").stream().filter(row -> "7".equals(String.valueOf(row.get("objId")))).collect(Collectors.toList());
    }

    /** The seed user's 通证 balance row. */
    static Map<String, Object> tokens() {
        // The row wanted is user 1's balance of type 1.
        Map<String, Object> row = Backend.table("balances").stream()
                .filter(b -> "1".equals(String.valueOf(b.get("userId"))) && "1".equals(String.valueOf(b.get("type")))).findFirst().orElse(null);
        if (row == null) {
            // Map.of cannot be changed, so it is copied into a LinkedHashMap. The same row object
            // goes into the table, so later puts on the returned map change what Backend holds.
            row = new LinkedHashMap<>(Map.of("userId", 1L, "type", 1L, "balance", "0"));
            Backend.table("balances").add(row);
        }
        return row;
    }

    /** Taps the grid's add slot and picks the photo. */
    static void addTheImage(Activity page, GridView grid) {
        // Measuring and laying out at 1080x1920 makes the GridView create its child views; without
        // a layout it has no children, and getChildAt would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // The last child is the add slot; any photos already added sit before it.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_write_select).performClick();
        Jobs.pick(page);
    }
}
