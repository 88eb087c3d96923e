package app.ads.player;

/**
 * A single callback that reports progress as an int.
 */
public interface ProgressListener {
    void onProgress(int percent);
}
