/*
 * Opens MainActivity after a login and checks the home page fragment. It covers the default and
 * located city's lists, load-more and refresh, the real-name prompt, picking a city, the links out
 * of each section and the update download. The @Before builds MainActivity once per test and keeps
 * the controller for pause and resume. It takes fragment 0 as the HomePageFragment and waits for a
 * community title, so every test starts after the first answers have shown. The city is shared
 * through preferences read with Jobs.pref: location and the city screen write it, and the home
 * page reloads from it when resumed.
 */
package com.veldevia.lorrelia.homepage;

import static com.veldevia.lorrelia.Jobs.allow;
import static com.veldevia.lorrelia.Jobs.find;
import static com.veldevia.lorrelia.Jobs.next;
import static com.veldevia.lorrelia.Jobs.pref;
import static com.veldevia.lorrelia.Jobs.texts;
import static com.veldevia.lorrelia.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.od.R;
import com.veldevia.lorrelia.Jobs;
import com.veldevia.lorrelia.MainActivity;
import com.veldevia.lorrelia.create.SelectActivity;
import com.ycbjie.ycupdatelib.PermissionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.content.RealNameDialog;
import stubserver.Backend;

/** The home page of the logged-in user, started as MainActivity shows it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomePageJobTest {

    /**
     * Kept so tests can pause and resume Main, which is when the home page rereads the chosen
     * city.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private HomePageFragment home;

    @Before
    public void openTheHomePage() {
        // MyApp's own start had no location permission yet: its fix failed.
        Jobs.logIn();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The first fragment in Main's manager is taken as the home page, and the cast throws if
        // it is anything else.
        home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        // Waiting for this community title means the page's first answers have been shown before
        // any test acts.
        waitFor(() -> texts(main).contains("外滩夜景"));
    }

    private List<String> hotScenes() {
        // Collects the attraction names in list order so a city's expected places can be compared
        // with one equals.
        List<String> names = new ArrayList<>();
        home.attractionsList.forEach(scene -> names.add(scene.getName()));
        return names;
    }

    @Test
    public void theLocatedCitysPlacesShowAndLoadMoreEnds() {
        assertTrue(texts(main).containsAll(List.of("景点", "酒店", "美食", "购物", "故宫博物院", "北京饭店", "西湖边的傍晚", "故宫半日游路线")));
        // Before any location result, the general lists show and the switch button keeps its label
        // 切换.
        assertEquals("切换", home.tv_switch.getText().toString());
        assertEquals(8, home.attractionsList.size());

        // Granting the permission lets location resolve, after which the switch button shows 北京市.
        allow(main);
        waitFor(() -> home.tv_switch.getText().toString().equals("北京市"));
        // Pause and resume make the page reload for the saved city. CITYID becomes "1" and the
        // attractions narrow to three.
        controller.pause().resume();
        waitFor(() -> pref("CITYID").equals("1") && hotScenes().equals(List.of("故宫博物院", "颐和园", "八达岭长城")));
        assertEquals("北京饭店", home.hotelList.get(0).getName());

        // Scrolls the content down first so the upward drag counts as load-more, which then
        // reaches the end message.
        home.mRefreshLayout.getChildAt(0).scrollTo(0, Integer.MAX_VALUE);
        Jobs.drag(home.mRefreshLayout, -800);
        waitFor(() -> texts(main).contains("没有更多数据了"));
    }

    @Test
    public void refreshingAsksAnUnverifiedUserForTheirRealName() {
        // Adds a post by user 1 so the refresh has a new title that must appear.
        Map<String, Object> post = new HashMap<>(Map.of("userId", 1L, "nickName", "旅行者", "title", "颐和园划船", "createTime", "2024-05-08 10:00"));
        Backend.insert("contents", post);

        // A downward drag refreshes. The test waits for both the new post and a RealNameDialog,
        // because the prompt appears for an unverified user when refreshing.
        Jobs.drag(home.mRefreshLayout, 800);
        waitFor(() -> texts(main).contains("颐和园划船") && ShadowDialog.getLatestDialog() instanceof RealNameDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Tapping tv_real_name dismisses the prompt, and RealNameActivity must be the next screen
        // started.
        prompt.findViewById(R.id.tv_real_name).performClick();

        assertFalse(prompt.isShowing());
        next(main, RealNameActivity.class);
    }

    @Test
    public void aCityPickedFromTheListReloadsTheHomePage() {
        for (String name : List.of("香港", "澳门")) {
            // Both cities share the pinyin "#" and the same coordinates, so only the server's
            // order separates them.
            Backend.insert("cities", new HashMap<>(Map.of("name", name, "pinyin", "#", "latitude", 22.2, "longitude", 113.9)));
        }
        // The switch button starts CitySelectActivity, which Jobs.follow builds from Main's
        // started intent.
        home.tv_switch.performClick();
        CitySelectActivity cities = Jobs.follow(main, CitySelectActivity.class);
        // the lettered list is made when the answer comes
        waitFor(() -> cities.listView != null && texts(cities.listView).contains("成都市"));
        // Letter headers come before their cities, with letters in order, so the first seven rows
        // interleave headers and names.
        assertEquals(List.of("B", "北京市", "C", "成都市", "重庆市", "G", "广州市"), texts(cities.listView).subList(0, 7));
        // "#" comes last, its cities in the server's order as within each letter
        assertEquals(List.of("香港", "澳门"), List.of(cities.sortedCities.get(10).getName(), cities.sortedCities.get(11).getName()));
        // The recycler view holds its own city set, separate from the lettered list.
        assertTrue(texts(cities.mRecyclerView).containsAll(List.of("北京市", "上海市", "杭州市")));

        ListView lettered = cities.listView;
        // find returns the name's text view. Its parent is the row the ListView tracks, so
        // performItemClick passes the correct position to the item listener.
        View chengdu = (View) find(lettered, "成都市").getParent();
        lettered.performItemClick(chengdu, lettered.getPositionForView(chengdu), 0);
        // Picking closes the screen at once and stores the name and id as strings, with "4" for
        // 成都市.
        assertTrue(cities.isFinishing());
        assertEquals("成都市", pref("CITYNAME"));
        assertEquals("4", pref("CITYID"));

        // The home page takes the new city only on resume, so the switch text and attractions
        // change after this.
        controller.pause().resume();
        assertEquals("成都市", home.tv_switch.getText().toString());
        waitFor(() -> hotScenes().equals(List.of("大熊猫繁育研究基地")));
    }

    @Test
    public void eachPartOpensItsScreen() {
        // The 酒店 cell's parent holds the clickable child found by its numeric id. The click starts
        // SelectActivity with SelectType "4" and cateId "2" as Strings.
        View hotels = (View) find(home.gridView, "酒店").getParent();
        hotels.findViewById(2131230953).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("4", category.getStringExtra("SelectType"));
        assertEquals("2", category.getStringExtra("cateId"));

        find(main, "搜索").performClick();
        // Search opens SelectActivity with type "0", and 更多 opens ContentActivity.
        assertEquals("0", next(main, SelectActivity.class).getStringExtra("SelectType"));
        find(main, "更多").performClick();
        next(main, ContentActivity.class);
        ((View) find(home.rv_attractions, "故宫博物院").getParent()).performClick();
        // An attraction row opens with productId "1" and a hotel's booking button with "4", each
        // as a String extra.
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("productId"));
        find(home.rv_hotel, "立即预订").performClick();
        assertEquals("4", shadowOf(main).getNextStartedActivity().getStringExtra("productId"));
        ((View) find(home.rv_community, "外滩夜景").getParent().getParent()).performClick();
        // The community title's grandparent is the clickable card, and it opens post "3".
        assertEquals("3", next(main, CommunityActivity.class).getStringExtra("id"));
    }

    @Test
    public void aNewerVersionIsDownloadedFromTheServersAddress() {
        // Skips earlier started intents until the library's PermissionActivity request appears. If
        // the queue runs out first, getNextStartedActivity returns null and the loop throws.
        Intent ask;
        do {
            ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (ask.getComponent() == null || !ask.getComponent().getClassName().equals(PermissionUtils.PermissionActivity.class.getName()));
        // Granting the permission inside that activity lets the update check continue, which shows
        // a DialogFragment tagged UpdateFragment.
        allow(Robolectric.buildActivity(PermissionUtils.PermissionActivity.class, ask).setup().get());

        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("UpdateFragment") != null);
        // The dialog has its own window, so its texts are read from that window's decor view, not
        // from Main's view tree.
        View update = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UpdateFragment")).getDialog().getWindow().getDecorView();
        assertTrue(texts(update).contains("新版本 V2"));
        find(update, "立即更新").performClick();
        // the update library's stand-in fetches the address the app gave it
        waitFor(() -> texts(update).contains("下载完成"));
    }
}
