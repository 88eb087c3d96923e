/*
 * Callbacks a content-list screen implements, on top of BaseView, to receive the fetched list or
 * an error message.
 */
package app.home.content;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.homepage.bean.ContentListBean;

import java.util.List;

public interface ContentView extends BaseView {

    void showContent(List<ContentListBean> mList);

    void showError(String errorMessage);

}
