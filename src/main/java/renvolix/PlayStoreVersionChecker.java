/*
 * Reports whether the installed Play Store app is recent enough for the Install Referrer check by
 * reading its version code through the package manager wrapper. A missing wrapper or any exception
 * is logged and yields false.
 */
package renvolix;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class PlayStoreVersionChecker {
    public final ServiceContainer service;

    public PlayStoreVersionChecker(final ModuleHost moduleHost) {
        super();
        service = moduleHost.serviceContainer;
    }

    public final boolean isPlayStoreVersionSupported() {
        final ServiceContainer service = this.service;
        try {
            final PackageManagerWrapper wrapper = Wrappers.packageManager(service.context);
            if (wrapper == null) {
                final MeasurementLogger logger = service.logger;
                ServiceContainer.ensureInitialized(logger);
                logger.infoLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // A version code equal to the threshold counts as supported; if the package is not
            // installed, getPackageInfo throws and the catch returns false.
            if (wrapper.getPackageInfo("com.android.vending", 128).versionCode >= 80837300) {
                return true;
            }
            return false;
        } catch (final Exception ex) {
            final MeasurementLogger logger = service.logger;
            ServiceContainer.ensureInitialized(logger);
            logger.infoLog.logWithValue("Failed to retrieve Play Store version for Install Referrer", ex);
            return false;
        }
    }
}
