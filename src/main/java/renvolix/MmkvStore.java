package renvolix;

import com.tencent.mmkv.MMKV;

public abstract class MmkvStore {

    /**
     * The store is read once at class load. If it is null, every getter returns its default or
     * null and every write is dropped.
     */
    public static final MMKV store = MMKV.f();

    public static final Boolean getBooleanOrNull(String str) {
        MMKV mmkv = store;
        if (mmkv != null) {
            // Null only when the store is absent. Otherwise a Boolean is always returned.
            return Boolean.valueOf(mmkv.a(str, false));
        }
        return null;
    }

    public static final boolean getBoolean(String str, boolean z) {
        MMKV mmkv = store;
        if (mmkv != null) {
            return mmkv.a(str, z);
        }
        return z;
    }

    public static final int getInt(String str, int defaultValue) {
        MMKV mmkv = store;
        if (mmkv != null) {
            return mmkv.b(defaultValue, str);
        }
        return defaultValue;
    }

    public static final Integer getIntOrNull(String str) {
        MMKV mmkv = store;
        if (mmkv != null) {
            // Null only when the store is absent. Otherwise an Integer is always returned.
            return Integer.valueOf(mmkv.b(0, str));
        }
        return null;
    }

    public static final long getLong(String str, long defaultValue) {
        MMKV mmkv = store;
        if (mmkv != null) {
            return mmkv.c(defaultValue, str);
        }
        return defaultValue;
    }

    public static final String getString(String str) {
        MMKV mmkv = store;
        if (mmkv != null) {
            return mmkv.d(str);
        }
        return null;
    }

    /**
     * The value comes first and the key second. Types not listed, such as Short, and a null value
     * are ignored without error.
     */
    public static final void putValue(Object obj, String str) {
        boolean z = obj instanceof String;
        MMKV mmkv = store;
        if (z) {
            if (mmkv != null) {
                mmkv.k(str, (String) obj);
            }
        } else if (obj instanceof Float) {
            if (mmkv != null) {
                mmkv.g(((Number) obj).floatValue(), str);
            }
        } else if (obj instanceof Boolean) {
            if (mmkv != null) {
                mmkv.m(str, ((Boolean) obj).booleanValue());
            }
        } else if (obj instanceof Integer) {
            if (mmkv != null) {
                mmkv.h(((Number) obj).intValue(), str);
            }
        } else if (obj instanceof Long) {
            if (mmkv != null) {
                mmkv.i(((Number) obj).longValue(), str);
            }
        } else if (obj instanceof Double) {
            if (mmkv != null) {
                mmkv.j(str, ((Number) obj).doubleValue());
            }
        } else if ((obj instanceof byte[]) && mmkv != null) {
            mmkv.n(str, (byte[]) obj);
        }
    }
}
