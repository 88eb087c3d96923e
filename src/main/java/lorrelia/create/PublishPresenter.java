/*
 * Starts PublishModel's upload and create calls with inline subscribers, and reports each outcome
 * to the PublishView. Each subscriber shows a loading prompt at start and calls stopLoading before
 * reporting. Each returned Subscription is added to mRxManage.
 */
package lorrelia.create;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.veldevia.lorrelia.create.bean.SendImg;

import java.io.File;
import java.util.List;
import java.util.Map;

public class PublishPresenter extends BasePresenter<PublishView, PublishModel> {

    public PublishPresenter(PublishView view) {
        setVM(view, new PublishModel());
    }

    /**
     * On success the uploaded-image list goes to showImages. Failures go to showUploadError, not
     * the general showError.
     */
    public void uploadImages(Map<String, String> map, List<File> input) {
        mRxManage.add(mModel.uploadImages(map, input, new RxSubscriber<List<SendImg>>(mContext) {
            @Override
            public void _onNext(List<SendImg> t) {
                mView.stopLoading();
                mView.showImages(t);
            }

            @Override
            public void _onError(String message) {
                mView.stopLoading();
                mView.showUploadError(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    /**
     * On success the server's string goes to showCreateResult. Failures use showError.
     */
    public void createContent(Map<String, String> map) {
        mRxManage.add(mModel.createContent(map, new RxSubscriber<String>(mContext) {
            @Override
            public void _onNext(String result) {
                mView.stopLoading();
                mView.showCreateResult(result);
            }

            @Override
            public void _onError(String message) {
                mView.stopLoading();
                mView.showError(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
}
