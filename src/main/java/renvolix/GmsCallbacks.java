/*
 * Groups two nested @KeepForSdk interfaces: an empty marker and a listener that receives an int
 * and a Bundle.
 */
package renvolix;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;

public interface GmsCallbacks {
    @KeepForSdk
    interface ListenerMarker {
    }

    @KeepForSdk
    interface MessageTriggerListener {
        void onMessageTriggered(int i, Bundle bundle);
    }
}
