/*
 * Detail screen for a service or product. Each onResume requests the details and the first 20
 * comments for the "productId" extra. GetDetailSuc fills the banner, names, score, address and a
 * photo strip, and keeps the id, Chinese name and address for the two buttons that open the
 * photo-upload and write-comment screens. CommentListSuc replaces the comment list and installs a
 * fresh adapter. Most other HomeView callbacks are left empty here.
 */
package com.veldevia.lorrelia.homepage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.DisplayUtil;
import com.od.R;
import com.veldevia.lorrelia.create.AddImgActivity;
import com.veldevia.lorrelia.create.WriteActivity;
import com.veldevia.lorrelia.homepage.bean.CityBean;
import com.veldevia.lorrelia.homepage.bean.CommentListBean;
import com.veldevia.lorrelia.homepage.bean.HomeBean;
import com.veldevia.lorrelia.homepage.bean.HomePageBean;
import com.veldevia.lorrelia.homepage.bean.ShopDetailsBean;
import com.veldevia.lorrelia.homepage.bean.UpDataBean;
import com.bumptech.glide.Glide;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import app.home.content.HomePresenter;
import app.home.content.ShopDetailsSubscriber;
import app.home.content.CommentListSubscriber;
import app.home.content.HomeView;
import app.home.content.ShopProgressAdapter;
import app.home.content.CommentAdapter;
import app.home.content.GridSpacingDecoration;
import app.pager.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务/产品详情
 */
public class ShopDetailsActivity extends BaseActivity<HomePresenter> implements HomeView {

    @BindView(R.id.banner)
    public MZBannerView mMZBanner;
    /**
     * Banner sources; GetDetailSuc refills it with just the main image on each load.
     */
    public List<String> imageList = new ArrayList<>();
    /**
     * Ten empty placeholders, one per cell of the two-column rating grid, rebuilt on every details
     * load.
     */
    public List<String> rateList = new ArrayList<>();
    @BindView(R.id.rv_commentRate)
    public RecyclerView rv_commentRate;
    @BindView(R.id.tv_score)
    public TextView tv_score;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_addressDetails)
    public TextView tv_addressDetails;
    @BindView(R.id.tv_commentNum)
    public TextView tv_commentNum;
    @BindView(R.id.tv_englishName)
    public TextView tv_englishName;
    @BindView(R.id.tv_left)
    public TextView tv_left;
    @BindView(R.id.my_rat)
    public RatingBar my_rat;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.leftShow)
    public LinearLayout leftShow;
    @BindView(R.id.AllShow)
    public LinearLayout AllShow;
    @BindView(R.id.showDetails_Img_One)
    public ImageView showDetails_Img_One;
    @BindView(R.id.showDetails_Img_Two)
    public ImageView showDetails_Img_Two;
    @BindView(R.id.showDetails_Img_Three)
    public ImageView showDetails_Img_Three;
    public CommonRecyclerAdapter<String> rateAdapter;
    @BindView(R.id.rv_comments)
    public RecyclerView rv_comments;
    public List<CommentListBean> commentList = new ArrayList<>();
    public CommonRecyclerAdapter<CommentListBean> commentAdapter;
    /**
     * productId, cnName and address are copied from the last details response and passed to
     * AddImgActivity and WriteActivity; they stay null until the first response arrives.
     */
    public String productId;
    public String cnName;
    public String address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_details;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        mPresenter = new HomePresenter(this);
    }

    @OnClick(R.id.toolbar_img)
    public void backClick() {
        finish();
    }

    @Override
    public void GetUpDataSuc(UpDataBean result) {
    }

    @Override
    public void IndexPageSuc(HomeBean homeBean) {
    }

    @Override
    public void GetDetailSuc(ShopDetailsBean shopDetail) {
        productId = shopDetail.getId();
        cnName = shopDetail.getCnName();
        address = shopDetail.getAddress();
        imageList.clear();
        imageList.add(shopDetail.getImage());
        showBanner();
        tv_left.setText(shopDetail.getCnName());
        tv_name.setText(shopDetail.getCnName());
        tv_englishName.setText(shopDetail.getEnName());
        tv_score.setText(shopDetail.getScore());
        // Float.valueOf parses the score text, so non-numeric text throws NumberFormatException.
        my_rat.setRating(Float.valueOf(shopDetail.getScore()));
        tv_address.setText(shopDetail.getAddress());
        tv_addressDetails.setText(shopDetail.getAddress());
        // Appending "" turns the count into text, so setText gets a CharSequence rather than an
        // int that would be read as a resource id.
        tv_commentNum.setText(shopDetail.getCommentCount() + "");
        rateList.clear();
        for (int i = 0; i < 10; i++) {
            rateList.add("");
        }
        rateAdapter = new ShopProgressAdapter(this, mContext, rateList, R.layout.item_shop_progress);
        // Built for 2 columns, matching the two-span GridLayoutManager below, with 10 dp converted
        // to pixels for the device.
        final GridSpacingDecoration gridSpacingItemDecoration = new GridSpacingDecoration(2, DisplayUtil.dip2px(mContext, 10), false);
        // onResume reloads the details, so only add the spacing once
        if (rv_commentRate.getItemDecorationCount() == 0) {
            rv_commentRate.addItemDecoration(gridSpacingItemDecoration);
        }
        rv_commentRate.setNestedScrollingEnabled(false);
        rv_commentRate.setLayoutManager(new GridLayoutManager(mContext,2));
        rv_commentRate.setAdapter(rateAdapter);
        // The photo strip shows up to three images: 0 hides the whole strip, 1 hides leftShow, 2
        // hides the third image, and 3 or more loads only the first three.
        switch (shopDetail.getImagesList().size()){
            case 0:
                AllShow.setVisibility(View.GONE);
                break;
            case 1:
                leftShow.setVisibility(View.GONE);
                Glide.with(mContext).load(shopDetail.getImagesList().get(0)).into(showDetails_Img_One);
                break;
            case 2:
                Glide.with(mContext).load(shopDetail.getImagesList().get(0)).into(showDetails_Img_One);
                Glide.with(mContext).load(shopDetail.getImagesList().get(1)).into(showDetails_Img_Two);
                showDetails_Img_Three.setVisibility(View.GONE);
                break;
            case 3:
            default:
                Glide.with(mContext).load(shopDetail.getImagesList().get(0)).into(showDetails_Img_One);
                Glide.with(mContext).load(shopDetail.getImagesList().get(1)).into(showDetails_Img_Two);
                Glide.with(mContext).load(shopDetail.getImagesList().get(2)).into(showDetails_Img_Three);
                break;
        }
    }

    @Override
    public void FreeDeviceSuc(String result) {
    }

    @Override
    public void FreeDeviceFail(String result) {
    }

    @Override
    public void GetverificationCodeFail(String result) {

    }

    @Override
    public void UserInfoSuc(HomePageBean result) {

    }

    @Override
    public void GetUpDataFail(String result) {
    }

    @Override
    public void CommentListSuc(List<CommentListBean> commentList) {
        this.commentList.clear();
       // A null or empty list leaves this.commentList cleared, so no comments are shown; otherwise
       // the new items replace the old ones.
       if (commentList==null||commentList.size()<=0){

       }else {
           this.commentList.addAll(commentList);
       }
       // A new adapter is created on each response instead of notifying the previous one.
       commentAdapter = new CommentAdapter(this,mContext,this.commentList, R.layout.comments_rv_item);
        rv_comments.setNestedScrollingEnabled(false);
        rv_comments.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rv_comments.setAdapter(commentAdapter);
    }

    @Override
    public void geoToCitySuc(CityBean result) {

    }

    @Override
    public void geoToCityFail(String result) {

    }

    public void showBanner() {
        // MZBannerView asks the creator for a holder per page and passes each path string as the
        // data to onBind.
        mMZBanner.setPages(imageList, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerHolder();
            }
        });
    }

    public class BannerHolder implements MZViewHolder {
        public ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            imageView = (ImageView) view.findViewById(R.id.image);
            return view;
        }
        @Override
        public void onBind(Context context, int position, Object data) {
            // The cast holds because imageList holds only strings.
            String imagePath = (String) data;
            Glide.with(mContext).load(imagePath).into(imageView);
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @OnClick({R.id.ll_sendPhotos})
    public void ll_sendPhotos() {
        Bundle bundle = new Bundle();
        // These keys match those used in rl_writeComments, so both target screens receive the same
        // three values; the "" + prefix sends "null" before the details have loaded.
        bundle.putString("","" + productId);
        bundle.putString("Name","" + cnName);
        bundle.putString("address","" + address);
        startActivity(AddImgActivity.class,bundle);
    }

    @OnClick({R.id.rl_writeComments})
    public void rl_writeComments() {
        Bundle bundle = new Bundle();
        bundle.putString("","" + productId);
        bundle.putString("Name","" + cnName);
        bundle.putString("address","" + address);
        startActivity(WriteActivity.class,bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, String> map = new HashMap<>();
        // Reloading here refreshes both details and comments each time the screen comes back into
        // view, including after returning from the photo or comment screens.
        mPresenter.mRxManage.add(mPresenter.mModel.getDetail(getIntent().getStringExtra("productId"), map, new ShopDetailsSubscriber(mPresenter, mPresenter.mContext)));
        Map<String,String>commentParams = new HashMap<>();
        commentParams.put("objId",getIntent().getStringExtra("productId"));
        // Only the first page of 20 comments is ever requested.
        commentParams.put("pageNum","1");
        commentParams.put("pageSize","20");
        mPresenter.mRxManage.add(mPresenter.mModel.getCommentList(commentParams, new CommentListSubscriber(mPresenter, mPresenter.mContext)));
    }
}
