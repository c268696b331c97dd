/*
 * Builds an AppDescriptor that describes the running app: the configured app id, package name,
 * version name and code, the current process and every process sharing the app's UID. The static
 * initializer registers one encoder for each of the six report types and wraps that registry in
 * the shared serviceConfig. buildReport calls source.ensureAvailable() before each stage. It first
 * finds the current process in the same-UID list and builds one from the platform if that search
 * fails. Any failure leaves the method unchecked.
 */
package renvolix;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.google.android.gms.common.util.ProcessUtils;

import java.util.ArrayList;

public final class AppInfoCollector {
    /**
     * Single shared instance; buildReport is static and does not use it.
     */
    public static final AppInfoCollector INSTANCE = new AppInfoCollector();

    public static final AccountConfig serviceConfig;

    static {
        TypeAdapterRegistry2 typeAdapterRegistry2 = new TypeAdapterRegistry2();
        typeAdapterRegistry2.registerTypeAdapter(SessionEvent.class, SessionEventEncoder.INSTANCE);
        typeAdapterRegistry2.registerTypeAdapter(SessionData.class, SessionDataEncoder.INSTANCE);
        typeAdapterRegistry2.registerTypeAdapter(CollectionState.class, CollectionStateEncoder.INSTANCE);
        typeAdapterRegistry2.registerTypeAdapter(AppDescriptor.class, AppDescriptorEncoder.INSTANCE);
        typeAdapterRegistry2.registerTypeAdapter(AndroidApplicationInfo.class, AndroidApplicationInfoEncoder.INSTANCE);
        typeAdapterRegistry2.registerTypeAdapter(ProcessDetails.class, ProcessInfoEncoder.INSTANCE);
        typeAdapterRegistry2.serializeNulls = true;
        serviceConfig = new AccountConfig(typeAdapterRegistry2, 13);
    }

    public static AppDescriptor buildReport(AdSource source) {
        try {
            source.ensureAvailable();
            Context context = source.context;
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            String versionCode;
            // getLongVersionCode exists only from API 28; below that, the int versionCode field is
            // the only source.
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = String.valueOf(packageInfo.getLongVersionCode());
            } else {
                versionCode = String.valueOf(packageInfo.versionCode);
            }
            source.ensureAvailable();
            String appId = source.options.appId;
            String versionName = packageInfo.versionName;
            // A null versionName falls back to the code string, so version code 42 with no name
            // reports "42" for both fields.
            if (versionName == null) {
                versionName = versionCode;
            }
            source.ensureAvailable();
            int pid = android.os.Process.myPid();

            // The first same-UID entry whose pid equals ours becomes the current process.
            ArrayList androidAppProcess = CommonUtils7.getSameUidProcesses(context);
            int size = androidAppProcess.size();
            ProcessDetails currentProcess = null;
            for (int i = 0; i < size; i++) {
                ProcessDetails processDetails = (ProcessDetails) androidAppProcess.get(i);
                if (processDetails.pid == pid) {
                    currentProcess = processDetails;
                    break;
                }
            }

            // With no match, API 33+ uses Process.myProcessName and API 28–32 uses
            // Application.getProcessName. Below 28, or when that returns null, ProcessUtils is
            // used, with "" as the last resort. The fallback entry gets 0 and false for its other
            // two fields.
            if (currentProcess == null) {
                int sdkInt = Build.VERSION.SDK_INT;
                String processName;
                if (sdkInt >= 33) {
                    processName = android.os.Process.myProcessName();
                } else if (sdkInt < 28 || (processName = Application.getProcessName()) == null) {
                    processName = ProcessUtils.getMyProcessName();
                    if (processName == null) {
                        processName = "";
                    }
                }
                currentProcess = new ProcessDetails(processName, pid, 0, false);
            }

            source.ensureAvailable();
            // The report gets a second, fresh same-UID list rather than the one searched above.
            ArrayList allProcesses = CommonUtils7.getSameUidProcesses(context);
            AndroidApplicationInfo androidAppInfo = new AndroidApplicationInfo(packageName, versionName, versionCode, currentProcess, allProcesses);
            return new AppDescriptor(appId, androidAppInfo);
        } catch (Throwable throwable) {
            // Any Throwable, including getPackageInfo's NameNotFoundException, propagates
            // unwrapped. The outer throw is never reached because sneakyThrow throws itself; it
            // only lets the compiler see that this branch ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as getPackageInfo's without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
