/*
 * Shows the signed-in user's profile page: nickname, level, contribution, rank, real-name status
 * and avatar, plus entry points to the account's other screens. initView first fills the labels
 * from values cached under NAME, LEVEL and LOGO. Each onResume then asks HomePresenter for page
 * info, and among the HomeView callbacks only UserInfoSuc acts: it repaints the labels and stores
 * the level and check status it reports. onViewClick routes each bound click to a screen, and
 * log-out resets MyApp's shared globals and clears the "share_data" preferences before returning
 * to login.
 */
package com.veldevia.lorrelia.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.glide.GlideImageLoader;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.od.R;
import com.veldevia.lorrelia.MainActivity;
import com.veldevia.lorrelia.account.MyAccountActivity;
import com.veldevia.lorrelia.application.MyApp;
import com.veldevia.lorrelia.contract.NewContractActivity;
import com.veldevia.lorrelia.homepage.RealNameActivity;
import com.veldevia.lorrelia.homepage.bean.CityBean;
import com.veldevia.lorrelia.homepage.bean.CommentListBean;
import com.veldevia.lorrelia.homepage.bean.HomeBean;
import com.veldevia.lorrelia.homepage.bean.HomePageBean;
import com.veldevia.lorrelia.homepage.bean.ShopDetailsBean;
import com.veldevia.lorrelia.homepage.bean.UpDataBean;
import com.veldevia.lorrelia.login.LoginActivity;

import app.home.content.HomePresenter;
import app.home.content.HomeView;

import common.util.sp.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class MineFragment extends BaseFragment<HomePresenter> implements HomeView {


    /**
     * These six view fields are assigned by MineFragment_ViewBinding and nulled again by its
     * unbind, so they are usable only between binding and unbinding.
     */
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.tv_realNameStatus)
    public TextView tv_realNameStatus;
    @BindView(R.id.head_image)
    public RoundedImageView iv_head;
    @BindView(R.id.level_text)
    public TextView levelTxt;
    @BindView(R.id.contribution_text)
    public TextView contributionTxt;
    @BindView(R.id.role)
    public TextView roles;
    /**
     * Level as last reported by UserInfoSuc, kept as text for the level screen; it stays "" until
     * page info arrives, so an early tap passes just "LV".
     */
    public String level = "";


    @Override
    public void showLoading(String title) {
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its HomeView, so its results arrive through the
        // callbacks below.
        mPresenter = new HomePresenter(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void initView() {
        // Cached values give the labels something to show before page info returns; a missing NAME
        // shows only the prefix.
        String account = CommonUtils.getString(getContext(), "NAME", "");
        userName.setText("昵称: " + account);
        String lv = CommonUtils.getString(getContext(), "LEVEL", "");
        // An empty or missing cached level falls back to level 1, e.g. "" shows "LV 1" while "4"
        // shows "LV 4".
        if (TextUtils.isEmpty(lv)) {
            levelTxt.setText("LV 1");
        } else {
            levelTxt.setText("LV " + lv);
        }
        // The avatar URL comes from the cached LOGO, and an empty or failing load shows the
        // no_head drawable; disallowHardwareConfig keeps Glide from decoding into hardware
        // bitmaps.
        GlideImageLoader.create(iv_head).load(CommonUtils.getString(getContext(), "LOGO", ""), new RequestOptions().disallowHardwareConfig().error(R.drawable.no_head));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page info is requested with no parameters on every resume, so the labels refresh each
        // time the fragment returns to the front.
        HashMap<String, String> params = new HashMap<String, String>();
        mPresenter.loadPageInfo(params);

        // Log-out sets pendingTab to "0", so after log-out this returns early.
        if (MyApp.pendingTab.equals("0")) {
            return;
        }
        new MainActivity().findSelect();
    }

    @OnClick({R.id.real_name, R.id.service, R.id.message, R.id.assignment, R.id.head_image, R.id.userName, R.id.balance_type_two
            , R.id.balance_type_one, R.id.group, R.id.log_out, R.id.tv_contract, R.id.tv_realNameStatus, R.id.user_invite,
            R.id.setting, R.id.security, R.id.level_text, R.id.contribution_text})
    public void onViewClick(View view) {
        // A new bundle for each click; only the branches that pass extras fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.message:
                startActivity(ShowMessageActivity.class);
                break;
            // The three balance-style entries share BananceActivity and differ only in SelectType:
            // "1" for change, "2" for balance, "3" for contribution.
            case R.id.balance_type_two://余额
                bundle.putString("SelectType", "2");
                startActivity(BananceActivity.class, bundle);
                break;
            case R.id.balance_type_one://零钱
                bundle.putString("SelectType", "1");
                startActivity(BananceActivity.class, bundle);
                break;
            // No break, so a tap on the avatar falls through to the user-name case and also opens
            // MyAccountActivity.
            case R.id.head_image:

            case R.id.userName:
                startActivity(MyAccountActivity.class);
                break;
            case R.id.real_name:
                startActivity(RealNameActivity.class);
                break;
            case R.id.service://客服
                // Opens the customer-service web chat in WebViewShowActivity, with the page
                // address under dataUrl and the title under mName.
                bundle.putString("dataUrl", "https://YOUR_TENANT_ID.kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID");
                bundle.putString("mName", "客服");
                startActivity(WebViewShowActivity.class, bundle);
                break;
            case R.id.assignment:
                // Passes checkStatus as text, e.g. 2 becomes "2".
                bundle.putString("isRealName", "" + MyApp.checkStatus);
                startActivity(AssignmentActivity.class, bundle);
                break;
            case R.id.group:
                startActivity(GroupActivity.class);
                break;
            case R.id.log_out:
                // Log-out resets MyApp's globals before leaving; pendingTab "0" is what makes
                // onResume return early afterwards.
                MyApp.realNamePromptShown = 0;
                MyApp.defaultCity = "0";
                MyApp.defaultType = "11";
                MyApp.wxAuthCode = "000";
                MyApp.pendingTab = "0";
                MyApp.checkStatus=0;
                // commit writes synchronously, so the cleared preferences are saved before
                // LoginActivity starts; finishing mActivity then closes the host screen.
                SharedPreferences.Editor editor = mActivity.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit();
                editor.clear(); //清除所有数据
                editor.commit();
                startActivity(LoginActivity.class);

                mActivity.finish();
                break;
            case R.id.security:
                startActivity(SecurityCenterActivity.class);
                break;
            case R.id.tv_contract:
                startActivity(NewContractActivity.class);
                break;
            case R.id.tv_realNameStatus:
                startActivity(RealNameActivity.class);
                break;
            case R.id.user_invite:
                // checkStatus is 2 only after page info reports a check status of 2, the same value
                // that shows "已认证".
                if (MyApp.checkStatus == 2) {
                    startActivity(InviteFriendsActivity.class); //邀请
                } else {
                    ToastUitl.showShort(getContext(), "请实名后再邀请好友");
                }
                break;
            case R.id.setting:
                startActivity(SettingActivity.class);
                break;
            // Joins "LV" and level with no space, e.g. level 3 gives "LV3".
            case R.id.level_text:
                bundle.putString("levelString", "LV" + level);
                startActivity(LevelActivity.class, bundle);
                break;
            case R.id.contribution_text:
                bundle.putString("SelectType", "3");
                startActivity(BananceActivity.class, bundle);
                break;
        }
    }

    /**
     * The remaining HomeView callbacks are empty; this fragment reacts only to user info.
     */
    @Override
    public void GetUpDataSuc(UpDataBean upDataBean) {

    }

    @Override
    public void CommentListSuc(List<CommentListBean> listBeans) {

    }

    @Override
    public void UserInfoSuc(HomePageBean homeBean) {
        // Stores whether a transaction password is set under isPwd, which SecurityCenterActivity
        // reads to show its status.
        CommonUtils.put(mActivity, "isPwd", homeBean.isSetTransactionPwd());
        // Maps rank codes 1 to 7 to names. Code 0 hides the rank label, and any other code keeps
        // the default 青铜; for example, role 3 shows "段位:黄金".
        String roleString = "青铜";
        switch (homeBean.getRole()) {
            case 1:
                roleString = "青铜";
                break;
            case 2:
                roleString = "白银";
                break;
            case 3:
                roleString = "黄金";
                break;
            case 4:
                roleString = "铂金";
                break;
            case 5:
                roleString = "钻石";
                break;
            case 6:
                roleString = "星耀";
                break;
            case 7:
                roleString = "王者";
                break;
        }

        if (homeBean.getRole() == 0) {
            roles.setText("");
            roles.setVisibility(View.GONE);
        } else {
            roles.setVisibility(View.VISIBLE);
            roles.setText("段位:" + roleString);
        }


        contributionTxt.setText("贡献值" + StringUtils.isNull("" + homeBean.getContribution()));
        // levelTxt is set twice in this method; the later "LV " text at the end is the one left
        // showing.
        if (TextUtils.isEmpty("" + homeBean.getLevel())) {
            levelTxt.setText("等级LV 1");
        } else {
            levelTxt.setText("等级LV " + homeBean.getLevel() + "");
        }
        // An empty nickname falls back to "Discover" plus the user id, e.g. id 15 gives
        // "昵称:Discover15".
        if (TextUtils.isEmpty(homeBean.getNickName())) {
            userName.setText("昵称:Discover" + homeBean.getUserId());
        } else {
            userName.setText("昵称:" + homeBean.getNickName());
        }

        GlideImageLoader.create(iv_head).load(CommonUtils.getString(getContext(), "LOGO", ""), new RequestOptions().disallowHardwareConfig().error(R.drawable.no_head));
        // Keeps the level for the level screen and publishes checkStatus app-wide; only 2 counts
        // as verified, both here and in the invite branch.
        level = "" + homeBean.getLevel();
        MyApp.checkStatus = homeBean.getCheckStatus();
        if (MyApp.checkStatus == 2) {
            tv_realNameStatus.setText("已认证");
        } else {
            tv_realNameStatus.setText("未认证");
        }
        String lv = homeBean.getLevel() + "";
        if (TextUtils.isEmpty(lv)) {
            levelTxt.setText("LV 1");
        } else {
            levelTxt.setText("LV " + lv);
        }
    }

    @Override
    public void GetverificationCodeFail(String msg) {

    }

    @Override
    public void IndexPageSuc(HomeBean homeBean) {

    }

    @Override
    public void GetDetailSuc(ShopDetailsBean shopDetailsBean) {

    }

    @Override
    public void FreeDeviceSuc(String msg) {

    }

    @Override
    public void GetUpDataFail(String msg) {

    }

    @Override
    public void FreeDeviceFail(String msg) {

    }

    @Override
    public void geoToCitySuc(CityBean cityBean) {

    }

    @Override
    public void geoToCityFail(String msg) {

    }
}
