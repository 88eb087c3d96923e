/*
 * Binds an AssignmentView to a fresh AssignmentModel through setVM, and adds no request methods of
 * its own.
 */
package app.mine;

import com.torvelio.base.bases.BasePresenter;

public class AssignmentPresenter extends BasePresenter<AssignmentView, AssignmentModel> {
    public AssignmentPresenter(AssignmentView view) {
        setVM(view, new AssignmentModel());
    }
}
