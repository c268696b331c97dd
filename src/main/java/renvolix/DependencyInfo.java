package renvolix;

import java.util.HashMap;

/**
 * The app's library versions by library name ("com.dorralor.gradle:dependencyInfoMap"), which the install
 * report sends. The build plugin that filled it is not in this build, so it holds none.
 */
public final class DependencyInfo {
    public static final HashMap map = new HashMap();
}
