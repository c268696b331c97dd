package renvolix;

import android.os.Bundle;

/**
 * The proxy event logger that the ad SDK's reports go through: each event is a numbered id with
 * its parameters. The application installs one in EventLoggerHolder at start.
 */
public interface EventLogger {
    void logEvent(int eventId, Bundle bundle);
}
