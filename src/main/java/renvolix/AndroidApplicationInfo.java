/*
 * Immutable value record of an app's package name, version name, build version, current-process
 * details and list of app processes. The device manufacturer is not stored: equals, hashCode and
 * toString each read Build.MANUFACTURER at call time. So two instances created on the same device
 * compare and hash by their five stored fields plus that shared value.
 */
package renvolix;

import android.os.Build;

import java.util.ArrayList;

public final class AndroidApplicationInfo {
    public final String packageName;
    public final String versionName;
    public final String appBuildVersion;
    public final ProcessDetails processDetails;
    public final ArrayList appProcesses;

    /**
     * The getClass calls serve only as null checks. A null versionName or appBuildVersion throws
     * NullPointerException here, before any field is assigned. packageName is not checked here,
     * but equals and hashCode call methods on it.
     */
    public AndroidApplicationInfo(String packageName, String versionName, String appBuildVersion, ProcessDetails processDetails, ArrayList appProcesses) {
        String str = Build.MANUFACTURER;
        versionName.getClass();
        appBuildVersion.getClass();
        str.getClass();
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.processDetails = processDetails;
        this.appProcesses = appProcesses;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AndroidApplicationInfo) {
                AndroidApplicationInfo other = (AndroidApplicationInfo) o;
                if (this.packageName.equals(other.packageName) && kotlin.jvm.internal.Intrinsics.areEqual(this.versionName, other.versionName) && kotlin.jvm.internal.Intrinsics.areEqual(this.appBuildVersion, other.appBuildVersion)) {
                    String str = Build.MANUFACTURER;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(str, str) && this.processDetails.equals(other.processDetails) && this.appProcesses.equals(other.appProcesses)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The running hash starts at packageName.hashCode() * 31. It then passes through
        // LogUtils.combineHash three times, with 31 and each of versionName, appBuildVersion and
        // the manufacturer. processDetails' hash is added to that result, the sum is multiplied by
        // 31, and appProcesses' hash is added last.
        int c = LogUtils.combineHash(LogUtils.combineHash(LogUtils.combineHash(this.packageName.hashCode() * 31, 31, this.versionName), 31, this.appBuildVersion), 31, Build.MANUFACTURER);
        int hashCode = this.processDetails.hashCode();
        return this.appProcesses.hashCode() + ((hashCode + c) * 31);
    }

    @Override
    public final String toString() {
        // The labels differ from the field names: the manufacturer prints as deviceManufacturer,
        // processDetails as currentProcessDetails and appProcesses as appProcessDetails.
        String str = this.packageName;
        String str2 = this.versionName;
        String str3 = this.appBuildVersion;
        String str4 = Build.MANUFACTURER;
        ProcessDetails details = this.processDetails;
        ArrayList arrayList = this.appProcesses;
        StringBuilder sb = new StringBuilder();
        sb.append("AndroidApplicationInfo(packageName=");
        sb.append(str);
        sb.append(", versionName=");
        sb.append(str2);
        sb.append(", appBuildVersion=");
        sb.append(str3);
        sb.append(", deviceManufacturer=");
        sb.append(str4);
        sb.append(", currentProcessDetails=");
        sb.append(details);
        sb.append(", appProcessDetails=");
        sb.append(arrayList);
        sb.append(")");
        return sb.toString();
    }
}
