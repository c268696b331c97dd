/*
 * Decides whether app events may be sent through FacebookEventSender. isEnabled returns true only
 * when neither this class nor FacebookEventSender is listed in ExceptionGuard.crashingObjects, the
 * SDK's limit-event-and-data-usage setting is off, data processing is not restricted, and a
 * service intent can be found for the application context. Every other path, including any
 * Throwable, returns false.
 */
package renvolix;

import com.facebook.FacebookSdk;

import java.util.Set;

public final class AppEventsGate {
    public static final AppEventsGate INSTANCE = new AppEventsGate();
    public static final Set SUPPORTED_EVENTS = kotlin.collections.ArraysKt.toSet(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});

    public static final boolean isEnabled() {
        FacebookEventSender sender = FacebookEventSender.INSTANCE;
        // A class found in this set is treated as disabled, so its code is not run at all.
        Set set = ExceptionGuard.crashingObjects;
        boolean contains = set.contains(AppEventsGate.class);
        boolean enabled = false;
        if (contains) {
            return false;
        }
        try {
            if (!FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) && !com.facebook.internal.Utility.isDataProcessingRestricted()) {
                boolean serviceAvailable;
                if (!set.contains(FacebookEventSender.class)) {
                    try {
                        // The availability lookup runs once and is cached
                        if (FacebookEventSender.cachedAvailable == null) {
                            // If getServiceIntent throws, the cache stays null and this call
                            // yields false through the catch below. The lookup then runs again on
                            // the next call.
                            FacebookEventSender.cachedAvailable = sender.getServiceIntent(FacebookSdk.getApplicationContext()) != null;
                        }
                        Boolean available = FacebookEventSender.cachedAvailable;
                        if (available != null) {
                            serviceAvailable = available;
                        } else {
                            serviceAvailable = false;
                        }
                    } catch (Throwable e) {
                        ExceptionGuard.handleThrowable(FacebookEventSender.class, e);
                        serviceAvailable = false;
                    }
                } else {
                    serviceAvailable = false;
                }
                if (serviceAvailable) {
                    enabled = true;
                }
            }
            return enabled;
        } catch (final Throwable e2) {
            ExceptionGuard.handleThrowable(AppEventsGate.class, e2);
            return false;
        }
    }
}
