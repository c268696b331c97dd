package renvolix;

/**
 * The common base of the option holders and sources (BaseSettings, InputStreamSource, SettingsHolder):
 * it holds nothing itself.
 */
public abstract class BaseSettings2 {
    /** Runs the task on a new thread of that name (FallbackDns's "netch"). */
    public static void runOnThread(Runnable task, String name) {
        new Thread(task, name).start();
    }
}
