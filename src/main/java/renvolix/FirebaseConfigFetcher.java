package renvolix;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The listener that the application hangs on Remote Config's fetchAndActivate at start
 * (BaseApplication.initServices). Fetched values, once activated, are read from the config
 * itself (FirebaseConfig.getString and its siblings), and a failed fetch leaves the defaults in
 * place, so the start needs nothing more from the result.
 */
public final class FirebaseConfigFetcher implements OnCompleteListener<Boolean> {
    public final FirebaseConfig config;

    public FirebaseConfigFetcher(FirebaseConfig config) {
        this.config = config;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
    }
}
