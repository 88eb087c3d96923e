/*
 * Shows a list of cities for the user to pick from. initView binds an empty list to a RecyclerView
 * and requests city data through the presenter's model. The list arrives in showCityList, which
 * appends it, refreshes the RecyclerView, then wires up the side bar, its letter overlay and a
 * ListView whose adapter holds a sorted copy of the same cities. The two views therefore show the
 * same cities in different orders.
 */
package com.veldevia.lorrelia.homepage;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.od.R;
import com.veldevia.lorrelia.homepage.bean.CityListBean;

import app.pager.CommonRecyclerAdapter;
import app.home.content.CityListAdapter;
import app.home.content.CityItemClickListener;
import app.home.content.CityListPresenter;
import app.home.content.CityListSubscriber;
import app.home.content.CityListView;
import app.home.content.CitySideBarListener;
import app.picker.CityComparator;
import picker.ConfigHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.SideBar;

public class CitySelectActivity extends BaseActivity<CityListPresenter> implements CityListView {

    @BindView(R.id.recordList)
    public RecyclerView mRecyclerView;
    public CommonRecyclerAdapter<CityListBean> adapter;
    public List<CityListBean> cityList;

    /**
     * Kept separate from cityList so that sorting never reorders the RecyclerView's rows.
     */
    public List<CityListBean> sortedCities;
    public SideBar sideBar;
    public ListView listView;
    public app.picker.CityListAdapter listAdapter;
    public CityComparator cityComparator;
    public TextView letterOverlay;



    @Override
    public int getLayoutId() {
        return R.layout.activity_city_select;
    }

    @Override
    public void initPresenter()
    {
        mPresenter = new CityListPresenter(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void GetverificationCodeFail(String msg) {

    }

    @Override
    public void initView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        setTitle("选择城市");

        // The adapter keeps this list object, so later updates in showCityList must add to it
        // rather than replace it.
        cityList = new ArrayList<>();
        adapter=new CityListAdapter(this,this,cityList,R.layout.item_city);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        Map<String, String> map = new HashMap<>();
        CityListPresenter presenter = this.mPresenter;
        // The request's subscription is registered with mRxManage. The result is expected back
        // through showCityList, the CityListView callback.
        presenter.mRxManage.add(presenter.mModel.getCityList(map, new CityListSubscriber(presenter, presenter.mContext)));

    }


    @Override
    public void showCityList(List<CityListBean> cityData) {
        // Appends rather than replaces, so each call adds its cities after any already shown.
        cityList.addAll(cityData);
        adapter.notifyDataSetChanged();

        ConfigHolder configHolder = ConfigHolder.INSTANCE;
        cityComparator = new CityComparator();
        sideBar = (SideBar) findViewById(R.id.sideBar);
        letterOverlay = (TextView) findViewById(R.id.tv_letter_overlay);
        // The side bar shows the touched letter in this overlay. The listener below receives each
        // letter change.
        sideBar.setTextView(letterOverlay);

        sideBar.setOnTouchingLetterChangedListener(new CitySideBarListener(this));

        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new CityItemClickListener(this));


        List<CityListBean> sourceCities = cityList;
        List<CityListBean> targetCities = new ArrayList<>();
        // The copy is taken after the append, so it holds every city received so far.
        targetCities.addAll(sourceCities);
        sortedCities = targetCities;

        // Sorting the copy with CityComparator leaves cityList in arrival order.
        Collections.sort(sortedCities, cityComparator);

        listAdapter = new app.picker.CityListAdapter(this, sortedCities);
        listView.setAdapter(listAdapter);



    }
}
