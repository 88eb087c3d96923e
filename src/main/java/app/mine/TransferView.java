/*
 * Callbacks for the transfer screen: an error, a failure or a plain message as text, or the
 * TramsferBean result.
 */
package app.mine;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.mine.bean.TramsferBean;

public interface TransferView extends BaseView {
    void showError(String message);

    void showFailure(String message);

    void showMessage(String message);

    void showTransfer(TramsferBean bean);
}
