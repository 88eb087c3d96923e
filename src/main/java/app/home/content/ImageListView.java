/*
 * The view contract that is called with either an error text or the loaded bean, on top of
 * BaseView's own methods.
 */
package app.home.content;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.homepage.bean.ImageListBean;

/**
 * Callbacks used by ImageListSubscriber: an error message or the image list.
 */
public interface ImageListView extends BaseView {
    void showError(String message);

    void showImageList(ImageListBean bean);
}
