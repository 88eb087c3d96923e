/*
 * Callbacks for finance screens: an error message, a list of level entries, or a
 * FinanceDetailsBean.
 */
package app.mine;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.mine.bean.FinanceDetailsBean;
import com.veldevia.lorrelia.mine.bean.LevelListBean;

import java.util.List;

public interface FinanceView extends BaseView {
    void showError(String message);

    void showList(List<LevelListBean> list);

    void showDetails(FinanceDetailsBean bean);
}
