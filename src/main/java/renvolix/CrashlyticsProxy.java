/*
 * Adapter that lets one AnalyticsDeferredProxy serve three callback interfaces. Each interface
 * method passes the proxy and its own arguments, unchanged, to a static method on
 * AnalyticsDeferredProxy. It keeps no state beyond that proxy, so what each callback does is
 * decided entirely by those static methods.
 */
package renvolix;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

public final class CrashlyticsProxy implements BreadcrumbSource, AnalyticsEventLogger, GenericCallbacks.Callback {

    public final AnalyticsDeferredProxy proxy;

    public CrashlyticsProxy(AnalyticsDeferredProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onDone(Supplier2 supplier) {
        AnalyticsDeferredProxy.a(this.proxy, supplier);
    }

    @Override
    public void logEvent(String s, Bundle bundle) {
        AnalyticsDeferredProxy.b(this.proxy, s, bundle);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c(this.proxy, breadcrumbHandler);
    }
}
