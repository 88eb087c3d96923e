/*
 * Connects ContractView to ContractModel. Each public method starts one request through the model
 * with an RxSubscriber. That subscriber shows a loading message on start, then stops loading and
 * passes either the result to the matching success callback or the error message to
 * GetverificationCodeFail. Every returned Subscription is added to mRxManage. All four requests
 * share that single failure callback, so the view cannot tell from it which request failed.
 */
package com.veldevia.lorrelia.contract.mvp;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.veldevia.lorrelia.contract.ContractListBean;

import java.util.List;
import java.util.Map;

public class ContractPresenter extends BasePresenter<ContractView, ContractModel> {

    public ContractPresenter(ContractView loginView) {
        // Each presenter gets its own ContractModel; the given view is the one that receives the
        // success and failure callbacks below.
        setVM(loginView, new ContractModel());
    }

    /**
     * 设备列表
     */
    public void deviceList(Map<String, String> params) {
        // stopLoading runs before both the success and the error callback, so the loading text
        // shown in onStart is cleared whichever way the request ends.
        mRxManage.add(mModel.deviceList(params, new RxSubscriber<List<ContractListBean>>(mContext) {
            @Override
            public void _onError(String message) {
                mView.stopLoading();
                mView.GetverificationCodeFail(message);
            }

            @Override
            public void onStart() {
                // super.onStart() runs first so the base subscriber's own start handling is kept
                // before the loading text appears.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            public void _onNext(List<ContractListBean> result) {
                mView.stopLoading();
                mView.deviceListSuc(result);
            }
        }));
    }

    /**
     * 购买设备
     */
    public void buyDevice(Map<String, String> params) {
        mRxManage.add(mModel.buyDevice(params, new RxSubscriber<String>(mContext) {
            @Override
            public void _onError(String message) {
                mView.stopLoading();
                mView.GetverificationCodeFail(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            public void _onNext(String result) {
                mView.stopLoading();
                mView.buyDeviceSuc(result);
            }
        }));
    }


    /**
     * 更新设备状态
     */
    public void updateDeviceStatus(Map<String, String> params) {
        // The model turns these params into a JSON body for this request; the other three send the
        // map as it is.
        mRxManage.add(mModel.updateDeviceStatus(params, new RxSubscriber<String>(mContext) {
            @Override
            public void _onError(String message) {
                mView.stopLoading();
                mView.GetverificationCodeFail(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            public void _onNext(String result) {
                mView.stopLoading();
                mView.updateDeviceStatusSuc(result);
            }
        }));
    }


    /**
     * 用户合同列表
     */
    public void userDeviceList(String id,Map<String, String> params) {
        // Same flow as deviceList, but id goes along with the map and the result goes to
        // userDeviceListSuc.
        mRxManage.add(mModel.userDeviceList(id,params, new RxSubscriber<List<ContractListBean>>(mContext) {
            @Override
            public void _onError(String message) {
                mView.stopLoading();
                mView.GetverificationCodeFail(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            public void _onNext(List<ContractListBean> result) {
                mView.stopLoading();
                mView.userDeviceListSuc(result);
            }
        }));
    }

}
