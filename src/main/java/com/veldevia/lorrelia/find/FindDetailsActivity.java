/*
 * Shows one discovery item's web page and lets the user like, unlike, collect and uncollect it.
 * initView reads a title, a url, an id and a starting count from the launching intent and loads
 * the page. It then asks the presenter for the item's details and its like state, and
 * findDetailSuc and isLikeSuccess set the collect label, the like count and the colors. Taps on
 * the collect, like and no-like views update isCollection, isLike, likeNum and the labels at once
 * and then send the request. The success callbacks only recolor the views. Every request uses the
 * id extra, so the launcher must supply it.
 */
package com.veldevia.lorrelia.find;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.torvelio.base.R;
import com.torvelio.base.bases.BaseActivity;
import com.veldevia.lorrelia.find.mvp.FindPresenter;
import com.veldevia.lorrelia.find.mvp.FindView;

import java.util.HashMap;
import java.util.List;

public class FindDetailsActivity extends BaseActivity<FindPresenter> implements FindView {

    /**
     * FindDetailsActivity_ViewBinding assigns the four views below and its unbind sets them back
     * to null, so they can only be used while the activity is bound.
     */
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.tv_like_num)
    public TextView tv_likeNum;
    @BindView(R.id.like_txt)
    public TextView likeTxt;
    @BindView(R.id.tv_collection)
    public TextView tv_collection;
    /**
     * Local copy of the number shown in tv_likeNum. It starts from the intent, findDetailSuc
     * replaces it, and each like or unlike tap moves it by one.
     */
    public int likeNum =0;
    public boolean isCollection;//是否收藏

    private void initWebView(String url) {
        WebSettings mWebSettings = webView.getSettings();
        //为图片添加放大缩小功能
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //webview设置接口前提是能够支持javaScript
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // hide the page's header, footer and floating button
                if (webView != null) {
                    // This runs after every finished load. The javascript: URLs only work because
                    // JavaScript was enabled above, and the null check skips them once unbind has
                    // cleared webView.
                    webView.loadUrl("javascript:(function(){  var doc = document.getElementsByClassName('header'); if(doc!=undefined){doc[0].style.display='none';}})()");
                    webView.loadUrl("javascript:(function(){   var doc1 = document.getElementsByClassName('footer');if(doc1!=undefined){doc1[0].style.display='none';}})()");
                    webView.loadUrl("javascript:(function(){  var doc2 = document.getElementById('SMART_BUTTON');if(doc2!=undefined){doc2.style.display='none';}})()");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading a clicked link itself, and nothing
                // here loads it instead, so taps on links leave the first page in place.
                return true;
            }
        });


        // The client is set before this call, so the first load already gets the hiding scripts.
        webView.loadUrl(url);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_find_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FindPresenter(this);
    }

    @Override
    public void GetverificationCodeFail(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cancelCollectSuc(String data) {
        tv_collection.setTextColor(getResources().getColor(R.color.text_collect_normal));
    }

    @Override
    public void CategoryListSuc(List<FindCategoryListBean> data) {
    }

    @Override
    public void FindTopListSuc(List<FindTopListBean> data) {
    }

    @Override
    public void FindListSuc(List<FindListBean> data) {
    }

    @Override
    public void doCollectSuc(String data) {
        // The label already changed when the user tapped, so a successful response only changes
        // the color. cancelCollectSuc does the same with the normal color.
        tv_collection.setTextColor(getResources().getColor(R.color.text_active));
    }

    @Override
    public void doLikeSuc(String data) {
        likeTxt.setTextColor(getResources().getColor(R.color.text_active));
        tv_likeNum.setTextColor(getResources().getColor(R.color.text_active));
    }

    @Override
    public void findDetailSuc(FindDetailsBean data) {
        // The server's flag replaces whatever isCollection held, so the next tap toggles from the
        // server's state.
        isCollection=data.isCollect();
        if (isCollection)
        {
            tv_collection.setTextColor(getResources().getColor(R.color.text_active));
            tv_collection.setText("取消收藏");
        }else
        {
            tv_collection.setTextColor(getResources().getColor(R.color.text_collect_normal));
            tv_collection.setText("收藏");
        }

        // likeCount is an Integer that is unboxed into likeNum, so the response must carry it.
        // This value replaces the count taken from the intent.
        likeNum=data.getLikeCount();
        tv_likeNum.setText(data.getLikeCount()+"");
    }

    @Override
    public void cancelLikeSuc(String data) {
        likeTxt.setTextColor(getResources().getColor(R.color.text_collect_normal));
        tv_likeNum.setTextColor(getResources().getColor(R.color.text_collect_normal));
    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra("title"));
        initWebView(getIntent().getStringExtra("url"));
        // The isPraise extra holds the praise count that FindFragment put there, not a flag. For
        // example, 10 shows "10" until findDetailSuc replaces it.
        likeNum=getIntent().getIntExtra("isPraise",0);
        tv_likeNum.setText(likeNum+"");
        HashMap<String, String> map = new HashMap<>();
        String id=getIntent().getStringExtra("id");
        mPresenter.findDetail(id, map);
        // parseInt throws NumberFormatException for a non-numeric id. FindFragment builds the id
        // from an int, so that path gives a numeric string.
        mPresenter.isLike(Integer.parseInt(id));
    }

    /**
     * Stays false until isLikeSuccess reports otherwise, so a like tap before that reply counts as
     * a new like.
     */
    public boolean isLike;
    @Override
    public void isLikeSuccess(JsonObject data) {
        // Reads the boolean stored under "like". A false value leaves the colors unchanged.
        isLike= data.get("like").getAsBoolean();
        if  (isLike) {
            likeTxt.setTextColor(getResources().getColor(R.color.text_active));
            tv_likeNum.setTextColor(getResources().getColor(R.color.text_active));
        }
    }

    @OnClick(R.id.tv_collection)
    public void tv_collection() {
        // The flag and label flip before the request goes out, so the text shows what was asked
        // for rather than the result.
        if  (isCollection) {
//            取消收藏
            isCollection=false;
            tv_collection.setText("收藏");
            HashMap<String, String> map = new HashMap<>();
            mPresenter.cancelCollect(getIntent().getStringExtra("id"), map);
        }else
        {   //添加收藏
            isCollection=true;
            tv_collection.setText("取消收藏");
            HashMap<String, String> map = new HashMap<>();
            mPresenter.doCollect(getIntent().getStringExtra("id"), map);
        }
    }

    @OnClick(R.id.tv_like)
    public void tv_like() {
        // Acts only when the item is not liked, so repeated taps add at most one. For example, a
        // count of 10 becomes 11 and one request is sent.
        if (!isLike){
            isLike=true;
            likeNum+=1;
            tv_likeNum.setText(likeNum+"");
            HashMap<String, String> map = new HashMap<>();
            mPresenter.doLike(getIntent().getStringExtra("id"), map);
        }
    }
    @OnClick(R.id.tv_no_like)
    public void tv_noLike() {
        // The reverse of tv_like: it acts only when the item is liked, for example taking 11 back
        // to 10. The color resets only in cancelLikeSuc.
        if (isLike){
            isLike=false;
            likeNum-=1;
            tv_likeNum.setText(likeNum+"");
            HashMap<String, String> map = new HashMap<>();
            mPresenter.cancelLike(getIntent().getStringExtra("id"), map);
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }
}
