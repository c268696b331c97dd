/*
 * Static wrappers around the default MMKV instance that read and write typed values by key. When
 * that instance is null, every read returns its default or null and every write is ignored.
 */
package renvolix;

import com.tencent.mmkv.MMKV;

public abstract class MmkvStore {

    /**
     * Fetched once when the class loads; because the field is final, a null result stays null for
     * the life of the process.
     */
    public static final MMKV store = MMKV.defaultMMKV();

    /**
     * A missing key gives false, since false is passed as the default; null comes back only when
     * the store itself is absent.
     */
    public static final Boolean getBooleanOrNull(String str) {
        MMKV mmkv = store;
        if (mmkv != null) {
            return Boolean.valueOf(mmkv.decodeBool(str, false));
        }
        return null;
    }

    public static final boolean getBoolean(String str, boolean z) {
        MMKV mmkv = store;
        if (mmkv != null) {
            return mmkv.decodeBool(str, z);
        }
        return z;
    }

    public static final int getInt(String str, int defaultValue) {
        MMKV mmkv = store;
        if (mmkv != null) {
            return mmkv.decodeInt(str, defaultValue);
        }
        return defaultValue;
    }

    /**
     * A missing key gives 0, not null; null is returned only when the store is absent.
     */
    public static final Integer getIntOrNull(String str) {
        MMKV mmkv = store;
        if (mmkv != null) {
            return Integer.valueOf(mmkv.decodeInt(str, 0));
        }
        return null;
    }

    public static final long getLong(String str, long defaultValue) {
        MMKV mmkv = store;
        if (mmkv != null) {
            return mmkv.decodeLong(str, defaultValue);
        }
        return defaultValue;
    }

    public static final String getString(String str) {
        MMKV mmkv = store;
        if (mmkv != null) {
            return mmkv.decodeString(str);
        }
        return null;
    }

    /**
     * The value comes first and the key second. Types are tried in the order String, Float,
     * Boolean, Integer, Long, Double, byte[]; anything else, such as a Short or null, is not
     * stored.
     */
    public static final void putValue(Object obj, String str) {
        boolean z = obj instanceof String;
        MMKV mmkv = store;
        if (z) {
            if (mmkv != null) {
                mmkv.encode(str, (String) obj);
            }
        } else if (obj instanceof Float) {
            if (mmkv != null) {
                mmkv.encode(str, ((Number) obj).floatValue());
            }
        } else if (obj instanceof Boolean) {
            if (mmkv != null) {
                mmkv.encode(str, ((Boolean) obj).booleanValue());
            }
        } else if (obj instanceof Integer) {
            if (mmkv != null) {
                mmkv.encode(str, ((Number) obj).intValue());
            }
        } else if (obj instanceof Long) {
            if (mmkv != null) {
                mmkv.encode(str, ((Number) obj).longValue());
            }
        } else if (obj instanceof Double) {
            if (mmkv != null) {
                mmkv.encode(str, ((Number) obj).doubleValue());
            }
        } else if ((obj instanceof byte[]) && mmkv != null) {
            mmkv.encode(str, (byte[]) obj);
        }
    }
}
