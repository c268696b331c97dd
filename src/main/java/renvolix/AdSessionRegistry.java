package renvolix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class AdSessionRegistry
{
    private static AdSessionRegistry instance = new AdSessionRegistry();
    private final ArrayList<AdSessionImpl2> sessions = new ArrayList<AdSessionImpl2>();
    private final ArrayList<AdSessionImpl2> runningSessions = new ArrayList<AdSessionImpl2>();

    private AdSessionRegistry() {
    }

    public static AdSessionRegistry getInstance() {
        return instance;
    }

    public void registerSession(AdSessionImpl2 session) {
        this.sessions.add(session);
    }

    public Collection<AdSessionImpl2> getSessions() {
        return Collections.unmodifiableCollection(this.sessions);
    }

    public void startSession(AdSessionImpl2 session) {
        boolean hadRunning = this.hasRunningSessions();
        this.runningSessions.add(session);
        if (!hadRunning) {
            VolumeMonitor.getInstance().start();
        }

    }

    public Collection<AdSessionImpl2> getRunningSessions() {
        return Collections.unmodifiableCollection(this.runningSessions);
    }

    public void unregisterSession(AdSessionImpl2 session) {
        boolean hadRunning = this.hasRunningSessions();
        this.sessions.remove(session);
        this.runningSessions.remove(session);
        if (hadRunning && !this.hasRunningSessions()) {
            VolumeMonitor.getInstance().stop();
        }

    }

    public boolean hasRunningSessions() {
        return this.runningSessions.size() > 0;
    }
}
