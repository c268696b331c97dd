/*
 * Adapts the AnalyticsBridge interface onto a zzdn instance. Every method forwards its arguments
 * unchanged to one call on delegate and returns that call's result if there is one. The bridge
 * keeps no state of its own beyond that reference.
 */
package renvolix;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdn;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge2 implements AnalyticsBridge {
    /**
     * Set once by the constructor and never checked, so a null delegate fails only when one of the
     * methods is first called.
     */
    public final zzdn delegate;

    public AnalyticsBridge2(zzdn delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        // logEventInternal takes the same three arguments but is routed to zzb, so the two entry
        // points reach different delegate methods.
        delegate.zza(origin, name, params);
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        // The Map comes back raw and untyped, exactly as the delegate returned it.
        return delegate.zza(origin, prefix, includeInternal);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return delegate.zza(origin);
    }

    @Override
    public final void clearConditionalUserProperty(String name) {
        delegate.zzb(name);
    }

    @Override
    public final void setUserId(String userId) {
        delegate.zzc(userId);
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.zzf();
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.zzg();
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.zzh();
    }

    @Override
    public final String getGmpAppId() {
        return delegate.zzi();
    }

    @Override
    public final void logEventInternal(String origin, String name, Bundle params) {
        delegate.zzb(origin, name, params);
    }

    @Override
    public final long generateEventId() {
        // With no arguments, Java overload resolution picks the zero-argument zza among the
        // several zza overloads used here.
        return delegate.zza();
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        return delegate.zza(origin, name);
    }

    @Override
    public final void setConditionalUserProperty(Bundle map) {
        delegate.zza(map);
    }
}
