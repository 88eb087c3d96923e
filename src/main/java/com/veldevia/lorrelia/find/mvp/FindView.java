/*
 * Callbacks that FindPresenter calls on its view: one per request for a successful result, and one
 * shared callback for an error message. These sit on top of the loading hooks inherited from
 * BaseView.
 */
package com.veldevia.lorrelia.find.mvp;

import com.google.gson.JsonObject;
import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.find.FindCategoryListBean;
import com.veldevia.lorrelia.find.FindDetailsBean;
import com.veldevia.lorrelia.find.FindListBean;
import com.veldevia.lorrelia.find.FindTopListBean;

import java.util.List;

public interface FindView extends BaseView {
	
	/**
	 * Every request FindPresenter makes calls this with its error message.
	 */
	void GetverificationCodeFail(String msg);
	
	void findDetailSuc(FindDetailsBean result);// 发现详情
	void doCollectSuc(String result);// 收藏
	void cancelCollectSuc(String result);// 取消收藏
	void doLikeSuc(String result);// 喜欢
	void cancelLikeSuc(String result);// 取消喜欢
	void isLikeSuccess(JsonObject result);// 是否喜欢
	void FindListSuc(List<FindListBean> result);// 所有分页
	void FindTopListSuc(List<FindTopListBean> result);// 头部数据
	void CategoryListSuc(List<FindCategoryListBean> result);// 所有分类
}
