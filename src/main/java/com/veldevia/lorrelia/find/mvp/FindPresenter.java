/*
 * Connects FindView to FindModel. Each public method starts one request through the model with an
 * anonymous RxSubscriber and registers the returned Subscription in mRxManage. On start, the
 * subscriber calls showLoading with a loading message after super.onStart. On a result, it calls
 * stopLoading and then the view callback that matches the request. On an error, it calls
 * stopLoading and passes the message to GetverificationCodeFail. stopLoading always comes before
 * the result or error callback.
 */
package com.veldevia.lorrelia.find.mvp;

import com.google.gson.JsonObject;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.veldevia.lorrelia.find.FindCategoryListBean;
import com.veldevia.lorrelia.find.FindDetailsBean;
import com.veldevia.lorrelia.find.FindListBean;
import com.veldevia.lorrelia.find.FindTopListBean;

import java.util.List;
import java.util.Map;

public class FindPresenter extends BasePresenter<FindView,FindModel> {



    /**
     * setVM binds the given view and a new FindModel to this presenter; the subscribers below
     * reach them as mView and mModel.
     */
    public FindPresenter(FindView view){
        setVM(view,new FindModel());
    }


	
	public void findDetail(String  id, Map<String, String> options){
		// Each subscription is registered with mRxManage, along with every other request this
		// presenter makes.
		mRxManage.add(mModel.findDetail( id, options, new RxSubscriber<FindDetailsBean>(mContext) {
			@Override
			public void _onError(String msg) {
                mView.stopLoading();
				// All nine requests share this one error callback, so the view cannot tell from it
				// which request failed.
				mView.GetverificationCodeFail(msg);
			}

            @Override
            public void onStart() {
                // The base subscriber's start handling runs before the view is asked to show the
                // loading message.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
			public void _onNext(FindDetailsBean result) {
                mView.stopLoading();
				mView.findDetailSuc(result);
			}
		}));
	}

	/**
	 * The result string of the collect request goes to doCollectSuc. cancelCollect below has the
	 * same shape and ends in cancelCollectSuc.
	 */
	public void doCollect(String  id, Map<String, String> options){
		mRxManage.add(mModel.doCollect( id, options, new RxSubscriber<String>(mContext) {
			@Override
			public void _onError(String msg) {
                mView.stopLoading();
                mView.GetverificationCodeFail(msg);
			}

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
			public void _onNext(String result) {
                mView.stopLoading();
                mView.doCollectSuc(result);
			}
		}));
	}

	public void cancelCollect(String  id, Map<String, String> options){
		mRxManage.add(mModel.cancelCollect( id, options, new RxSubscriber<String>(mContext) {
			@Override
			public void _onError(String msg) {
                mView.stopLoading();
                mView.GetverificationCodeFail(msg);
			}

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
			public void _onNext(String result) {
                mView.stopLoading();
                mView.cancelCollectSuc(result);
			}
		}));
	}

	/**
	 * doLike and cancelLike follow the collect pair and end in doLikeSuc and cancelLikeSuc.
	 */
	public void doLike(String  id, Map<String, String> options){
		mRxManage.add(mModel.doLike( id, options, new RxSubscriber<String>(mContext) {
			@Override
			public void _onError(String msg) {
                mView.stopLoading();
                mView.GetverificationCodeFail(msg);
			}

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
			public void _onNext(String result) {
                mView.stopLoading();
                mView.doLikeSuc(result);
			}
		}));
	}

	public void cancelLike(String  id, Map<String, String> options){
		mRxManage.add(mModel.cancelLike( id, options, new RxSubscriber<String>(mContext) {
			@Override
			public void _onError(String msg) {
                mView.stopLoading();
                mView.GetverificationCodeFail(msg);
			}

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
			public void _onNext(String result) {
                mView.stopLoading();
                mView.cancelLikeSuc(result);
			}
		}));
	}

	/**
	 * The reply reaches isLikeSuccess as a Gson JsonObject, not as a bean.
	 */
	public void isLike(Integer id){
		mRxManage.add(mModel.isLike( id, new RxSubscriber<JsonObject>(mContext) {
			@Override
			public void _onError(String msg) {
                mView.stopLoading();
                mView.GetverificationCodeFail(msg);
			}

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
			public void _onNext(JsonObject result) {
                mView.stopLoading();
                mView.isLikeSuccess(result);
			}
		}));
	}

	/**
	 * FindModel sends this options map as a JSON body. FoundItemFragment builds the map in
	 * listInit and handles the returned page in FindListSuc.
	 */
	public void findList(Map<String, String> options){
		mRxManage.add(mModel.findList( options, new RxSubscriber<List<FindListBean>>(mContext) {
			@Override
			public void _onError(String msg) {
                mView.stopLoading();
                mView.GetverificationCodeFail(msg);
			}

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
			public void _onNext(List<FindListBean> result) {
                // The loader is stopped before the list callback runs, so the view updates its
                // list after the indicator is cleared.
                mView.stopLoading();
                mView.FindListSuc(result);
			}
		}));
	}

	/**
	 * findTopList and categoryList pass their maps through unchanged and end in FindTopListSuc and
	 * CategoryListSuc.
	 */
	public void findTopList(Map<String, String> options){
		mRxManage.add(mModel.findTopList( options, new RxSubscriber<List<FindTopListBean>>(mContext) {
			@Override
			public void _onError(String msg) {
                mView.stopLoading();
                mView.GetverificationCodeFail(msg);
			}

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
			public void _onNext(List<FindTopListBean> result) {
                mView.stopLoading();
                mView.FindTopListSuc(result);
			}
		}));
	}

	public void categoryList(Map<String, String> options){
		mRxManage.add(mModel.categoryList( options, new RxSubscriber<List<FindCategoryListBean>>(mContext) {
			@Override
			public void _onError(String msg) {
                mView.stopLoading();
                mView.GetverificationCodeFail(msg);
			}

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
			public void _onNext(List<FindCategoryListBean> result) {
                mView.stopLoading();
                mView.CategoryListSuc(result);
			}
		}));
	}

}
