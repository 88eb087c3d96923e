package app.home.content;

import com.torvelio.base.bases.BasePresenter;

/**
 * Binds an ImageListView to a new ImageModel through setVM.
 */
public class ImagePresenter extends BasePresenter<ImageListView, ImageModel> {

    public ImagePresenter(ImageListView view) {
        super.setVM(view, new ImageModel());
    }
}
