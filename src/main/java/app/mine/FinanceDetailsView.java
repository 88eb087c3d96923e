/*
 * Callbacks that carry finance results to the screen: one details bean, a list of detail entries,
 * and plain error or message text.
 */
package app.mine;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.mine.bean.FinanceDetailsBean;
import com.veldevia.lorrelia.mine.bean.FinanceGetDetailBean;

import java.util.List;

public interface FinanceDetailsView extends BaseView {
    void showError(String msg);
    void showDetails(FinanceDetailsBean bean);
    void showFinanceList(List<FinanceGetDetailBean> list);
    void showMessage(String msg);
}
