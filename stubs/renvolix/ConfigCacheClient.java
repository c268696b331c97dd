// Part of the Firebase Remote Config stand-in (see FirebaseConfig): holds one config container in memory.
package renvolix;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    private volatile ConfigContainer container;

    public Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public ConfigContainer getContainer() {
        return container;
    }
}
