/*
 * Builds the home screen: a banner carousel, a category grid and three lists (hot scenes, hot
 * hotels, user content), all filled from one index-page response that HomePresenter fetches for
 * the city ID stored in CommonUtils under "CITYID". initView starts the first load, the version
 * check and location permission. onResume later reloads when the stored city name changes, and
 * geocodes the stored coordinates once. Pull-to-refresh and load-more also reload the page. The
 * isRefresh and isLoad flags tell the success and failure callbacks whether to end the refresh
 * layout's animation, which they do through mHandler. Results come back through the HomeView
 * callbacks; a LocationBean event updates the city label.
 */
package com.veldevia.lorrelia.homepage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.smartrefres.SmartRefreshLayout;
import com.torvelio.base.smartrefres.api.RefreshLayout;
import com.torvelio.base.smartrefres.listener.OnRefreshLoadmoreListener;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.od.R;
import com.veldevia.lorrelia.application.MyApp;
import com.veldevia.lorrelia.create.SelectActivity;
import com.veldevia.lorrelia.homepage.bean.CityBean;
import com.veldevia.lorrelia.homepage.bean.CommentListBean;
import com.veldevia.lorrelia.homepage.bean.HomeBean;
import com.veldevia.lorrelia.homepage.bean.HomePageBean;
import com.veldevia.lorrelia.homepage.bean.LocationBean;
import com.veldevia.lorrelia.homepage.bean.ShopDetailsBean;
import com.veldevia.lorrelia.homepage.bean.UpDataBean;
import com.ycbjie.ycupdatelib.PermissionUtils;
import com.ycbjie.ycupdatelib.UpdateFragment;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import app.pager.BaseViewHolder;
import app.update.download.ApkDownloadHelper;
import app.pager.CommonRecyclerAdapter;
import app.home.content.FreeDeviceSubscriber;
import app.home.content.GeoCitySubscriber;
import app.home.content.HomePageSubscriber;
import app.home.content.HomePresenter;
import app.home.content.HomeView;
import app.home.content.HotHotelClickListener;
import app.home.content.HotSceneClickListener;
import app.home.content.RealNameDialog;
import app.home.content.UpDataSubscriber;
import app.home.content.UserContentClickListener;

import common.util.sp.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.picker.RoundedCornersTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageFragment extends BaseFragment<HomePresenter> implements HomeView, OnRefreshLoadmoreListener {

    @BindView(R.id.gridview)
    public GridView gridView;
    /**
     * Rebuilt from scratch on every index-page load; each map holds the keys "image", "name" and
     * "type", where "type" is the category ID.
     */
    public List<Map<String, Object>> gridViewList;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Starts true, so the first IndexPageSuc or UserInfoSuc posts a finish message even though no
     * pull gesture began; mHandler clears it after one message.
     */
    public boolean isRefresh = true;
    /**
     * Set only by onLoadmore and cleared by mHandler, so at most one pending finish is signalled
     * per gesture.
     */
    public boolean isLoad = false;
    @BindView(R.id.mMZBanner)
    public MZBannerView mMZBanner;
    /**
     * Banner data handed to mMZBanner by reference; IndexPageSuc clears and refills it before
     * calling initBanner.
     */
    public List<HomeBean.BannerListBean> list = new ArrayList<>();
    public CommonRecyclerAdapter<HomeBean.HotSceneBean> attractionsAdapter;
    public CommonRecyclerAdapter<HomeBean.HotHotelBean> hotelAdapter;
    public CommonRecyclerAdapter<HomeBean.UserContentBean> communityAdapter;
    public List<HomeBean.HotSceneBean> attractionsList = new ArrayList<>();
    public List<HomeBean.HotHotelBean> hotelList = new ArrayList<>();
    public List<HomeBean.UserContentBean> communityList = new ArrayList<>();
    @BindView(R.id.rv_attractions)
    public RecyclerView rv_attractions;
    @BindView(R.id.rv_hotel)
    public RecyclerView rv_hotel;
    @BindView(R.id.rv_community)
    public RecyclerView rv_community;
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (isRefresh)
                        mRefreshLayout.finishRefresh(0, true);
                    if (isLoad)
                        mRefreshLayout.finishLoadmore(0, true);
                    break;
                case 2:
                    if (isRefresh)
                        mRefreshLayout.finishRefresh(0, false);
                    if (isLoad)
                        mRefreshLayout.finishLoadmore(0, false);
                    break;
                default:
                    break;
            }
            isRefresh = false;
            isLoad = false;
        }
    };
    @BindView(R.id.mCity)
    public TextView mCity;
    @BindView(R.id.tv_switch)
    public TextView tv_switch;

    /**
     * 1.检测版本
     */
    private void checkVersion() {

        // Type "2" is the only parameter sent with the version request.
        Map<String, String> parms = new HashMap<>();
        parms.put("type", "2");

        HomePresenter presenter = this.mPresenter;
        // Adding the subscription to the presenter's mRxManage ties its lifetime to the presenter.
        // The outcome reaches this fragment through GetUpDataSuc or GetUpDataFail.
        presenter.mRxManage.add(presenter.mModel.checkVersion(parms, new UpDataSubscriber(presenter, presenter.mContext)));
    }

    private void attractionsRecyclerView(final List<HomeBean.HotSceneBean> mContents) {
        // A new adapter is created on every index-page load and replaces the previous one, so the
        // list always shows exactly the latest mContents.
        attractionsAdapter = new HotSceneAdapter(mActivity, mContents, R.layout.item_attractions) {
            public void bindItem(BaseViewHolder holder, final HomeBean.HotSceneBean contentBean) {
                // Images are centre-cropped and given rounded corners; if loading fails, the app
                // logo is shown.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.logo)
                        .transform(new RoundedCornersTransformation(5));
                Glide.with(mActivity).load(contentBean.getImage()).apply(options).into((ImageView) holder.findView(R.id.iv_image));
                holder.setText(R.id.tv_scenery,contentBean.getName());

                // The listener gets the adapter itself, not the fragment, and the whole row is
                // clickable.
                holder.itemView.setOnClickListener(new HotSceneClickListener(this,contentBean));
            }

            @Override
            public void convert(BaseViewHolder holder, HomeBean.HotSceneBean contentBean, int position, boolean isScrolling) {
                bindItem(holder, contentBean);
            }

        };
        // Horizontal strip, not reversed.
        rv_attractions.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
        rv_attractions.setAdapter(attractionsAdapter);
    }

    private void communityRecyclerView(final List<HomeBean.UserContentBean> mContents) {
        communityAdapter = new UserContentAdapter(mActivity, mContents, R.layout.item_community) {
            public void bindItem(BaseViewHolder holder, final HomeBean.UserContentBean contentBean) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.logo);
                // The avatar is loaded without options, so only the content image gets the crop
                // and logo fallback.
                Glide.with(mActivity).load(contentBean.getLogo()).into((ImageView) holder.findView(R.id.iv_logo));
                Glide.with(mActivity).load(contentBean.getImage()).apply(options).into((ImageView) holder.findView(R.id.iv_images));
                holder.setText(R.id.tv_name,contentBean.getNickName());
                holder.setText(R.id.tv_time,contentBean.getCreateTime());
                holder.setText(R.id.tv_title,contentBean.getTitle());
                // Only the inner R.id.ll view reacts to taps, not the whole item view.
                holder.findView(R.id.ll).setOnClickListener(new UserContentClickListener(this,contentBean));
            }

            @Override
            public void convert(BaseViewHolder holder, HomeBean.UserContentBean contentBean, int position, boolean isScrolling) {
                bindItem(holder, contentBean);
            }

        };
        // With nested scrolling off, this vertical list scrolls with its parent instead of on its
        // own.
        rv_community.setNestedScrollingEnabled(false);
        rv_community.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        rv_community.setAdapter(communityAdapter);
    }

    private void hotelRecyclerView(final List<HomeBean.HotHotelBean> mContents) {
        hotelAdapter = new HotHotelAdapter(mActivity, mContents, R.layout.item_hotel) {
            public void bindItem(BaseViewHolder holder, final HomeBean.HotHotelBean contentBean) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .error(R.drawable.logo)
                        .transform(new RoundedCornersTransformation(5));
                Glide.with(mActivity).load(contentBean.getImage()).apply(options).into((ImageView) holder.findView(R.id.iv_image));
                holder.setText(R.id.tv_scenery,contentBean.getName());
                // Only the book-now button opens the hotel; taps on the rest of the row do
                // nothing.
                holder.findView(R.id.tv_book_now).setOnClickListener(new HotHotelClickListener(this,contentBean));
            }

            @Override
            public void convert(BaseViewHolder holder, HomeBean.HotHotelBean contentBean, int position, boolean isScrolling) {
                bindItem(holder, contentBean);
            }

        };
        rv_hotel.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
        rv_hotel.setAdapter(hotelAdapter);
    }


    /**
     * The home page's row adapters hold the fragment, through which their rows' click listeners
     * start the next screen.
     */
    public abstract class HotSceneAdapter extends CommonRecyclerAdapter<HomeBean.HotSceneBean> {
        /**
         * Bound when the adapter is created, so a listener that is given the adapter can start
         * screens from this fragment.
         */
        public final HomePageFragment fragment = HomePageFragment.this;

        public HotSceneAdapter(Context context, List<HomeBean.HotSceneBean> data, int layoutId) {
            super(context, data, layoutId);
        }
    }

    public abstract class UserContentAdapter extends CommonRecyclerAdapter<HomeBean.UserContentBean> {
        public final HomePageFragment fragment = HomePageFragment.this;

        public UserContentAdapter(Context context, List<HomeBean.UserContentBean> data, int layoutId) {
            super(context, data, layoutId);
        }
    }

    public abstract class HotHotelAdapter extends CommonRecyclerAdapter<HomeBean.HotHotelBean> {
        public final HomePageFragment fragment = HomePageFragment.this;

        public HotHotelAdapter(Context context, List<HomeBean.HotHotelBean> data, int layoutId) {
            super(context, data, layoutId);
        }
    }

    private void initGridView(List<HomeBean.CategoryBean> categoryList) {
        // A new list is assigned first, so the following clear() works on an empty list; an older
        // GridViewAdapter keeps no reference to it, because getCount reads the field each time.
        gridViewList = new ArrayList<>();
        gridViewList.clear();
        for (int i = 0; i < categoryList.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", categoryList.get(i).getImage());
            map.put("name", categoryList.get(i).getName());
            // The category's ID is stored under "type", and the image click sends it on as cateId.
            map.put("type", categoryList.get(i).getId());
            gridViewList.add(map);
        }
        GridViewAdapter adapter = new GridViewAdapter();
        gridView.setAdapter(adapter);
        // The item listener set here does nothing; taps are handled by the per-item image listener
        // in getView.
        gridViewOnclick();
    }

    public class GridViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return gridViewList.size();
        }

        @Override
        public Object getItem(int position) {
            return gridViewList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the ID because the maps carry no stable key.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Standard holder reuse: a recycled convertView already carries its GridItemHolder in
            // its tag, so the layout is inflated only when there is nothing to reuse.
            GridItemHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.grid_circle_item, null);
                holder = new GridItemHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.grid_image);
                holder.text = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            } else {
                holder = (GridItemHolder) convertView.getTag();
            }

            Glide.with(mActivity).load(gridViewList.get(position).get("image")).into(holder.image);
            holder.text.setText((String) gridViewList.get(position).get("name"));
            // The listener is set again on every bind so that it captures the current position,
            // not the one a recycled view was first built for.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    android.util.Log.e("WhatMessage","---"+gridViewList.get(position).get("type"));
                    Bundle bundle = new Bundle();
                    // SelectType "4" opens SelectActivity for a category, with the ID as a string;
                    // for example, an ID of 12 is sent as "12".
                    bundle.putString("SelectType","4");
                    bundle.putString("cateId",""+gridViewList.get(position).get("type"));
                    startActivity(SelectActivity.class,bundle);

                }
            });
            return convertView;
        }

    }

    public class GridItemHolder {
        public ImageView image;
        public TextView text;
    }


    //监听方法
    private void gridViewOnclick() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
            }
        });
    }


    /**
     * 3.请求各地名
     */
    private void getCity(double LATITUDE, double LONGITUDE, String currentCity) {
        // Set before the request is sent, so onResume never starts a second geocode for this
        // fragment instance, even if this one fails.
        cityRequested = true;


        Map<String, String> parms = new HashMap<>();
        parms.put("latitude", "" + LATITUDE);
        parms.put("longitude", "" + LONGITUDE);
        // Latitude and longitude are sent as their Double string forms, and the stored city name
        // goes along with them.
        parms.put("cityName", "" + currentCity);
        Log.e("XXXXX", "" + parms);
        HomePresenter presenter = this.mPresenter;
        presenter.mRxManage.add(presenter.mModel.geoToCity(parms, new GeoCitySubscriber(presenter, presenter.mContext)));
    }

    /**
     * 4.领取新手攻略
     */
    private void getFreeDevice() {

        HashMap<String, String> parms = new HashMap<>();

        HomePresenter presenter = this.mPresenter;
        // The request sends an empty map; the reply arrives in FreeDeviceSuc or FreeDeviceFail.
        presenter.mRxManage.add(presenter.mModel.getFreeDevice(parms, new FreeDeviceSubscriber(presenter, presenter.mContext)));
    }

    /**
     * 5.获取用户信息
     */
    private void userGetUserInfo() {

        HashMap<String, String> parms = new HashMap<>();

        HomePresenter presenter = this.mPresenter;
        // The reply arrives in UserInfoSuc, which may show the real-name dialog.
        presenter.mRxManage.add(presenter.mModel.getUserInfo(parms, new HomePageSubscriber(presenter, presenter.mContext)));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.homefragment;
    }

    @Override
    public void initPresenter() {
        mPresenter = new HomePresenter(this);
    }

    @Override
    public void initView() {
        // The listener must be in place before the first pull, otherwise onRefresh and onLoadmore
        // are never called.
        mRefreshLayout.setOnRefreshLoadmoreListener(this);

        Map<String, String> parms = new HashMap<>();
        // With no stored city ID the map stays empty, and the page is requested without a cityId.
        if (!StringUtils.isEmpty(CommonUtils.get(mActivity, "CITYID", ""))) {
            parms.put("cityId", CommonUtils.get(mActivity, "CITYID", ""));
        }


        mPresenter.loadIndexPage(parms);

        // Must run before checkVersion so that mVersionCode holds the installed code when
        // GetUpDataSuc compares it.
        packageCode(mActivity);

        //判断是否有权限，没有权限的话就去申请权限
        PermissionUtils.a(mActivity);
        // The version check runs only once storage permissions are granted: at once if they
        // already are, otherwise from the onGranted callback after the request.
        if (!PermissionUtils.a(mPermission)) {
            PermissionUtils utils = new PermissionUtils(mPermission);
            utils.a = new PermissionUtils.a_2() {
                @Override
                public void onGranted() {
                    checkVersion();
                }

                @Override
                public void a() {
                    PermissionUtils.c();
                    Toast.makeText(mActivity, "请允许权限，不然无法自动更新！", Toast.LENGTH_SHORT).show();
                }
            };
            utils.a();
        } else {
            checkVersion();
        }

        // Request code 200 is what onRequestPermissionsResult below checks for in order to start
        // location.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        }


        //注册下eventbus
        EventBus.getDefault().register(this);
    }



    public int packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // If the package lookup throws, the fields keep 0 and "1.0". With code 0, any positive
            // server version counts as newer.
            mVersionCode = info.versionCode;
            mVersionName = info.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mVersionCode;
    }

    public int mVersionCode =  0;
    public String mVersionName = "1.0";



    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register call at the end of initView; without it
        // EventBus would keep a reference to this fragment after it is destroyed.
        super.onDestroy();
        //取消注册下
        EventBus.getDefault().unregister(this);
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationBean event) {
        // Shows the stored city name, or the default label when none is stored; delivered on the
        // main thread, so touching the view is allowed.
        tv_switch.setText(CommonUtils.get(mActivity, "CITYNAME", "周边城市"));
    }



    /**
     * Flipped only by getCity and never reset, so location-based city lookup happens at most once
     * per fragment instance.
     */
    public boolean cityRequested = false;

    @Override
    public void onResume() {
        super.onResume();
        tv_switch.setText(CommonUtils.get(mActivity, "CITYNAME", "周边城市"));
        // mId keeps the city ID read on this resume.
        mId =CommonUtils.get(mActivity, "CITYID", "");
        // InShowCity starts as "-", so the first resume always counts as a change. It only clears
        // isFirstLocation, because initView has already loaded the page. Later resumes reload only
        // when the stored city name differs from the one last shown and a city ID exists.
        if (!InShowCity.equals(""+CommonUtils.get(mActivity, "CITYNAME", "周边城市"))){
            InShowCity = CommonUtils.get(mActivity, "CITYNAME", "周边城市");
            if (isFirstLocation){
                isFirstLocation =false;
            }else {
                Map<String, String> parms = new HashMap<>();
                if (!StringUtils.isEmpty(CommonUtils.get(mActivity, "CITYID", ""))) {
                    parms.put("cityId", CommonUtils.get(mActivity, "CITYID", ""));
                    mPresenter.loadIndexPage(parms);
                }
            }
        }

        Log.e("WhatMessage", "" + CommonUtils.get(mActivity, "LATITUDE", ""));
        // 4.9E-324 is the value stored when no location fix was obtained
        if (CommonUtils.get(mActivity, "LATITUDE", "").equals("4.9E-324")) {
            return;
        }
        // An empty latitude means no position has been saved yet, so nothing is requested.
        if (!StringUtils.isEmpty(CommonUtils.get(mActivity, "LATITUDE", ""))) {
            if (cityRequested) {
                return;
            }
            // User info is requested just before the coordinates are parsed, so it is also fetched
            // when the latitude then turns out to be 0.0.
            userGetUserInfo();
            double LATITUDE = Double.parseDouble("" + CommonUtils.get(mActivity, "LATITUDE", ""));
            double LONGITUDE = Double.parseDouble("" + CommonUtils.get(mActivity, "LONGITUDE", ""));
            String currentCity = CommonUtils.get(mActivity, "CITYNAME", "") + "";
            // A latitude of exactly 0.0 is treated as no position: no geocode is sent, and
            // cityRequested stays false so a later resume can try again.
            if (LATITUDE == 0.0) {
                return;
            }
            getCity(LATITUDE, LONGITUDE, currentCity);
        }
    }

    /**
     * Holds the city name last applied in onResume; used only to spot a change.
     */
    public String  InShowCity = "-";
    /**
     * Boxed Boolean, read and written only in onResume.
     */
    public Boolean isFirstLocation =true ;
    public String  mId ="";
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Location is started only when the first requested permission was granted; a
                    // denial is logged and nothing else happens.
                    MyApp.instance.startLocation();

                } else {

                    Log.e("XXXXXXXXXXX", "222222222222222");
                }
                return;
            }
        }
    }

    @Override
    public void IndexPageSuc(HomeBean homeBean) {

        // Each list is cleared and refilled in place, and then its adapter is rebuilt, so a
        // missing section in the response throws from addAll rather than leaving old data.
        list.clear();
        list.addAll(homeBean.getBannerList());
        initBanner();
        initGridView(homeBean.getCategory());

        communityList.clear();
        communityList.addAll(homeBean.getUserContent());
        communityRecyclerView(communityList);

        attractionsList.clear();
        attractionsList.addAll(homeBean.getHotScene());
        attractionsRecyclerView(attractionsList);

        hotelList.clear();
        hotelList.addAll(homeBean.getHotHotel());
        hotelRecyclerView(hotelList);

        // Ends the pull animation as a success only if a refresh or load-more is pending.
        if (isRefresh || isLoad)


            mHandler.sendEmptyMessage(1);
    }

    @Override
    public void CommentListSuc(List<CommentListBean> mbean) {

    }

    //----------------------------数据回调---------------------------------
    @Override
    public void UserInfoSuc(HomePageBean homePageBean) {

        // A user-info success also ends a pending refresh, so whichever of the two refresh
        // requests returns first stops the animation.
        if (isRefresh || isLoad)
            mHandler.sendEmptyMessage(1);

        this.homePageBean = homePageBean;
        // Copies the check status into the MyApp static so other screens can read it.
        MyApp.checkStatus = homePageBean.getCheckStatus();

        // The prompt is skipped when isRedPacket is true. Otherwise it is shown at most once per
        // process, because MyApp.realNamePromptShown stays 1 after that.
        if (homePageBean.isRedPacket()){
            return;
        }else {
            if (MyApp.realNamePromptShown==1){
                return;
            }else {
                onShowDialog();
                MyApp.realNamePromptShown = 1;
            }
        }


    }

    public HomePageBean homePageBean;

    @Override
    public void GetUpDataSuc(UpDataBean upDataBean) {

        // The two tests together mean the server version is strictly greater than the installed
        // code. Example: installed 5 with server 6 starts the update; server 5 or 4 does nothing.
        if (mVersionCode != Double.parseDouble("" + upDataBean.getVersion()) && !(mVersionCode > Double.parseDouble("" + upDataBean.getVersion()))) {

            //设置下载路径
            ApkDownloadHelper.savePath = "apk" + File.separator + "downApk";

            //设置下载的文件名
            ApkDownloadHelper.fileName = "find.apk";

            // Runs after the path and file name are set, so it acts on the location the new
            // download will use.
            ApkDownloadHelper.deleteOlderVersion();

            StringUtils.isNull("" + upDataBean.getDescription());

            // The title shown is "新版本 V" followed by the server's version string.
            UpdateFragment.a(
                    getActivity(),false,
                    upDataBean.getDownloadUrl(),
                    "find.apk",
                    "",
                    "com.ycbjie.ycupdatelib",
                    "新版本 V" + upDataBean.getVersion());
        }

    }

    @Override
    public void GetDetailSuc(ShopDetailsBean shopDetail) {
    }

    @Override
    public void geoToCitySuc(CityBean city) {

        // A city name of "-" means geocoding found nothing; in that case the label, the stored
        // values and the page are all left as they are.
        if (!city.getCityName().equals("-")){
            tv_switch.setText(""+city.getCityName());
            // Name and ID are saved before the page request reads "CITYID" back.
            CommonUtils.put(mActivity, "CITYNAME", ""+city.getCityName());//定位默认城市
            CommonUtils.put(mActivity, "CITYID", ""+city.getCityId());
            Map<String, String> parms = new HashMap<>();
            // The stored ID is read back, not city.getCityId(), so an empty ID stops the reload.
            if (!StringUtils.isEmpty(CommonUtils.get(mActivity, "CITYID", ""))) {
                parms.put("cityId", CommonUtils.get(mActivity, "CITYID", ""));
                mPresenter.loadIndexPage(parms);
            }
        }
    }

    @Override
    public void FreeDeviceSuc(String msg) {
        ToastUitl.showShort(mActivity,"成功领取新手攻略!");

    }

    @Override
    public void geoToCityFail(String errorMsg) {

    }

    @Override
    public void GetUpDataFail(String errorMsg) {

    }

    @Override
    public void FreeDeviceFail(String errorMsg) {

        // The failure path ends a pending pull as unsuccessful and then shows the server message.
        if (isRefresh || isLoad)
            mHandler.sendEmptyMessage(2);

        Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void GetverificationCodeFail(String errorMsg) {

        // Same as FreeDeviceFail: ends a pending pull with failure, then shows the message.
        if (isRefresh || isLoad)
            mHandler.sendEmptyMessage(2);

        Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {

    }



    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more only reloads the same index page for the stored city; with no city ID nothing
        // is requested.
        isLoad = true;

        Map<String, String> parms = new HashMap<>();
        if (!StringUtils.isEmpty(CommonUtils.get(mActivity, "CITYID", ""))) {
            parms.put("cityId", CommonUtils.get(mActivity, "CITYID", ""));
            mPresenter.loadIndexPage(parms);
        }

        // Called at once, before any reply, so the footer shows no more data after the first
        // load-more.
        mRefreshLayout.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Unlike load-more, refresh always sends the page request, with or without a cityId, and
        // also reloads user info.
        isRefresh = true;
        Map<String, String> parms = new HashMap<>();
        if (!StringUtils.isEmpty(CommonUtils.get(mActivity, "CITYID", ""))) {
            parms.put("cityId", CommonUtils.get(mActivity, "CITYID", ""));
        }


        mPresenter.loadIndexPage(parms);
        userGetUserInfo();
    }


    /**
     * 初始化广告轮播的事件 Banner
     */
    public void initBanner() {

        // The list is passed by reference, and a new holder is created for each page.
        mMZBanner.setPages(list, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerHolder();
            }
        });
    }
    /**
     * 广告轮播的Holder
     */
    public class BannerHolder implements MZViewHolder {
        public ImageView bannerImage;

        public BannerHolder() {
        }

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bannerimage, null);
            // Kept in a field so that onBind, which the banner calls after createView on the same
            // holder, can load into it.
            bannerImage = (ImageView) view.findViewById(R.id.image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Object item) {
            // Items are the BannerListBean entries from list, so any other item type would fail
            // this cast.
            HomeBean.BannerListBean bannerBean = (HomeBean.BannerListBean) item;

            //开始加载网络图片
            Glide.with(mActivity)
                    .load(bannerBean.getImage())
                    .into(bannerImage);
        }
    }

    /**
     * Both storage permissions must be held before the update check runs in initView.
     */
    public static final String[] mPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,};

    public void onShowDialog() {

        final RealNameDialog mLoadingDialog = new RealNameDialog(mActivity);

        TextView tv_real_name = (TextView) mLoadingDialog.findViewById(R.id.tv_real_name);
        // Status 0 or -1 sets the button text to the real-name prompt. Status 2 returns before the
        // dialog is shown. Any other status shows the dialog with the layout's own button text.
        if (homePageBean.getCheckStatus() == 0 || homePageBean.getCheckStatus() == -1){
            tv_real_name.setText("立即实名");
        }else if (homePageBean.getCheckStatus() == 2){
            return;
        }


        ImageView iv_close = (ImageView) mLoadingDialog.findViewById(R.id.iv_close);

        // Status 0 or -1 opens real-name verification. Status 2 requests the free guide. In every
        // case the dialog is then closed.
        tv_real_name.setOnClickListener((view) -> {

            if (homePageBean.getCheckStatus() == 0 || homePageBean.getCheckStatus() == -1){
                startActivity(RealNameActivity.class);
            }else if (homePageBean.getCheckStatus() == 2){
                getFreeDevice();
            }
            mLoadingDialog.cancel();
        });

        iv_close.setOnClickListener((view) -> {

            mLoadingDialog.cancel();
        });

        // Listeners are attached before show(), so the buttons work as soon as the dialog appears.
        mLoadingDialog.show();


    }

    @OnClick(R.id.right_go)
    public void rightGo() {
        startActivity(ContentActivity.class);
    }

    @OnClick(R.id.tv_search)
    public void tv_search() {
        Bundle bundle = new Bundle();
        // SelectType "0" opens SelectActivity with no category; the grid uses "4" with a cateId.
        bundle.putString("SelectType", "0");
        startActivity(SelectActivity.class, bundle);
    }

    @OnClick(R.id.tv_switch)
    public void tv_switch() {
        // Unlike initView, this request goes through the activity. CitySelectActivity starts right
        // away, without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        }
        startActivity(CitySelectActivity.class);
    }

    public static final int BAIDU_READ_PHONE_STATE = 100;
    public static final int PRIVATE_CODE = 1315;

}
