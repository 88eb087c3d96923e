package app.ad.state;

/**
 * SessionTracker's provider of the state it tracks; it holds nothing of its own.
 */
public class ContextProvider {
}
