// Part of the Firebase Remote Config stand-in (see FirebaseConfig): the fetch settings, kept in preferences.
package renvolix;

import android.content.SharedPreferences;

public final class ConfigMetadata {
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public ConfigMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
