/*
 * Describes a share target app by name, package name and launcher component name. Equality
 * compares all three fields with null-aware checks. The hash combines the same three fields.
 */
package renvolix;

import java.io.Serializable;

public final class ShareAppInfo implements Serializable {

    public final String appName;

    /**
     * packageName and launcherName can change after construction. Changing them alters equality
     * and the hash, so an instance held in a hash-based collection must not be changed.
     */
    public String packageName;

    public String launcherName;

    /**
     * @param appName      应用名称
     * @param packageName  应用包名
     * @param launcherName 应用图标组件全路径名
     */
    public ShareAppInfo(String appName, String packageName, String launcherName) {
        this.appName = appName;

        this.packageName = packageName;
        this.launcherName = launcherName;
    }

    @Override
    public final String toString() {
        // Prints the three fields in declaration order inside a "ZennovikShareAppInfo(...)"
        // wrapper.
        StringBuilder sb = new StringBuilder("ZennovikShareAppInfo(");
        sb.append("appName=").append(appName);
        sb.append(", packageName=").append(packageName);
        sb.append(", launcherName=").append(launcherName).append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ShareAppInfo)) {
            return false;
        } else {
            ShareAppInfo that = (ShareAppInfo) other;
            // Returns false as soon as any of the three fields differs, and true only when all
            // three match, where two nulls count as equal.
            return !(kotlin.jvm.internal.Intrinsics.areEqual(this.appName, that.appName))
                    || !(kotlin.jvm.internal.Intrinsics.areEqual(this.packageName, that.packageName))
                    || !(kotlin.jvm.internal.Intrinsics.areEqual(this.launcherName, that.launcherName)) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash calls hashCode on appName and on launcherName directly, so both must be
        // non-null or a NullPointerException follows. packageName is passed to LogUtils.combine
        // together with appName's hash times 31.
        int hash = LogUtils.combine(this.appName.hashCode() * 31, 31, this.packageName);
        return this.launcherName.hashCode() + hash;
    }
}
