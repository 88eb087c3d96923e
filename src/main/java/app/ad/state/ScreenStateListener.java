package app.ad.state;

/**
 * Marks a listener of the app's screen state (SessionTracker).
 */
public interface ScreenStateListener {
}
