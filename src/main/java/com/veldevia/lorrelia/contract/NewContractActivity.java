/*
 * Screen with a tab strip over a ViewPager that holds three NewContractFragment pages, of types 0,
 * 1 and 2. initView sets an empty title and then builds the pager, whose two views are bound to
 * the fields through NewContractActivity_ViewBinding.
 */
package com.veldevia.lorrelia.contract;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.torvelio.base.bases.BaseActivity;
import com.od.R;

import app.pager.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewContractActivity extends BaseActivity {

    @BindView(R.id.view_Pager)
    public ViewPager viewPager;
    @BindView(R.id.tab_Layout)
    public SlidingTabLayout tabLayout;

    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragmentList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_lorrelia_contract;
    }

    @Override
    public void initView() {
        setTitle("");
        initViewPager();
    }

    @Override
    public void initPresenter() {

    }
    /**
     * Titles and fragments are added in the same order and number, one title per page. The adapter
     * is set before setViewPager because the tab strip builds its tabs from the pager's adapter.
     * An offscreen limit of titles.size(), here 3, keeps up to three pages alive on each side,
     * which with three pages keeps all of them.
     */
    private void initViewPager() {
        titles.add("");
        titles.add("");
        titles.add("");
        fragmentList.add(new NewContractFragment(0));
        fragmentList.add(new NewContractFragment(1));
        fragmentList.add(new NewContractFragment(2));
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        tabLayout.setViewPager(viewPager);
        viewPager.setOffscreenPageLimit(titles.size());
        // Opens on the type-0 page without a scroll animation.
        viewPager.setCurrentItem(0, false );
    }

}
