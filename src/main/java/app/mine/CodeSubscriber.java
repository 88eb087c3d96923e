/*
 * Reports a code request made through the assignment presenter. A loading message shows on start,
 * and loading is stopped before the String reply goes to showCodeSent or the error text goes to
 * GetverificationCodeFail.
 */
package app.mine;

import android.content.Context;

import com.torvelio.base.baserx.RxSubscriber;

public class CodeSubscriber extends RxSubscriber {
    public final AssignmentPresenter presenter;

    public CodeSubscriber(AssignmentPresenter assignmentPresenter, Context mContext) {
        super(mContext);
        this.presenter = assignmentPresenter;
    }

    @Override
    public void _onNext(Object o) {
        // The cast fails if the reply is not a String.
        String s = (String) o;
        presenter.mView.stopLoading();
        presenter.mView.showCodeSent(s);
    }

    @Override
    public void _onError(String message) {
        presenter.mView.stopLoading();
        presenter.mView.GetverificationCodeFail(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.mView.showLoading("正在加载,请稍后...");
    }
}
