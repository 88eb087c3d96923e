/*
 * Callbacks for the invite screen: the team summary, the member list and two error paths.
 * GetverificationCodeFail receives failures from the list load.
 */
package app.mine;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.mine.bean.GroupBean;
import com.veldevia.lorrelia.mine.bean.GroupItemBean;

import java.util.List;

public interface InviteView extends BaseView {

    void showError(String msg);

    void showInviteInfo(GroupBean groupBean);

    void showInviteList(List<GroupItemBean> list);

    void GetverificationCodeFail(String message);
}
