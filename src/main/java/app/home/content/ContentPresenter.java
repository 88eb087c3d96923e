/*
 * Presenter for the content list; its constructor pairs the given ContentView with a new
 * ContentModel through setVM.
 */
package app.home.content;

import com.torvelio.base.bases.BasePresenter;

public class ContentPresenter extends BasePresenter<ContentView, ContentModel> {


    public ContentPresenter(ContentView mView) {
        setVM(mView, new ContentModel());
    }

}
