package renvolix;

import java.util.HashMap;

/**
 * Remote config keys that an experiment value overrides, each mapped to its experiment key
 * (JsBridge.getFirebaseDouble reads it). The first commit puts no pair in it, so every key is read
 * from the remote config.
 */
public final class ExperimentKeyMap {
    public static final HashMap keys = new HashMap();
}
