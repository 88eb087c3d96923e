/*
 * Feeds a task request's outcome to the assignment presenter's view. A loading message shows on
 * start. The AssignmentBean result or the error text is passed to showAssignment or showError, and
 * loading is stopped first in both cases.
 */
package app.mine;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;
import com.veldevia.lorrelia.mine.bean.AssignmentBean;

public class AssignmentSubscriber extends RxSubscriber {
    public final AssignmentPresenter presenter;

    public AssignmentSubscriber(AssignmentPresenter assignmentPresenter, Context mContext) {
        super(mContext);
        this.presenter = assignmentPresenter;
    }

    @Override
    public void _onNext(Object o) {
        // The superclass is raw, so the item is cast here, and anything other than an
        // AssignmentBean throws.
        AssignmentBean bean = (AssignmentBean) o;
        presenter.mView.stopLoading();
        presenter.mView.showAssignment(bean);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.showError(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
