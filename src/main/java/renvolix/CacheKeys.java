/*
 * Builds one cache key at class load, appending a fixed suffix to the SDK prefix.
 */
package renvolix;

public abstract class CacheKeys {
    public static final String MAIN_KEY = SdkEnv.getKeyPrefix() + "_MainAlex";
}
