package renvolix;

import android.os.Bundle;

/**
 * A reporting rule for one event id: matches picks the events it governs, checkCondition decides
 * whether a matched event may be reported.
 */
public interface EventRule {
    boolean matches(int eventId, Bundle extras);

    boolean checkCondition();

    int getEventId();
}
