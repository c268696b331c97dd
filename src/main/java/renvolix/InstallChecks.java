/*
 * Two boolean checks used when choosing an install route. One combines a carrier check with the
 * installer package name. The other requires market mode, an account and an installed target app,
 * and is false for a null ApkInfo.
 */
package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringCodec;


public class InstallChecks {

    public static boolean isInstalledFromStore(Context context) {
        boolean isInChina = CarrierInfo.isChinaCarrier(context);
        String packageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        return !StringCodec.decode("").equals(packageName) && isInChina;
    }

    public static boolean canInstall(Context context, ApkInfo info) {
        boolean forceUser = info != null && info.isMarketMode();
        boolean gms = IntentHelper.hasAccount(context);
        boolean gp = IntentHelper.isTargetInstalled(context);

        return (forceUser && gms && gp);
    }
}
