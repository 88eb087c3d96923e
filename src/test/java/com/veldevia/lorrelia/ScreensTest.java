/*
 * Starts every activity that the app's package info lists under Robolectric, each with the extras
 * its callers put, and drives MainActivity through all five tabs and one Discover category. After
 * each start it walks the fragment managers and records any fragment that has no view. Failures
 * are collected as strings instead of thrown, so one broken screen does not hide the rest, and one
 * assertion at the end compares the whole list with an empty one. The SDK listeners and a
 * picture-selector request are set on an AdJobs page before the loop, and the news fragment is
 * added to that same page last.
 */
package com.veldevia.lorrelia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.kc.openset.newsfeed.NewsTabFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.veldevia.lorrelia.find.FindCategoryListBean;
import com.veldevia.lorrelia.find.FindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ad.loader.AdJobs;
import app.util.AppUtils;

/**
 * Every activity of the manifest opens from an Intent with the extras its callers give, and each
 * fragment inside its host (MainActivity's tabs, Discover's category pages, the contract pages, the
 * news pages), without a missing resource or a wrong view type.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** The extras that the screen's callers put (one caller where several put the same keys). */
    private static Intent extras(String screen) {
        // A fresh Intent is built on every call. A name without a case falls to default and gets
        // no extras, so that activity starts from an empty Intent.
        Intent intent = new Intent();
        switch (screen) {
            case "LoginActivity": // MainActivity's logout
                return intent.putExtra("Show", "0");
            case "SelectActivity": // home's category grid
                return intent.putExtra("SelectType", "4").putExtra("cateId", "1");
            case "ShopDetailsActivity": // a hot scene on the home page
                return intent.putExtra("productId", "1");
            case "AddImgActivity": // ShopDetailsActivity, SelectAdapter's row
            case "WriteActivity":
            case "SendLineActivity":
                // The three screens share one caller shape: id, Name and address, all Strings.
                return intent.putExtra("id", "1").putExtra("Name", "故宫").putExtra("address", "北京市");
            case "CommunityActivity": // a community post on the home page
                return intent.putExtra("id", "1");
            case "FindDetailsActivity": // Discover's lists
                // isPraise goes in as an int while id goes in as a String, so the two extras are
                // read through different Intent getters.
                return intent.putExtra("id", "1").putExtra("title", "发现").putExtra("url", "https://api.app-host.example/find/1").putExtra("isPraise", 2);
            case "LoginGlideWebViewActivity": // RegisterActivity, SettingActivity
                return intent.putExtra("Type", "1");
            case "AssignmentActivity": // MineFragment
                return intent.putExtra("isRealName", "0");
            case "BananceActivity":
                return intent.putExtra("SelectType", "1");
            case "LevelActivity":
                return intent.putExtra("levelString", "LV1");
            case "WebViewShowActivity":
                return intent.putExtra("dataUrl", "https://your_tenant_id.kefu.easemob.com/webim/im.html").putExtra("mName", "客服");
            case "OsetNewsActivity": // the carrying app (README "The SDK's pages")
                return intent.putExtra("posId", "page-news-feed").putExtra("videoPosId", "page-news-content")
                        .putExtra("bannerId", "page-banner").putExtra("insertId", "page-insert").putExtra("maxTime", 20).putExtra("isVerify", true);
            case "OSETWebViewActivity": // OsetNewsActivity's news item
                return intent.putExtra("url", "http://content.provider.example/news/1").putExtra("maxTime", 20).putExtra("isVerify", true)
                        .putExtra("downTime", 0).putExtra("insertId", "page-insert").putExtra("bannerId", "page-banner");
            case "OSETConstellatoryActivity":
                return intent.putExtra("bannerId", "page-banner").putExtra("insertId", "page-insert").putExtra("rewardId", "page-reward");
            case "OSETConstellatoryDetailsActivity": // OSETConstellatoryActivity's sign
                // drawable is a resource id from the SDK's R class, put as an int.
                return intent.putExtra("name", "白羊座").putExtra("drawable", com.kc.openset.R.drawable.oset_baiyang);
            case "OSETDialActivity":
                return intent.putExtra("rewardId", "page-reward").putExtra("insertId", "page-insert").putExtra("bannerId", "page-banner")
                        .putExtra("topPrizeStr", "手机").putExtra("smallAwardStr", "积分").putExtra("topPrizeChance", 100)
                        .putExtra("freeCount", 1).putExtra("maxCount", 2);
            case "OSETLuckyActivity":
                return intent.putExtra("rewardId", "page-reward").putExtra("bannerId", "page-banner").putExtra("insertId", "page-insert")
                        .putExtra("userId", "u1").putExtra("userType", "1").putExtra("url", "http://content.provider.example/lucky");
            case "OSETJSActivity":
                return intent.putExtra("posId", "page-reward").putExtra("url", "http://content.provider.example/game");
            case "TestContentAllianceActivity":
                // posId is put as a long here, while every other posId in this switch is a String.
                return intent.putExtra("posId", 90000001L).putExtra("maxTime", 3).putExtra("isVerify", true).putExtra("desc", "看视频领金币");
            default:
                return intent;
        }
    }

    @Test
    public void everyScreenAndFragmentOpens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Each entry reads either "activity-class: throwable" or "fragment-class has no view".
        List<String> failed = new ArrayList<>();
        // A page of the carrying app: its listeners, given to the SDK's pages, and its photo pick,
        // asked as AddImgActivity asks it (the picker reads what was asked).
        AdJobs caller = AdJobs.page();
        // A chained assignment: the splash and interstitial listeners both become the same
        // osetListener.
        AppUtils.splashListener = AppUtils.interstitialListener = caller.osetListener;
        AppUtils.rewardListener = caller.videoListener;
        // The request is issued once, before any screen starts, so the picker's shared state
        // already holds it when AddImgActivity is built inside the loop.
        PictureSelector.create(caller.activity).openGallery(PictureMimeType.ofImage()).theme(com.od.R.style.Picture_Matisse).maxSelectNum(9).forResult(188);
        // GET_ACTIVITIES is what fills the activities array. It holds every activity of the
        // package, including the SDK's own pages that the switch gives extras to.
        for (ActivityInfo screen : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            try {
                // asSubclass throws ClassCastException for an entry that is not an Activity; the
                // catch below lists it instead of stopping the loop.
                Class<? extends Activity> type = Class.forName(screen.name).asSubclass(Activity.class);
                // The extras are chosen by simple name, and setClassName makes the Intent point at
                // this exact component. setup() takes the activity through create, start, resume
                // and visible.
                Activity activity = Robolectric.buildActivity(type, extras(type.getSimpleName()).setClassName(app, screen.name)).setup().get();
                // Runs the work that was posted to the main looper, such as fragment commits,
                // before any view is checked.
                shadowOf(Looper.getMainLooper()).idle();
                if (activity instanceof MainActivity) {
                    // Selecting the tabs from 4 down to 0 makes every tab's fragment get created,
                    // and the loop ends with tab 0 selected.
                    for (int tab = 4; tab >= 0; tab--) {
                        MainActivity.mMainTabBar.setCurrentSelectedTab(tab);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                    // A one-item category list is handed to FindFragment, which is tab 1, in the
                    // way a server answer would be. That makes Discover build a category page. The
                    // cast only works because the tab loop above has already created this
                    // fragment.
                    FindCategoryListBean category = new FindCategoryListBean();
                    category.name = "景点";
                    ((FindFragment) MainActivity.mMainTabBar.tabs.get(1).fragment).CategoryListSuc(List.of(category));
                    shadowOf(Looper.getMainLooper()).idle();
                }
                // Only a FragmentActivity has a support fragment manager. A plain activity is
                // checked only by starting it.
                if (activity instanceof FragmentActivity) {
                    withoutView(((FragmentActivity) activity).getSupportFragmentManager(), failed);
                }
            } catch (Throwable e) {
                // Throwable is caught rather than Exception, so linkage errors and missing
                // resources are listed like any other failure.
                failed.add(screen.name + ": " + e);
            }
        }
        // The fields are set before the fragment is added. commitNow attaches it synchronously to
        // the caller's container, and the idle that follows runs whatever its start posted.
        NewsTabFragment news = new NewsTabFragment();
        news.advertId = "page-news-feed";
        news.adSpotId = "page-news-content";
        news.pageSize = 10;
        caller.activity.getSupportFragmentManager().beginTransaction().add(caller.container.getId(), news).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        withoutView(caller.activity.getSupportFragmentManager(), failed);
        // Comparing against List.of() makes the assertion message print every failure at once.
        assertEquals(List.of(), failed);
    }

    /** Adds each fragment of the manager (and of its fragments) that has no view to failed. */
    private static void withoutView(FragmentManager manager, List<String> failed) {
        // The walk only goes into fragments that have a view. A fragment without one is reported,
        // and its child manager is not searched.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof SupportRequestManagerFragment) {
                continue; // Glide's, without a view of its own
            }
            if (fragment.getView() == null) {
                failed.add(fragment.getClass().getName() + " has no view");
            } else {
                withoutView(fragment.getChildFragmentManager(), failed);
            }
        }
    }
}
