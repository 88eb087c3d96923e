/*
 * Pairs a PermissionView with a fresh PermissionModel through setVM, so subscribers reach the view
 * as mView.
 */
package app.permission;

import com.torvelio.base.bases.BasePresenter;

public class PermissionPresenter extends BasePresenter<PermissionView, PermissionModel> {
    public PermissionPresenter(PermissionView mView) {
        super();
        setVM(mView, new PermissionModel());
    }
}
