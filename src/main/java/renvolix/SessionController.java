package renvolix;

import com.garrilia.story.android.StringDecoder;

/**
 * 对session的抽象。
 */
public final class SessionController {

    private final AdSession3 session;

    public static SessionController create(AdSession2 se) {
        AdSession3 adSession = (AdSession3) se;
        StringChecks.checkNotNull(se, StringDecoder.decode(""));
        Validator2.checkNoController(adSession);
        Validator2.checkNotFinished(adSession);

        //create adSessionController
        SessionController ac = new SessionController(adSession);

        adSession.getSessionAgent().setController(ac);

        return ac;
    }



    /**
     * start the existed session, or do nothing if the session has been started.
     * a start failure is ignored; the loaded event is only sent while the session is active.
     */
    public void start() {
        Validator2.checkNotFinished(session);
        Validator2.checkEventsAllowed(session);

        if (!session.isActive()) {
            try {
                session.start();
            } catch (Exception e) {
                
            }
        }

        if (session.isActive()) {
            session.sendLoaded();
        }
    }

    public void publish(SessionConfig2 config) {
        StringChecks.checkNotNull(config, StringDecoder.decode(""));
        Validator2.checkStarted(session);
        Validator2.checkEventsAllowed(session);

        session.sendSessionData(config.toJson());
    }

    public void finish() {
        Validator2.checkStarted(session);
        Validator2.checkEventsAllowed(session);
        session.sendDataSent();
    }

    private SessionController(AdSession3 session) {
        this.session = session;
    }

}
