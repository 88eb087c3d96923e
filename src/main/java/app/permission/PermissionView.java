/*
 * Callbacks the permission subscribers invoke: update result and error, fetched permission and its
 * error, and the image list and its error.
 */
package app.permission;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.create.bean.SendImg;
import com.veldevia.lorrelia.mine.bean.PermissionBean;

import java.util.List;

public interface PermissionView extends BaseView {
    void showUpdateResult(String result);

    void showPermission(PermissionBean bean);

    void showUpdateError(String message);

    void showImages(List<SendImg> images);

	void showListError(String message);

	void showPermissionError(String message);
}
