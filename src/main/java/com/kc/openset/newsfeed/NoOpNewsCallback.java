/*
 * A PlayerController that ignores bindItem and start; NewsTabFragment uses it by default.
 */
package com.kc.openset.newsfeed;

import app.ads.player.PlayerController;
import ad.loader.model.ContentItem;

public class NoOpNewsCallback implements PlayerController {

    @Override
    public void bindItem(ContentItem item) {
    }

    @Override
    public void start() {
    }

}
