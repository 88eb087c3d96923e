/*
 * Public fields only, with no logic; producers and readers set and read them directly.
 */
package lib.ad.loader.content;

import ad.loader.model.ContentItem;

import java.util.List;

/**
 * One page of news: its items (null when the server refused, with its message in errorMessage)
 * and the batch to ask for next.
 */
public class ContentResult {
    public List<ContentItem> items;
    public String errorMessage;
    public int batch;
}
