/*
 * Filters analytics events before forwarding them to the measurement client, and registers at most
 * one listener holder per origin. logEvent checks origin, params and event name through
 * EventValidator before calling the client. getOrCreateHandler builds a holder for "fiam" or
 * "clx", hooks it to the client and records it in listeners, so a later request for the same
 * non-empty origin is refused with null.
 */
package renvolix;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsImpl implements GmsCallbacks {
    public static volatile AnalyticsImpl instance;
    public final MeasurementWrapper measurementApi;
    public final ConcurrentHashMap listeners;

    public AnalyticsImpl(MeasurementWrapper measurementApi) {
        Preconditions.checkNotNull(measurementApi);
        this.measurementApi = measurementApi;
        this.listeners = new ConcurrentHashMap();
    }

    public final void logEvent(String str, String str2, Bundle bundle) {
        // A null bundle becomes an empty one, so the validators and the client never receive null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (EventValidator.isValidOrigin(str) && EventValidator.isValidParams(bundle, str2) && EventValidator.isAllowedEvent(str, str2, bundle)) {
            // Only the "clx" origin's "_ae" event gets the extra "_r" value set to 1 before
            // forwarding.
            if ("clx".equals(str) && "_ae".equals(str2)) {
                bundle.putLong("_r", 1);
            }
            this.measurementApi.client.zzb(str, str2, bundle);
        }
    }

    public final ListenerHandle getOrCreateHandler(String str, GmsCallbacks.MessageTriggerListener messageTriggerListener) {
        Preconditions.checkNotNull(messageTriggerListener);
        Object newService = null;
        if (!EventValidator.isValidOrigin(str)) {
            return null;
        }
        // An empty origin skips the duplicate check; an origin already mapped to a holder gets
        // null and nothing new is registered.
        if (!str.isEmpty() && this.listeners.containsKey(str) && this.listeners.get(str) != null) {
            return null;
        }
        if ("fiam".equals(str)) {
            FiamHolder fiamHolder = new FiamHolder();
            fiamHolder.listener = messageTriggerListener;
            EventBundleListener eventListener = new EventBundleListener(fiamHolder);
            this.measurementApi.client.zza(eventListener);
            // The event name set is created only after the listener has been handed to the client.
            fiamHolder.eventNames = new HashSet();
            newService = fiamHolder;
        } else if ("clx".equals(str)) {
            ConfigHolder configHolder = new ConfigHolder();
            configHolder.config = messageTriggerListener;
            ConfigListener configListener = new ConfigListener(configHolder);
            this.measurementApi.client.zza(configListener);
            newService = configHolder;
        }
        // Origins other than "fiam" and "clx" are not stored and yield null.
        if (newService == null) {
            return null;
        }
        this.listeners.put(str, newService);
        return new ListenerHandle();
    }
}
