package renvolix;

import android.content.pm.PackageInfo;

/**
 * AdViewUtils.refreshPackageInfo's background refresh (kind 1): the app's signature hash is computed
 * from the package info when it carries the signatures, as getSignatureHash computes it.
 */
public final class PackageInfoTask implements Runnable {
    public final PackageInfo packageInfo;
    public final int kind;

    public PackageInfoTask(PackageInfo packageInfo, int kind) {
        this.packageInfo = packageInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (packageInfo.signatures != null) {
            AdViewUtils.signatureMd5 = AdViewUtils.computeMd5(packageInfo.signatures);
        }
    }
}
