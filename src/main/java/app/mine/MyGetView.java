/*
 * View callbacks for the MyGetBean list screen: the loaded list and an error message.
 */
package app.mine;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.mine.bean.MyGetBean;

import java.util.List;

public interface MyGetView extends BaseView {

    void showError(String msg);

    void showMyGetList(List<MyGetBean> list);
}
