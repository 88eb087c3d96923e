/*
 * Shows the invite code and link at once from saved preferences, with empty text when none is
 * saved. It then asks ShareInfoPresenter's model for the share info, registering that request in
 * the presenter's mRxManage. showShareInfo loads the poster only when the reply has an image
 * member. Failure and loading callbacks do nothing.
 */
package com.veldevia.lorrelia.mine;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideImageLoader;
import com.veldevia.lorrelia.R;

import app.mine.ShareInfoPresenter;
import app.mine.ShareInfoSubscriber;
import app.mine.ShareInfoView;

import common.util.sp.CommonUtils;

/**
 * 邀请好友: the invite poster from /user/getRecImg, with the invite code and link saved at login.
 */
public class InviteFriendsActivity extends BaseActivity<ShareInfoPresenter> implements ShareInfoView {
    public ImageView posterImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ShareInfoPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("邀请好友");
        // Kept in a field because showShareInfo loads into it later.
        posterImage = $(R.id.iv_image);
        ((TextView) $(R.id.tv_invite_code)).setText("邀请码: " + CommonUtils.getString(this, "INVITECODE", ""));
        ((TextView) $(R.id.tv_invite_url)).setText(CommonUtils.getString(this, "INVITEURL", ""));
        ShareInfoPresenter presenter = this.mPresenter;
        presenter.mRxManage.add(presenter.mModel.fetchShareInfo(new ShareInfoSubscriber(presenter, presenter.mContext)));
    }

    @Override
    public void showShareInfo(JsonObject bean) {
        // With no image member, the poster stays as the layout left it.
        if (bean.has("image")) {
            // disallowHardwareConfig makes Glide decode a software bitmap, whose pixels stay
            // readable.
            GlideImageLoader.create(posterImage).load(bean.get("image").getAsString(), new RequestOptions().disallowHardwareConfig());
        }
    }

    @Override
    public void showFailure() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
