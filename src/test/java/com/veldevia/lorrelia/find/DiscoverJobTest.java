/*
 * Runs the Discover tab under Robolectric against the Backend tables. Each test logs in, builds
 * MainActivity or a detail screen, and acts through taps, drags and clicks. It then waits with
 * waitFor until asynchronous answers land in the fragments' and activities' public fields. Those
 * fields include FindFragment.titles, FoundItemFragment.list and FindDetailsActivity.tv_likeNum,
 * so renaming them breaks these tests. Apart from the login and the rows a test adds, the expected
 * titles and counts come from data the Backend already holds. The row helper lays out a
 * RecyclerView so that a given position has a view holder to click.
 */
package com.veldevia.lorrelia.find;

import static com.veldevia.lorrelia.Jobs.tap;
import static com.veldevia.lorrelia.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.od.R;
import com.veldevia.lorrelia.Jobs;
import com.veldevia.lorrelia.MainActivity;
import com.veldevia.lorrelia.mine.MyGetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Backend;

/** The Discover tab: the lists, an article's likes and collection, and my collections. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobTest {

    @Before
    public void logIn() {
        // Runs before every test, so each screen below is built only after Jobs.logIn has run.
        Jobs.logIn();
    }

    @Test
    public void theTabShowsTheTopStripATabPerCategoryAndPagesThatPullsLoadAndRefresh() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 of the tab bar is Discover, and tapping it makes tabs.get(1).fragment the
        // FindFragment cast on the next line.
        tap(MainActivity.mMainTabBar.getChildAt(1));
        FindFragment find = (FindFragment) MainActivity.mMainTabBar.tabs.get(1).fragment;
        // Waits for both the image strip and the category titles because they fill separately, and
        // checking only one could read the other while it is still empty.
        waitFor(() -> find.imageList.size() == 3 && find.titles.size() == 3);
        assertEquals(List.of("攻略", "美食", "摄影"), find.titles);
        // fragmentList follows the title order, so index 0 is the page for the first title and
        // holds its first 20 items.
        FoundItemFragment guides = (FoundItemFragment) find.fragmentList.get(0);
        waitFor(() -> guides.list.size() == 20);

        // A negative drag pulls up to load more. The list grows from 20 to 22, so this category's
        // next page holds two items, and the last one is checked by title.
        Jobs.drag(find.mRefreshLayout, -600);
        waitFor(() -> guides.list.size() == 22);
        assertEquals("火车慢旅行", guides.list.get(21).getTitle());
        // A positive drag pulls down to refresh. This replaces the list with the first 20 items
        // rather than appending to it.
        Jobs.drag(find.mRefreshLayout, 600);
        waitFor(() -> guides.list.size() == 20);

        // The row at position 7 is read as laid out, so the follower count is checked as its
        // formatted text, not the raw number.
        View row = row(guides.recyclerView, 7);
        assertEquals("峡谷漂流须知", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1.09w", ((TextView) row.findViewById(R.id.tv_follow_num)).getText().toString());
        // Clicking rl_click starts the article screen. Its id travels as a String extra and
        // isPraise as an int extra, so each is read with the matching getter.
        row.findViewById(R.id.rl_click).performClick();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals("8", article.getStringExtra("id"));
        assertEquals(296, article.getIntExtra("isPraise", 0));

        // The image strip's second picture opens article 23, and the gift icon opens
        // MyGetActivity.
        row(find.rv_image, 1).findViewById(R.id.iv_image).performClick();
        assertEquals("23", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        main.findViewById(R.id.iv_gift).performClick();
        assertEquals(MyGetActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCategoryPagesComeBackWhenTheScreenIsRecreated() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        tap(MainActivity.mMainTabBar.getChildAt(1));
        FindFragment find = (FindFragment) MainActivity.mMainTabBar.tabs.get(1).fragment;
        waitFor(() -> find.titles.size() == 3);
        // recreate destroys and rebuilds the activity, so the loop below reads fragments the
        // FragmentManager restored, not the ones made before.
        screen.recreate();
        Jobs.loaded();
        List<Object> types = new ArrayList<>();
        // Walks each top-level fragment's children. Every child must be a FoundItemFragment or the
        // cast throws, and their categoryIds must come out in order.
        for (Fragment tab : screen.get().getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                types.add(((FoundItemFragment) page).categoryId);
            }
        }
        // List.of(1, 2, 3) holds Integers, so categoryId must box to Integer; a long or String id
        // would not be equal.
        assertEquals(List.of(1, 2, 3), types);
    }

    @Test
    public void anArticleIsLikedAndUnlikedCollectedAndUncollected() {
        // The user already likes the article, so both of the page's answers show: the server's
        // count (37 plus this like) replaces the list's, and the liked colour comes on.
        Map<String, Object> article = Backend.find("articles", "id", 1);
        Backend.table("likes").add(new LinkedHashMap<>(Map.of("userId", 1L, "objId", 1L)));
        // praiseCount is stored as a Long, which is why the asserts below compare it with 37L and
        // 38L.
        article.put("praiseCount", 38L);
        // The id goes in as a String and the url is taken from the article row, matching what the
        // list screen sends.
        Intent open = new Intent().putExtra("id", "1").putExtra("title", "古城一日游路线")
                .putExtra("url", (String) article.get("url")).putExtra("isPraise", 0);
        FindDetailsActivity page = Robolectric.buildActivity(FindDetailsActivity.class, open).setup().get();
        // the page colours a like or collection when the server's answer comes
        int liked = page.getResources().getColor(2131034600);
        int unliked = page.getResources().getColor(2131034155);
        // Both the count and the colour come from the server's answer, not the intent, so the test
        // waits until both have changed.
        waitFor(() -> "38".equals(page.tv_likeNum.getText().toString()) && page.likeTxt.getCurrentTextColor() == liked);

        // Unliking changes the count at once, while the colour waits on the answer. The Backend
        // count and the removed likes row show the change was stored.
        tap(page, R.id.tv_no_like);
        assertEquals("37", page.tv_likeNum.getText().toString());
        waitFor(() -> page.likeTxt.getCurrentTextColor() == unliked);
        assertEquals(37L, article.get("praiseCount"));
        assertNull(Backend.find("likes", "objId", 1));
        tap(page, R.id.tv_like);
        assertEquals("38", page.tv_likeNum.getText().toString());
        waitFor(() -> page.likeTxt.getCurrentTextColor() == liked);
        assertEquals(38L, article.get("praiseCount"));
        assertNotNull(Backend.find("likes", "objId", 1));

        // Collecting flips the button text at once and its colour after the answer, and the
        // collects row appears. A second tap reverses all three.
        tap(page.tv_collection);
        assertEquals("取消收藏", page.tv_collection.getText().toString());
        waitFor(() -> page.tv_collection.getCurrentTextColor() == liked);
        assertNotNull(Backend.find("collects", "objId", 1));
        tap(page.tv_collection);
        assertEquals("收藏", page.tv_collection.getText().toString());
        waitFor(() -> page.tv_collection.getCurrentTextColor() == unliked);
        assertNull(Backend.find("collects", "objId", 1));
    }

    @Test
    public void myCollectionsListTheLatestFirstAndOpenTheArticle() {
        // Collects article 2 and then article 24, so the list's order shows which one counts as
        // the latest.
        for (long id : new long[]{2, 24}) {
            Map<String, Object> collected = new LinkedHashMap<>(Map.of("userId", 1L, "objId", id));
            Backend.table("collects").add(collected);
        }
        MyGetActivity page = Robolectric.buildActivity(MyGetActivity.class).setup().get();
        waitFor(() -> page.items.size() == 2);
        List<String> titles = new ArrayList<>();
        page.items.forEach(item -> titles.add(item.getTitle()));
        assertEquals(List.of("早市小吃地图", "雪山脚下的徒步小径"), titles);

        // Row 0 is the latest collect, article 24. It opens FindDetailsActivity with that id as a
        // String extra.
        row(page.mRecyclerView, 0).findViewById(R.id.cl_content).performClick();
        Intent article = shadowOf(page).getNextStartedActivity();
        assertEquals("24", article.getStringExtra("id"));
        assertEquals(FindDetailsActivity.class.getName(), article.getComponent().getClassName());
    }

    /** The list's row at position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // Scrolls first so the position falls inside the laid-out window. Otherwise
        // findViewHolderForAdapterPosition returns null for an off-screen row and the return line
        // throws.
        list.scrollToPosition(position);
        // The list is measured and laid out at a fixed 1080 by 1920 size so the adapter binds the
        // holders that row reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
