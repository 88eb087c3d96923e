/*
 * Player control contract: start playback and bind a ContentItem to the player.
 */
package app.ads.player;

import ad.loader.model.ContentItem;

public interface PlayerController {
    void start();
    void bindItem(ContentItem item);
}
