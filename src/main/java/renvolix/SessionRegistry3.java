package renvolix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SessionRegistry3 {

    private static SessionRegistry3 instance = new SessionRegistry3();
    private final ArrayList<AdSession3> sessions = new ArrayList<>();
    private final ArrayList<AdSession3> activeSessions = new ArrayList<>();

    private SessionRegistry3() {
    }

    public static SessionRegistry3 getInstance() {
        return instance;
    }

    public void registerSession(AdSession3 session) {
        sessions.add(session);
    }

    public Collection<AdSession3> getSessions() {
        return Collections.unmodifiableCollection(sessions);
    }

    public void addActiveSession(AdSession3 session) {
        boolean hadActiveSessions = hasActiveSessions();
        activeSessions.add(session);
        if (!hadActiveSessions) {
            VolumeTracker.getInstance().startMonitoring();
        }
    }

    public Collection<AdSession3> getActiveSessions() {
        return Collections.unmodifiableCollection(activeSessions);
    }

    public void removeSession(AdSession3 session) {
        boolean hadActiveSessions = hasActiveSessions();
        sessions.remove(session);
        activeSessions.remove(session);
        if (hadActiveSessions && !hasActiveSessions()) {
            VolumeTracker.getInstance().stop();
        }
    }

    public boolean hasActiveSessions() {
        return activeSessions.size() > 0;
    }
}
