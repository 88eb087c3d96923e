/*
 * Pairs a ShareInfoView with a new ShareInfoModel through setVM when constructed.
 */
package app.mine;

import com.torvelio.base.bases.BasePresenter;

public class ShareInfoPresenter extends BasePresenter<ShareInfoView,ShareInfoModel> {
    public ShareInfoPresenter(ShareInfoView shareInfoView) {
        setVM(shareInfoView,new ShareInfoModel());
    }
}
