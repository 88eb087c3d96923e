package app.home.content;

import com.torvelio.base.bases.BaseView;
import com.veldevia.lorrelia.homepage.bean.ImageListBean;

/**
 * Callbacks used by ImageListSubscriber: an error message or the image list.
 */
public interface ImageView2 extends BaseView {
    void showError(String message);

    void showImageList(ImageListBean s);
}
