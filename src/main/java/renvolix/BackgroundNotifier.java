/*
 * Passes each background or foreground change reported by Play services' BackgroundDetector to
 * every FirebaseConfig in TimeKeeper.configs. The loop runs while holding the TimeKeeper class
 * lock.
 */
package renvolix;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.util.Clock;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundNotifier implements BackgroundDetector.BackgroundStateChangeListener {

    public static final AtomicReference instanceRef = new AtomicReference();

    @Override // com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean background) {
        Clock clock = TimeKeeper.clock;
        // Holding the class lock orders this loop with any other code that synchronizes on
        // TimeKeeper.class.
        synchronized (TimeKeeper.class) {
            for (FirebaseConfig config : (Collection<FirebaseConfig>) TimeKeeper.configs.values()) {
                config.onBackgroundChanged(background);
            }
        }
    }
}
