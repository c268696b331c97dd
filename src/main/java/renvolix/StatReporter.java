package renvolix;

import android.os.Bundle;

/**
 * Reports a failure event (AccountConfig's failed download): the event's name, its code and its
 * message go to the app's analytics, as the login events do.
 */
public final class StatReporter {
    private StatReporter() {
    }

    public static void report(String name, String code, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", name);
        bundle.putString("error_code_s", code);
        bundle.putString("error_msg_s", message);
        AnalyticsTracker.INSTANCE_REGISTER.logEvent(bundle);
    }
}
