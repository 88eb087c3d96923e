/*
 * Shows one community post: the author's avatar, name and time, the post text, and a swipeable
 * banner of its images. initView reads the post id from the launching intent and requests the
 * detail through the presenter. showImageList fills the text views, loads the avatar with Glide,
 * and then builds the banner from imageList. Each banner page gets its own BannerViewHolder, which
 * inflates the page layout and loads one image URL.
 */
package com.veldevia.lorrelia.homepage;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.od.R;
import com.veldevia.lorrelia.homepage.bean.ImageListBean;
import com.bumptech.glide.Glide;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import app.home.content.ImageListSubscriber;
import app.home.content.ImagePresenter;
import app.home.content.ImageListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityActivity extends BaseActivity<ImagePresenter> implements ImageListView {


    @BindView(R.id.iv_head)
    public ImageView iv_head;

    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_titles)
    public TextView tv_titles;

    @BindView(R.id.banner)
    public MZBannerView mMZBanner;


    /**
     * Source list for the banner. It is filled in showImageList before initBanner passes it to the
     * banner.
     */
    public List<String> imageList = new ArrayList<>();

    public String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_content_detail;
    }

    @Override
    public void initPresenter()
    {
        mPresenter = new ImagePresenter(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void initView() {

        setTitle("社区详情");
        // Requires the intent to carry extras with an "id" string. That id is passed into the
        // detail request.
        id = getIntent().getExtras().getString("id");
        Map<String, String> map = new HashMap<>();
        ImagePresenter presenter = this.mPresenter;
        presenter.mRxManage.add(presenter.mModel.getContentDetail(id, map, new ImageListSubscriber(presenter, presenter.mContext)));
    }



    @Override
    public void showImageList(ImageListBean imageData) {
        // New images are appended, so a second callback adds to the images already listed.
        imageList.addAll(imageData.getImageList());
        Log.e("WhatMessage",imageList.size()+"");
        // When the post has no image list, its single main image becomes the only banner page, so
        // the banner has at least one entry.
        if(imageList.size()==0) {
            Log.e("111111111", String.valueOf(imageList.size()));
            imageList.add(imageData.getImage());
        }
        Log.e("222222222", String.valueOf(imageList.size()));
        Log.e("333333333333", imageData.getImage()+"");
        Glide.with(this).load(imageData.getLogo()).into(iv_head);

        tv_titles.setText(imageData.getContent()+"");
        tv_name.setText(imageData.getNickName());
        tv_time.setText(imageData.getCreateTime());
        // Runs last, after imageList is complete, so the banner receives the final list.
        initBanner();

    }

    public void initBanner() {
        // The creator returns a new holder on each call, so each page keeps its own imageView.
        mMZBanner.setPages(imageList, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }


    /**
     * One holder per banner page. createView stores imageView, and onBind relies on createView
     * having run first on the same holder.
     */
    public class BannerViewHolder implements MZViewHolder {
        public ImageView imageView;

        @Override
        public View createView(Context context) {
            //返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            imageView = (ImageView) view.findViewById(R.id.image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Object data) {

            //数据绑定
            String url = (String) data;

            // Data items are the URL strings from imageList. The image goes into the view that
            // createView stored.
            Glide.with(CommunityActivity.this).load(url).into(imageView);
        }
    }
}
