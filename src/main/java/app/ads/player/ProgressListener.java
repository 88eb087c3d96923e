package app.ads.player;

/**
 * A single callback that reports the position of the tab or row that was clicked.
 */
public interface ProgressListener {
    void onProgress(int position);
}
