/*
 * View callbacks for the notice screen: the loaded list and an error message.
 */
package app.mine;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.mine.bean.NoticeCenterBean;

import java.util.List;

public interface NoticeView extends BaseView {

    void showError(String msg);

    void showNoticeList(List<NoticeCenterBean> list);
}
