/*
 * Starts each screen the home page leads to directly, with the extras its caller sends, and checks
 * it against the Backend. It covers product search and paging, category lists, a shop's details
 * and comments, and the community list with one post. It also covers real-name binding through
 * Alipay and WeChat, and the settings version check. Every test logs in first. The select helper
 * builds a list screen and waits for its first items, and clickRow clicks the row holding a given
 * text. Tests change Backend rows beforehand to shape the answers, then read results from public
 * activity fields and from those rows.
 */
package com.veldevia.lorrelia.homepage;

import static com.veldevia.lorrelia.Jobs.allow;
import static com.veldevia.lorrelia.Jobs.next;
import static com.veldevia.lorrelia.Jobs.start;
import static com.veldevia.lorrelia.Jobs.texts;
import static com.veldevia.lorrelia.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.od.R;
import com.veldevia.lorrelia.Jobs;
import com.veldevia.lorrelia.create.SelectActivity;
import com.veldevia.lorrelia.create.SendLineActivity;
import com.veldevia.lorrelia.create.WriteActivity;
import com.veldevia.lorrelia.mine.SettingActivity;
import com.veldevia.lorrelia.wxapi.WXEntryActivity;
import com.ycbjie.ycupdatelib.PermissionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Backend;

/** The screens the home page leads to, each started as its caller starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensJobTest {

    /**
     * The auth code the Alipay binding stores on the user. The refusal test gives it to another
     * user first so that binding clashes.
     */
    private static final String ALIPAY_CODE = "ali_YOUR_APP_ID_auth_user";

    @Before
    public void logIn() {
        Jobs.logIn();
    }

    private static SelectActivity select(String type, String cateId) {
        // Passes the list type and category as String extras, where cateId may be null. It returns
        // only once the first page has items.
        SelectActivity list = start(SelectActivity.class, new Intent().putExtra("SelectType", type).putExtra("cateId", cateId));
        waitFor(() -> !list.items.isEmpty());
        return list;
    }

    private static void clickRow(Activity page, String name) {
        ((View) Jobs.find(page, name).getParent().getParent()).performClick();
    }

    @Test
    public void searchingPagesThroughProductsAndARowOpensItsShop() {
        // Type "0" with no category pages through all products ten at a time. The list goes from
        // 10 to 15, and a third pull shows the end text, so the list stops at 15.
        SelectActivity search = select("0", null);
        assertEquals(10, search.items.size());
        // Scrolling to the last row first makes the upward drag count as load-more.
        search.mRecyclerView.scrollToPosition(9);
        Jobs.drag(search.mRefreshLayout, -800);
        waitFor(() -> search.items.size() == 15);
        search.mRecyclerView.scrollToPosition(14);
        Jobs.drag(search.mRefreshLayout, -800);
        assertTrue(texts(search).contains("没有更多数据了"));

        // Searching 西湖 replaces the list with its 4 matches. Rows show the name, English name and
        // address.
        search.id_EditText.setText("西湖");
        search.search_In.performClick();
        waitFor(() -> search.items.size() == 4);
        assertTrue(texts(search).containsAll(List.of("西湖", "West Lake", "杭州市西湖区龙井路1号", "灵隐寺", "西湖国宾馆")));
        clickRow(search, "西湖国宾馆");
        Intent shop = shadowOf(search).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), shop.getComponent().getClassName());
        // The shop opens with productId "12" as a String extra.
        assertEquals("12", shop.getStringExtra("productId"));

        // a new search after the end pages on again
        search.id_EditText.setText("");
        // The empty search starts again from page one, so load-more works after the earlier end.
        search.search_In.performClick();
        waitFor(() -> search.items.size() == 10);
        search.mRecyclerView.scrollToPosition(9);
        Jobs.drag(search.mRefreshLayout, -800);
        waitFor(() -> search.items.size() == 15);
    }

    @Test
    public void aCategoryListsItsProductsAndEachListTypeGoesOn() {
        // Type "4" with cateId "2" lists the hotels in this order, and 和平饭店 opens as product "9".
        SelectActivity hotels = select("4", "2");
        assertEquals(List.of("北京饭店", "和平饭店", "西湖国宾馆"), List.of(hotels.items.get(0).getName(), hotels.items.get(1).getName(), hotels.items.get(2).getName()));
        clickRow(hotels, "和平饭店");
        assertEquals("9", next(hotels, ShopDetailsActivity.class).getStringExtra("productId"));

        // Type "1" rows pass the product name as Name to the next screen, while type "2" rows open
        // SendLineActivity.
        SelectActivity review = select("1", null);
        clickRow(review, "故宫博物院");
        assertEquals("故宫博物院", shadowOf(review).getNextStartedActivity().getStringExtra("Name"));
        SelectActivity route = select("2", null);
        clickRow(route, "故宫博物院");
        assertEquals(SendLineActivity.class.getName(), shadowOf(route).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShopShowsItsDetailsAndTheCommentsPostedSoFar() {
        // The comment's objId "1" matches the shop opened below, and every field, score included,
        // is a String.
        Map<String, Object> comment = new HashMap<>(Map.of("objId", "1", "userId", "1", "nickName", "旅行者", "score", "3.0",
                "createTime", "2024-05-09 08:00", "content", "清晨人少，适合拍照。"));
        Backend.insert("comments", comment);

        // Copies imagesList into a new list, doubles it and writes it back. The shop then receives
        // more pictures than its three image slots.
        List<Object> images = new ArrayList<>((List<?>) Backend.find("products", "id", 1).get("imagesList"));
        images.addAll(images);
        Backend.find("products", "id", 1).put("imagesList", images);
        ShopDetailsActivity shop = start(ShopDetailsActivity.class, new Intent().putExtra("productId", "1"));
        // the details and the comments come in two answers
        waitFor(() -> texts(shop).containsAll(List.of("故宫博物院", "The Palace Museum", "北京市东城区景山前街4号", "4.0", "3",
                "宫殿宏伟，建议提前在网上预约门票。", "清晨人少，适合拍照。")));
        // The rating bar shows the product's score of 4.0, within 0.01.
        assertEquals(4.0f, shop.my_rat.getRating(), 0.01f);
        // four pictures: the first three show
        waitFor(() -> shop.showDetails_Img_Three.getDrawable() != null);

        // Writing a comment passes the shop's name as Name to WriteActivity.
        shop.findViewById(R.id.rl_writeComments).performClick();
        Intent write = shadowOf(shop).getNextStartedActivity();
        assertEquals(WriteActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("故宫博物院", write.getStringExtra("Name"));
    }

    @Test
    public void theCommunityListsPostsNewestFirstAndOpensOne() {
        ContentActivity community = start(ContentActivity.class, null);
        waitFor(() -> texts(community).contains("故宫半日游路线"));
        List<String> titles = texts(community);
        // The order check compares positions in the page's texts, which holds only because both
        // titles appear once.
        assertTrue(titles.indexOf("外滩夜景") < titles.indexOf("西湖边的傍晚"));

        clickRow(community, "西湖边的傍晚");
        // The post screen is built from the started intent and loads its text and three images
        // itself.
        CommunityActivity post = Jobs.follow(community, CommunityActivity.class);
        waitFor(() -> texts(post).contains("断桥到白堤一路走走停停，日落时分最美。"));
        assertEquals(3, post.imageList.size());
    }

    @Test
    public void bindingAlipayThenWeChatMakesTheUserVerified() {
        RealNameActivity page = start(RealNameActivity.class, null);
        // Binding Alipay stores the code and sets checkStatus to 2, a Long in the users row, then
        // closes the page.
        page.aliPayRealName.performClick();
        waitFor(page::isFinishing);
        Map<String, Object> user = Backend.find("users", "id", 1);
        assertEquals(ALIPAY_CODE, user.get("alipay"));
        assertEquals(2L, user.get("checkStatus"));

        // A second page, with its own controller kept for pause and resume, shows Alipay as bound
        // and offers WeChat.
        ActivityController<RealNameActivity> controller = Robolectric.buildActivity(RealNameActivity.class).setup();
        RealNameActivity again = controller.get();
        waitFor(() -> again.aliPayIsRealName.getVisibility() == View.VISIBLE);
        assertTrue(texts(again).contains("绑定微信"));
        // The WeChat tap goes through WXEntryActivity. The resume afterwards is when the page
        // finishes the binding and closes.
        again.weChatRealName.performClick();
        Jobs.follow(again, WXEntryActivity.class);
        controller.pause().resume();
        waitFor(again::isFinishing);
        assertEquals("wx__snsapi_userinfo_wechat_sdk_demo_test", user.get("wechat"));
    }

    @Test
    public void anAlipayAccountBoundToAnotherUserIsRefused() {
        // Gives another user the same code, so user 1's binding is refused with a toast, the page
        // stays open and no alipay value is stored.
        Backend.insert("users", new HashMap<>(Map.of("phone", "13800000002", "token", "other", "alipay", ALIPAY_CODE)));
        RealNameActivity page = start(RealNameActivity.class, null);
        page.aliPayRealName.performClick();
        Jobs.toast("该支付宝已绑定其他账号!");
        assertFalse(page.isFinishing());
        assertEquals("", Backend.find("users", "id", 1).getOrDefault("alipay", ""));
    }

    @Test
    public void settingsSayTheAppIsUpToDate() {
        // Setting the server's version to "1" makes the check find nothing newer, while the screen
        // shows its own version as 1.0.
        Backend.find("versions", "id", 1).put("version", "1");
        SettingActivity settings = start(SettingActivity.class, null);
        assertEquals("1.0", settings.tv_Version.getText().toString());

        settings.findViewById(R.id.version).performClick();
        // The version row first asks for permission through PermissionActivity. The check and its
        // toast come only after that is allowed.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionUtils.PermissionActivity.class.getName(), ask.getComponent().getClassName());
        allow(Robolectric.buildActivity(PermissionUtils.PermissionActivity.class, ask).setup().get());
        Jobs.toast("当前已是最新版本!");
    }
}
