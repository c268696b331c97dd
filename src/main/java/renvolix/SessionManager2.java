/*
 * Builds a session id from a UUID at construction and keeps a current session that callers must
 * set before reading it.
 */
package renvolix;

import java.util.Locale;
import java.util.UUID;

public final class SessionManager2 {
    public final AnalyticsTracker config;
    public SessionDetails2 currentSession;
    public final ZeroArgFunction uuidProvider;
    public final String sessionId;
    public int sessionIndex;

    public SessionManager2() {
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE_LOGOUT;
        RandomUuidFunction randomUuid = RandomUuidFunction.RANDOM_UUID;
        this.config = tracker;
        this.uuidProvider = randomUuid;
        this.sessionId = generateSessionId();
        this.sessionIndex = -1;
    }

    public final String generateSessionId() {
        String uuid = ((UUID) this.uuidProvider.invoke()).toString();
        // The UUID's 36-character text is passed with "-" and an empty replacement to
        // StringUtils2.replaceAll, then lowercased in Locale.ROOT so the result does not vary with
        // the device locale.
        String sessionId = StringUtils2.replaceAll(uuid, "-", "").toLowerCase(Locale.ROOT);
        return sessionId;
    }

    public final SessionDetails2 getCurrentSession() {
        SessionDetails2 session = this.currentSession;
        if (session != null) {
            return session;
        }
        // With no session set, this ends in a NullPointerException from throw null.
        kotlin.jvm.internal.Intrinsics.checkNotNull("currentSession");
        throw null;
    }
}
