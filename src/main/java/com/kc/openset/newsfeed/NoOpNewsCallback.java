package com.kc.openset.newsfeed;

import app.ads.player.PlayerController;
import lib.ad.loader.content.ContentItem;

public class NoOpNewsCallback implements PlayerController {

    @Override
    public void bindItem(ContentItem item) {
    }

    @Override
    public void start() {
    }

}
