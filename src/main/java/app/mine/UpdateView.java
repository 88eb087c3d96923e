/*
 * View callbacks for the version-check result bean and for an error message.
 */
package app.mine;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.homepage.bean.UpDataBean;

public interface UpdateView extends BaseView {

    void showError(String msg);

    void showUpdate(UpDataBean bean);
}
