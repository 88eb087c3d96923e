/*
 * Pairs a FeedBackView with a new FeedBackModel through setVM when constructed.
 */
package app.mine;

import com.torvelio.base.bases.BasePresenter;

/**
 * 意见反馈
 */

public class FeedBackPresenter extends BasePresenter<FeedBackView,FeedBackModel> {
    public FeedBackPresenter(FeedBackView view) {
        setVM(view,new FeedBackModel());
    }
}
