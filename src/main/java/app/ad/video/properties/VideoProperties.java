/*
 * Immutable value holding a video ad's skippable flag, skip offset, autoplay flag and player
 * position.
 */
package app.ad.video.properties;

import com.iab.omid.library.mintegral.adsession.video.Position;

import app.util.AppUtils;

/**
 * The {@code VideoProperties} class groups together information used to characterise video ads.
 */
public final class VideoProperties {

    public final boolean skippable;

    public final Float skipOffset;

    public final boolean autoPlay;

    public final Position position;

    public VideoProperties(final boolean skippable, final Float skipOffset, final boolean autoPlay, final Position position) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    /**
     * Builds the non-skippable case, with skippable false and skipOffset null. The position is
     * first passed to AppUtils.Checks.requireNonNullWithMessage with the message "Position is
     * null"; the constructor itself checks nothing.
     */
    public static VideoProperties createForNonSkippable(final boolean autoPlay, final Position position) {
        AppUtils.Checks.requireNonNullWithMessage(position, "Position is null");
        return new VideoProperties(false, null, autoPlay, position);
    }
}
