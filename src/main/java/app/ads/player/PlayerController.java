package app.ads.player;

import app.ads.model.ContentItem;

/**
 * Binds a ContentItem and starts playback.
 */
public interface PlayerController {
    void start();
    void bind(ContentItem item);
}
