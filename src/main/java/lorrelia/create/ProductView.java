/*
 * Screen callbacks through which ProductSubscriber delivers the product list or an error message.
 */
package lorrelia.create;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.create.bean.SelectBean;

import java.util.List;

public interface ProductView extends BaseView {
    void showProducts(List<SelectBean> t);
    void showError(String message);
}
