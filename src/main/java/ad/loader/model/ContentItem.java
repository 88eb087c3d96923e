/*
 * A plain data holder with public fields; the no-argument constructor leaves all of them null, and
 * the View constructor sets only view.
 */
package ad.loader.model;

import android.view.View;

/**
 * One row of the news list: a news item, or an ad that brings its own view.
 */
public class ContentItem {
    public View view;
    public String title;
    public String author;
    public String date;
    public String image;
    public String image2;
    public String image3;
    public String url;
    public String htmlData;

    public ContentItem() {
    }

    public ContentItem(View view) {
        this.view = view;
    }
}
