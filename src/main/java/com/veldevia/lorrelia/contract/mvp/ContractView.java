/*
 * Callbacks the contract presenter calls on the screen: one success method per request, plus
 * GetverificationCodeFail, which receives the error message from every one of the four requests.
 */
package com.veldevia.lorrelia.contract.mvp;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.contract.ContractListBean;

import java.util.List;

/**
 * Describe: 合同项目
 */

public interface ContractView extends BaseView {
    void deviceListSuc(List<ContractListBean> list);
    void buyDeviceSuc(String msg);
    void updateDeviceStatusSuc(String msg);
    void userDeviceListSuc(List<ContractListBean> list);

    void GetverificationCodeFail(String message);

}
