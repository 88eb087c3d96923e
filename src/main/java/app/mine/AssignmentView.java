/*
 * Callbacks for the task screen: the loaded AssignmentBean, a sent code or a code failure, and a
 * general error.
 */
package app.mine;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.mine.bean.AssignmentBean;

public interface AssignmentView extends BaseView {
    void showAssignment(AssignmentBean bean);

    void GetverificationCodeFail(String message);

    void showCodeSent(String msg);

    void showError(String message);
}
