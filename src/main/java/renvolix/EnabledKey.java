/*
 * Pairs a ComponentKey with a flag as an immutable value. Equality and hashing both use the two
 * fields, so two instances with the same key but different flags are distinct.
 */
package renvolix;

public final class EnabledKey {
    public final ComponentKey key;
    public final boolean enabled;

    // 构造函数
    public EnabledKey(ComponentKey componentKey, boolean enabled) {
        key = componentKey;
        this.enabled = enabled;
    }

    // 判断 key 是否相等，再判断 enabled 是否相等
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof EnabledKey) {
            EnabledKey other = (EnabledKey) obj;
            return other.key.equals(key) && other.enabled == enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer multiplication wraps on overflow. Boolean hashes to 1231 for true and 1237 for
        // false.
        return ((key.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(enabled).hashCode();
    }
}
