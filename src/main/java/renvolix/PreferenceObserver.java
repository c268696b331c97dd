/*
 * Relays changes in a SharedPreferences file to the remote callbacks held in callbacks, passing
 * the preferences name and the changed key. A null key relays every change; otherwise only changes
 * to that key are relayed. When a relayed change finds no registered callbacks, the observer
 * unregisters itself from that SharedPreferences.
 */
package renvolix;

import android.content.SharedPreferences;
import android.os.RemoteCallbackList;

public final class PreferenceObserver implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final String key;
    public final RemoteCallbackList callbacks;
    public final String prefsName;

    public PreferenceObserver(final String prefsName, final String key) {
        this.callbacks = new RemoteCallbackList();
        this.prefsName = prefsName;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
        final String key = this.key;
        if (key == null || key.equals(s)) {
            final RemoteCallbackList callbacks = this.callbacks;
            // beginBroadcast returns the number of items in this snapshot and must be paired with
            // the finishBroadcast below.
            final int beginBroadcast = callbacks.beginBroadcast();
            for (int i = 0; i < beginBroadcast; ++i) {
                try {
                    final RemoteCallback callback = (RemoteCallback) callbacks.getBroadcastItem(i);
                    callback.onPreferenceChanged(this.prefsName, s);
                } catch (Exception ex) {
                    // a failing callback must not stop the broadcast
                }
            }
            callbacks.finishBroadcast();
            if (beginBroadcast == 0) {
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
            }
        }
    }
}
