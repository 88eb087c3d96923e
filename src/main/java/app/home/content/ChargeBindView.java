/*
 * Callbacks driven by the charge-bind subscribers: bind results and their failures, and the loaded
 * ChargeBindBean or its error.
 */
package app.home.content;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.homepage.bean.ChargeBindBean;

public interface ChargeBindView extends BaseView {
    void GetverificationCodeFail(String message);

    void showError(String message);

    void showChargeBind(ChargeBindBean bean);

    void showBindResult(String message);
}
