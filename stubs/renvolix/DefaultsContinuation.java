// Part of the Firebase Remote Config stand-in (see FirebaseConfig): once the defaults are stored, the task that
// set them completes with no value. Kind 12 is the only one its caller makes.
package renvolix;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DefaultsContinuation implements SuccessContinuation<ConfigContainer, Void> {
    public DefaultsContinuation(int kind) {
    }

    @Override
    public Task<Void> then(ConfigContainer container) {
        return Tasks.forResult(null);
    }
}
