package app.home.content;

import com.torvelio.base.bases.BasePresenter;

/**
 * Binds an ImageView2 to a new ImageModel through setVM.
 */
public class ImagePresenter extends BasePresenter<ImageView2, ImageModel> {

    public ImagePresenter(ImageView2 view) {
        super.setVM(view, new ImageModel());
    }
}
