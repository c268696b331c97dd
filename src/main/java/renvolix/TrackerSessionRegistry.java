package renvolix;

import java.util.HashMap;
import java.util.Map;

/**
 * The statistics engine's sessions, one {@link Session} per tracker name. {@link Tracker} resets a
 * tracker's session when its base settings change; {@link TrackerEventDispatcher} touches it on each
 * event.
 */
public final class TrackerSessionRegistry {

    private static final TrackerSessionRegistry INSTANCE = new TrackerSessionRegistry();

    private final Map<String, Session> sessions = new HashMap<>();

    public static TrackerSessionRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized Session getSession(String name) {
        Session session = sessions.get(name);
        if (session == null) {
            session = new Session();
            sessions.put(name, session);
        }
        return session;
    }

    public synchronized void resetSession(String name) {
        Session session = sessions.get(name);
        if (session != null) {
            session.reset();
        }
    }
}
