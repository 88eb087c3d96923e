/*
 * Feeds a ViewPager from a fragment list the caller owns, with an optional parallel list of tab
 * titles.
 */
package app.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public TabPagerAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments, List<String> titles) {
        super(supportFragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is set it must be at least as long as fragments. With null titles the base
        // class supplies the title.
        if (titles != null) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }

    /**
     * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so edits
     * to the shared lists are picked up.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
