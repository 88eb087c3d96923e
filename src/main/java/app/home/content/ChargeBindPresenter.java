/*
 * Binds a ChargeBindView to a new ChargeBindModel through setVM; the subscribers reach the view
 * via mView.
 */
package app.home.content;

import com.torvelio.base.bases.BasePresenter;

public class ChargeBindPresenter extends BasePresenter<ChargeBindView, ChargeBindModel> {

    public ChargeBindPresenter(ChargeBindView view) {
        super.setVM(view, new ChargeBindModel());
    }
}
