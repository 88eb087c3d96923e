/*
 * Callbacks through which publish-screen subscribers report results. Uploads, content creation and
 * comments each have a success method, and uploads and comments also have their own error methods.
 */
package lorrelia.create;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.create.bean.SendImg;

import java.util.List;

public interface PublishView extends BaseView {

    void showImages(List<SendImg> t);
    void showError(String message);

    void showUploadError(String message);

    void showCreateResult(String message);

    void showCommentResult(String message);

    void showCommentError(String message);
}
