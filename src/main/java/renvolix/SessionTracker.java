package renvolix;

import com.garrilia.story.android.StringDecoder;

public final class SessionTracker {

    private final AdSessionImpl session;

    private SessionTracker(AdSessionImpl session) {
        this.session = session;
    }

    public static SessionTracker create(AdSession4 session) {
        AdSessionImpl impl = (AdSessionImpl) session;

        StringChecks.checkNotNull(session, StringDecoder.decode(""));
        StringChecks.checkNoAdEvents(impl);
        StringChecks.checkNotFinished(impl);

        SessionTracker adSessionStat = new SessionTracker(impl);
        impl.getEvents().setSessionTracker(adSessionStat);
        return adSessionStat;
    }

    public void startSession() {
        StringChecks.checkNotFinished(session);
        StringChecks.checkImpressionOwner(session);

        // Ignore start if session is already running
        if (!session.isRunning()) {
            try {
                session.start();
            } catch (Exception ignored) {
            }
        }

        if (session.isRunning()) {
            session.load();
        }
    }

    public void sendEvent(VastProperties2 properties) {
        StringChecks.checkNotNull(properties, StringDecoder.decode(""));

        StringChecks.checkActive(session);
        StringChecks.checkImpressionOwner(session);

        session.injectState(properties.toJson());
    }
}
