package app.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabPagerAdapterTest {

    @Test
    public void pagerShowsEachFragmentUnderItsTitle() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ViewPager pager = new ViewPager(activity);
        pager.setId(android.R.id.list);
        activity.setContentView(pager);
        List<Fragment> fragments = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment()));
        TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager(), fragments,
                Arrays.asList("推荐", "热门"));
        pager.setAdapter(adapter);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, adapter.getCount());
        assertEquals("热门", adapter.getPageTitle(1));
        assertSame(fragments.get(1), adapter.getItem(pager.getCurrentItem()));
        assertSame(activity, fragments.get(1).getActivity());
    }
}
