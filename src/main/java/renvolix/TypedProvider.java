package renvolix;

import android.os.Bundle;

/**
 * One object standing for several providers; kind picks the role. Kind 13 is the proxy event
 * logger that the application installs in EventLoggerHolder: it hands each event to the app's
 * analytics logger.
 */
public final class TypedProvider implements EventLogger {
    public final int kind;

    public TypedProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void logEvent(int eventId, Bundle bundle) {
        if (kind == 13) {
            AnalyticsLogger.logEvent(eventId, bundle);
        }
    }
}
