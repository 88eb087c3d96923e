/*
 * A plain holder that pairs a key with the publisher that SettingsObserver reads for each session.
 */
package app.ad.video;

import com.iab.omid.library.mintegral.publisher.AdSessionStatePublisher;

/**
 * One ad's measurement session: the publisher that holds its web view and state, under its key.
 */
public class AdSession {
    public String key;
    public AdSessionStatePublisher publisher;
}
