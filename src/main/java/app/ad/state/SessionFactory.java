package app.ad.state;

/**
 * SessionTracker's maker of sessions; it holds nothing of its own.
 */
public class SessionFactory {
}
