/*
 * Reacts to a network becoming available in one of two ways, chosen by a mode fixed at
 * construction.
 */
package renvolix;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final int mode;

    public NetworkChangeCallback(int networkCallbackType) {
        this.mode = networkCallbackType;
    }

    @Override
    public final void onAvailable(final Network network) {
        // Mode 0 calls NetworkObserver.notifyAvailable, and any other mode sends NETWORK_CHANGED
        // through MessageHub. Both paths call the superclass first.
        int i = this.mode;
        if (i != 0) {
            super.onAvailable(network);
            MessageHub messageHub = MessageHub.INSTANCE;
            UpdateTrigger updateScene = UpdateTrigger.NETWORK_CHANGED;
            messageHub.getClass();
            MessageHub.sendToReceiver(updateScene);
            return;
        }
        super.onAvailable(network);
        NetworkObserver.notifyAvailable();
    }
}
