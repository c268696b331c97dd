/*
 * Wraps the default MMKV store in one shared instance. It offers typed getters and one put method
 * that chooses the encoding from the value's runtime type. The store is set in a static block when
 * the class loads, and every method checks it for null. Without a store, getters return their
 * default or null and writes do nothing.
 */
package renvolix;

import com.tencent.mmkv.MMKV;

import com.garrilia.story.android.StringDecoder;

import java.util.Collections;
import java.util.Set;

/**
 * 配置存储工具
 */

public final class KeyValueStore {

  private KeyValueStore() {
  }

  /**
   * Kotlin's null check throws for a null key before the store is touched. The same check opens
   * every method here.
   */
  public final int getInt(String key, int defaultValue) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode("GxcQ"));
    return mmkv != null? mmkv.decodeInt(key, defaultValue) : defaultValue;
  }

  public final long getLong(String key, long defaultValue) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode("GxcQ"));
    return mmkv != null? mmkv.decodeLong(key, defaultValue) : defaultValue;
  }


  /**
   * Returns null only when there is no store. A missing key yields 0, so callers cannot tell it
   * apart from a stored 0.
   */
  public final Integer getIntOrNull(String key) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode("GxcQ"));
    return mmkv == null? null : mmkv.decodeInt(key, 0);

  }

  /**
   * Only String, Float, Boolean, Integer, Long, Double and byte[] values are stored. A null, a
   * Void or any other type is ignored without error. For example, putValue(k, 5) autoboxes to
   * Integer and is encoded as an int.
   */
  public final void putValue(String key, Object value) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode("GxcQ"));
    if (value instanceof String) {
      if (mmkv != null) mmkv.encode(key, (String) value);
    } else if (value instanceof Float) {
      if (mmkv != null) mmkv.encode(key, (float) value);
    } else if (value instanceof Boolean) {
      if (mmkv != null) mmkv.encode(key, (boolean) value);
    } else if (value instanceof Integer) {
      if (mmkv != null) mmkv.encode(key, (int) value);
    } else if (value instanceof Long) {
      if (mmkv != null) mmkv.encode(key, (long) value);
    } else if (value instanceof Double) {
      if (mmkv != null) mmkv.encode(key, (double) value);
    } else if (value instanceof byte[]) {
      if (mmkv != null) mmkv.encode(key, (byte[]) value);
    } else if (value instanceof Void) {
    }
  }


  /**
   * A null set is ignored; it does not clear the key.
   */
  public final void putStringSet(String key, Set<String> value) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode("GxcQ"));
    if (value == null) return;
    if (mmkv != null) mmkv.encode(key, value);
  }

  public final boolean getBoolean(String key, boolean defaultValue) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode("GxcQ"));
    return mmkv != null?
        mmkv.decodeBool(key, defaultValue) :  defaultValue;
  }

  public final Long getLongOrNull(String key) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode("GxcQ"));
    return mmkv == null? null : mmkv.decodeLong(key, 0L);
  }

  public final Boolean getBooleanOrNull(String key) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode("GxcQ"));
    return mmkv == null ? null : mmkv.decodeBool(key, false);
  }


  public final String getStringOrNull(String key) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode("GxcQ"));
    // A missing key returns an empty string, not null.
    return mmkv == null ? null : mmkv.decodeString(key, "");
  }


  public final Set<String> getStringSetOrNull(String key) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode("GxcQ"));
    // A missing key returns this empty set, so null again means only that there is no store.
    Set<String> emptySet = Collections.emptySet();
    return mmkv == null ? null : mmkv.decodeStringSet(key, emptySet);
  }

  public final void remove(String key) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, StringDecoder.decode("GxcQ"));
    if (mmkv != null) mmkv.removeValueForKey(key);
  }

  private static MMKV mmkv;

  public static final KeyValueStore INSTANCE = new KeyValueStore();

  static {
    // Static initializers run in textual order, so INSTANCE is built first and mmkv is set here
    // right after it. The private constructor never touches mmkv.
    mmkv = MMKV.defaultMMKV();
  }
}
