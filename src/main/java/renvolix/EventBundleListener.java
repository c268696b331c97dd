/*
 * Forwards a logged event to the holder's callback as message type 2, but only when the event name
 * is in the holder's events set. The name is first converted by ImageLoader.convertEventName with
 * a prefix and suffix from CertificateChainCleaner, and the raw name is used when conversion
 * returns null.
 */
package renvolix;

import android.os.Bundle;

public final class EventBundleListener implements EventLogger2 {
    public final ListenerHolder listener;

    public EventBundleListener(ListenerHolder listener) {
        this.listener = listener;
    }

    @Override
    public final void logEvent(Bundle bundle, String origin, String name, long timestampMillis) {
        ListenerHolder listenerHolder = this.listener;
        if (listenerHolder.events.contains(name)) {
            Bundle bundle2 = new Bundle();
            SetListener setListener = EventConfig.defaults;
            String convertEventName = ImageLoader.convertEventName(name, CertificateChainCleaner.eventPrefix, CertificateChainCleaner.eventSuffix);
            bundle2.putString("events", convertEventName != null ? convertEventName : name);
            listenerHolder.callback.onMessageTriggered(2, bundle2);
        }
    }
}
