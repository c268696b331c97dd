package renvolix;

import java.util.Map;

/**
 * Hears a remote config update: map holds the keys that the update changed, and each listener
 * acts only on the keys it knows.
 */
public interface ConfigChangeListener {
    void onConfigChanged(Map<?, ?> map);
}
