/*
 * Passes every measurement call straight to a wrapped AnalyticsBridge, covering event logging,
 * user properties, conditional user properties, the user ID, screen and app identifiers, and event
 * ID generation. No method adds logic of its own; each returns exactly what the delegate returns,
 * so results, threading and errors all come from the delegate. The delegate is checked once in the
 * constructor and never changes afterwards.
 */
package renvolix;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge extends AbstractTaskHandler {
    public final AnalyticsBridge delegate;

    public MeasurementBridge(AnalyticsBridge delegate) {
        // Rejecting null here means none of the forwarding methods needs a null check of its own.
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(String param1, String param2, Bundle params) {
        delegate.logEvent(param1, param2, params);
    }

    @Override
    public final Map getUserProperties(String param1, String param2, boolean param3) {
        return delegate.getUserProperties(param1, param2, param3);
    }

    @Override
    public final int getMaxUserProperties(String s) {
        return delegate.getMaxUserProperties(s);
    }

    @Override
    public final void clearConditionalUserProperty(String s) {
        delegate.clearConditionalUserProperty(s);
    }

    @Override
    public final void setUserId(String id) {
        delegate.setUserId(id);
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

    @Override
    public final String getGmpAppId() {
        return delegate.getGmpAppId();
    }

    @Override
    public final void logEventInternal(String param1, String param2, Bundle params) {
        // Forwards to the delegate's internal logging method, which is kept separate from logEvent
        // rather than merged with it.
        delegate.logEventInternal(param1, param2, params);
    }

    @Override
    public final long generateEventId() {
        // The ID comes entirely from the delegate, and this class keeps no counter of its own.
        return delegate.generateEventId();
    }

    @Override
    public final List getConditionalUserProperties(String param1, String param2) {
        return delegate.getConditionalUserProperties(param1, param2);
    }

    @Override
    public final void setConditionalUserProperty(Bundle params) {
        delegate.setConditionalUserProperty(params);
    }
}
