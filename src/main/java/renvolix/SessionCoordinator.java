/*
 * Starts session tracking for the given app object. It logs start-up and calls ensureActive before
 * reading the app's context. When the application context is an Application, it registers the
 * shared lifecycle client and launches a LaunchBlock coroutine in a scope built from the blocking
 * dispatcher.
 */
package renvolix;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class SessionCoordinator {
    public final AdSource firebaseApp;
    public final SessionSettingsManager sessionSettings;

    public SessionCoordinator(AdSource firebaseApp, SessionSettingsManager sessionSettingsManager, DispatcherContext blockingDispatcher, MediaMarker currentTimeProvider) {
        this.firebaseApp = firebaseApp;
        this.sessionSettings = sessionSettingsManager;
        Log.d("FirebaseSessions", "Initializing Firebase Sessions SDK.");
        this.firebaseApp.ensureActive();
        Context applicationContext = firebaseApp.context.getApplicationContext();
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(SessionLifecycleClient.INSTANCE);
            CoroutineLauncher.launch(CoroutineScopes.createScope(blockingDispatcher), null,
                    new LaunchBlock(this, blockingDispatcher, currentTimeProvider, null, 4), 3);
            return;
        }
        // Any other context type skips both the registration and the coroutine, leaving only this
        // error log.
        Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + applicationContext.getClass() + '.');
    }
}
