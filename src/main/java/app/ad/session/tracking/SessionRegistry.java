package app.ad.session.tracking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import app.ad.video.AdSession;

/**
 * The {@link SessionRegistry} class provides access to the active sessions registered on the system.
 */
@SuppressWarnings("WeakerAccess")
public class SessionRegistry {
    /**
     * One shared registry; AppStateMonitor reads it when pushing state to every session. The field
     * is neither final nor guarded.
     */
    public static SessionRegistry instance = new SessionRegistry();

    /**
     * All registered sessions. activeSessions below is a separate list, and nothing in this class
     * keeps the two consistent.
     */
    public final ArrayList<AdSession> sessions = new ArrayList<AdSession>();

    public final ArrayList<AdSession> activeSessions = new ArrayList<AdSession>();

    /**
     * Returns a collection of all sessions registered on the system. {@link Collections#unmodifiableCollection(Collection)}
     * is used to prevent modifying the collection returned.
     *
     * @return Sessions registered on the system.
     */
    public Collection<AdSession> getSessions() {
        // The returned view is live: it reflects later changes to the list, and iterating it while
        // the list changes can throw ConcurrentModificationException.
        return Collections.unmodifiableCollection(sessions);
    }

    /**
     * Returns a collection of all active sessions registered on the system. {@link Collections#unmodifiableCollection(Collection)}
     * is used to prevent modifying the collection returned.
     *
     * @return Active sessions registered on the system.
     */
    public Collection<AdSession> getActiveSessions() {
        return Collections.unmodifiableCollection(activeSessions);
    }

    /**
     * Returns true if there is at least one active session registered on the system.
     *
     * @return {@code true} if there are active sessions, {@code false} otherwise.
     */
    public boolean hasActiveSessions() {
        return activeSessions.size() > 0;
    }

}
