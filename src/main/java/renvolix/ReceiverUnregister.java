package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs initialize on every registered AppInstance, then unregisters itself so it acts at most once
 * per registration.
 */
public final class ReceiverUnregister extends BroadcastReceiver {
   public static final AtomicReference RECEIVER = new AtomicReference<>();
   public final Context appContext;

   public ReceiverUnregister(Context appContext) {
      this.appContext = appContext;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // Iterates under the same lock that guards INSTANCES.
      synchronized (AppInstance.LOCK) {
         for (AppInstance instance : (Collection<AppInstance>) AppInstance.INSTANCES.values()) {
            instance.initialize();
         }
      }
      this.appContext.unregisterReceiver(this);
   }
}
