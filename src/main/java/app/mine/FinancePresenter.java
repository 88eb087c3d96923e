/*
 * Binds a FinanceView to a new FinanceModel through setVM and holds no other logic.
 */
package app.mine;

import com.torvelio.base.bases.BasePresenter;

public class FinancePresenter extends BasePresenter<FinanceView,FinanceModel> {
    public FinancePresenter(FinanceView view){
        setVM(view,new FinanceModel());
    }
}
