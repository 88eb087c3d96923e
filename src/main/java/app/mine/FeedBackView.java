/*
 * View callbacks for the feedback screen's success text and error message.
 */
package app.mine;

import com.torvelio.base.bases.BaseView;

/**
 * 意见反馈
 */

public interface FeedBackView extends BaseView {

    void showError(String message);

    void showSuccess(String data);
}
