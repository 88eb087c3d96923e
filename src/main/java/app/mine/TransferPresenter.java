/*
 * Binds a TransferView to a new TransferModel through setVM and holds no other logic.
 */
package app.mine;

import com.torvelio.base.bases.BasePresenter;

public class TransferPresenter extends BasePresenter<TransferView,TransferModel> {
    public TransferPresenter(TransferView view){
        setVM(view,new TransferModel());
    }
}
