/*
 * Pairs an UpdateView with a new UpdateModel through setVM when constructed.
 */
package app.mine;

import com.torvelio.base.bases.BasePresenter;

public class UpdatePresenter extends BasePresenter<UpdateView,UpdateModel> {
    public UpdatePresenter(UpdateView view) {
        setVM(view,new UpdateModel());
    }
}
