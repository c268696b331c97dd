/*
 * Lets a thread block on connectedLatch until a bind request succeeds or returns a null binding.
 * The latch counts down only once, so later callbacks wake no one.
 */
package renvolix;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public final class ServiceWaiter implements ServiceConnection {

    public final CountDownLatch connectedLatch = new CountDownLatch(1);


    /**
     * Stays null after onNullBinding, so waiters must check it after the latch is released.
     */
    public IBinder binder;

    @Override
    public final void onNullBinding(ComponentName component) {
        component.getClass();
        this.connectedLatch.countDown();
    }

    @Override
    public final void onServiceConnected(ComponentName component, IBinder binder) {
        component.getClass();
        binder.getClass();
        // The binder is stored before the countdown, so a thread released by the latch sees it.
        this.binder = binder;
        this.connectedLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName component) {
        // Only checks for null. A disconnect neither clears the stored binder nor resets the
        // latch.
        component.getClass();
    }

}
