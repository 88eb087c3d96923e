/*
 * Pairs a NoticeView with a new NoticeModel through setVM when constructed.
 */
package app.mine;

import com.torvelio.base.bases.BasePresenter;

public class NoticePresenter extends BasePresenter<NoticeView,NoticeModel> {
    public NoticePresenter(NoticeView view) {
        setVM(view,new NoticeModel());
    }
}
