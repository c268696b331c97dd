/*
 * Fixed library version whose ordering, equality and hash all use one integer code, while toString
 * returns the dotted text; CURRENT is a shared instance.
 */
package renvolix;

public final class SdkVersion implements Comparable {
    public static final SdkVersion CURRENT = new SdkVersion();
    public final int code;

    public SdkVersion() {
        // 2.3.21 packed as major << 16 | minor << 8 | patch
        this.code = 131861;
    }

    @Override
    public final int compareTo(Object obj) {
        SdkVersion other = (SdkVersion) obj;
        other.getClass();
        // Every instance is built with the same code, so this difference is zero for any two
        // instances.
        return this.code - other.code;
    }

    @Override
    public final boolean equals(Object obj) {
        SdkVersion sdkVersion;
        if (this == obj) {
            return true;
        }
        if (obj instanceof SdkVersion) {
            sdkVersion = (SdkVersion) obj;
        } else {
            sdkVersion = null;
        }
        // Null and objects of other types compare unequal.
        if (sdkVersion == null) {
            return false;
        }
        return this.code == sdkVersion.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "2.3.21";
    }
}
