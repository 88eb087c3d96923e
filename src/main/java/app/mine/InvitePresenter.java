/*
 * Pairs an InviteView with a new InviteModel through setVM when constructed.
 */
package app.mine;

import com.torvelio.base.bases.BasePresenter;

public class InvitePresenter extends BasePresenter<InviteView,InviteModel> {
    public InvitePresenter(InviteView v) {
        setVM(v,new InviteModel());
    }
}
