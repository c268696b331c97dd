package renvolix;

import java.util.HashMap;

/** The cached files' running download tasks by alias: ScreenUtilsProvider's tasks, under InstanceCreator.lock. */
public final class TaskRegistry {
    /** A finished task's entry goes, as FileDownloadTask removes its own. */
    public static void remove(String alias) {
        synchronized (InstanceCreator.lock) {
            ((HashMap<String, ?>) ScreenUtilsProvider.get().tasks).remove(alias);
        }
    }
}
