/*
 * Pairs a FinanceDetailsView with a new FinanceDetailsModel through setVM when constructed.
 */
package app.mine;

import com.torvelio.base.bases.BasePresenter;

public class FinanceDetailsPresenter extends BasePresenter<FinanceDetailsView,FinanceDetailsModel> {
    public FinanceDetailsPresenter(FinanceDetailsView vm) {
        setVM(vm,new FinanceDetailsModel());
    }
}
