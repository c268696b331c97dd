package renvolix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SessionRegistry4 {
    private static SessionRegistry4 instance = new SessionRegistry4();
    private final ArrayList<AdSessionImpl> sessions = new ArrayList<AdSessionImpl>();
    private final ArrayList<AdSessionImpl> activeSessions = new ArrayList<AdSessionImpl>();

    public static SessionRegistry4 getInstance() {
        return instance;
    }

    private SessionRegistry4() {
    }

    public void register(AdSessionImpl adSession) {
        this.sessions.add(adSession);
    }

    public Collection<AdSessionImpl> getSessions() {
        return Collections.unmodifiableCollection(this.sessions);
    }

    public void activate(AdSessionImpl adSession) {
        boolean inactive = !hasActiveSessions();
        this.activeSessions.add(adSession);
        if (inactive) {
            ViewabilityManager.getInstance().start();
        }
    }

    public Collection<AdSessionImpl> getActiveSessions() {
        return Collections.unmodifiableCollection(this.activeSessions);
    }

    public void deactivate(AdSessionImpl adSession) {
        boolean active = hasActiveSessions();
        this.sessions.remove(adSession);
        this.activeSessions.remove(adSession);
        if (active && !hasActiveSessions()) {
            ViewabilityManager.getInstance().stop();
        }
    }

    public boolean hasActiveSessions() {
        return this.activeSessions.size() > 0;
    }
}
