package renvolix;

import android.os.SystemClock;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class AppEnvironment extends BasePresenter2 {
    public final int configValue;
    public static String sessionId;
    /** The story categories' JSON kept in memory; while it is empty, readers take the disk cache (category_story_key5). */
    public static String categoryJson = "";

    static {
        sessionId = "";
    }

    public AppEnvironment() {
        SystemClock.elapsedRealtime();
        MessageHub.INSTANCE.getClass();
        this.configValue = ExperimentConfig.getInt("MHmKkHY", 5);
    }

    /** The environment request's body: the editor version, as the app's other requests send it. */
    public final String getParams() {
        return "{\"editorVersion\":8}";
    }

    /** Runs one of this presenter's jobs (the splash's environment request) on the IO dispatcher. */
    public final Job launchTask(Function2 block) {
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }
}
