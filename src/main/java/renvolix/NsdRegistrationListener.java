/*
 * Listens for network service discovery registration results and reports the stored failure tag
 * through NsdLogger when registration fails or the registered name differs from the expected one.
 * Unregistration callbacks only check their argument for null.
 */
package renvolix;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public final class NsdRegistrationListener implements NsdManager.RegistrationListener {
    public final String expectedServiceName;
    public final String failureTag;

    public NsdRegistrationListener(String str, String str2) {
        this.expectedServiceName = str;
        this.failureTag = str2;
    }

    public final void onRegistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
        nsdServiceInfo.getClass();
        NsdLogger.reportFailure(this.failureTag);
    }

    public final void onServiceRegistered(NsdServiceInfo nsdServiceInfo) {
        nsdServiceInfo.getClass();
        // The service can be registered under a changed name, for example after a name conflict,
        // and that is treated like a failure.
        if (!this.expectedServiceName.equals(nsdServiceInfo.getServiceName())) {
            NsdLogger.reportFailure(this.failureTag);
        }
    }

    public final void onServiceUnregistered(NsdServiceInfo nsdServiceInfo) {
        nsdServiceInfo.getClass();
    }

    public final void onUnregistrationFailed(NsdServiceInfo nsdServiceInfo, int i) {
        nsdServiceInfo.getClass();
    }
}
