/*
 * Inserts ad views into a NewsListFragment's item list, either appending one in single mode or
 * spacing them so one ad follows each page of content. It then asks the fragment or its adapter to
 * redraw; the lifecycle hooks do nothing.
 */
package ad.loader.view;

import android.view.View;

import com.kc.openset.newsfeed.NewsListFragment;

import ad.loader.model.ContentItem;

import java.util.List;

public class ViewInserter {
    public final NewsListFragment target;
    public final boolean single;
    public ViewInserter(NewsListFragment target,boolean single){
        this.target = target;
        this.single = single;
    }

    public void addViews(List<View> adViews) {
        target.viewList = adViews;
        if(adViews != null){
            if(single){
                target.items.add(new ContentItem(adViews.get(0)));
            }else {
                for(int i=0;i<adViews.size();i++){
                    // Ad i goes after page i: with loadedCount 0 and pageSize 10, ads land at
                    // indices 10, 21 and 32, because each earlier ad shifts the later content by
                    // one.
                    target.items.add(target.loadedCount + target.pageSize + i*(target.pageSize+1),new ContentItem(adViews.get(i)));
                    target.pageIndex++;
                }
            }
        }
        target.contentHandler.sendEmptyMessage(1);
    }

    public void addView(View adView) {
        // A single view is inserted only while addViews has not stored a batch list in the
        // fragment.
        if(target.viewList==null){
            if(single){
                target.items.add(new ContentItem(adView));
            }else {
                target.items.add(target.loadedCount + target.pageSize + target.pageIndex*(target.pageSize+1),new ContentItem(adView));
                target.pageIndex++;
            }
            target.adapter.refresh();
        }
    }

    public void onAttach() {

    }

    public void refresh() {
        target.contentHandler.sendEmptyMessage(1);
    }

    public void onDestroy() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDetach() {
    }
}
