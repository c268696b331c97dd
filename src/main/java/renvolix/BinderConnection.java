/*
 * Receives a bound service's binder and passes it to other code through a one-slot queue.
 * onServiceConnected does not offer the binder on the callback thread. It posts the offer to a
 * shared pool of at most three threads, so the callback returns at once. Other code can then poll
 * or take the binder from binderQueue.
 */
package renvolix;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.garrilia.story.android.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BinderConnection implements ServiceConnection {
  /**
   * With capacity 1, offer() returns false and drops a second binder while the first is still
   * queued.
   */
  public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
  /**
   * One pool is shared by every instance, and idle threads end after 60 seconds. Once 2048 tasks
   * are waiting, DiscardPolicy drops any further task without an error.
   */
  public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 3, 60L,
      TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(2048),
      new ThreadPoolExecutor.DiscardPolicy());

  @Override
  public final void onServiceConnected(final ComponentName componentName, final IBinder iBinder) {
    executor.execute(new Runnable() {
      @Override
      public final void run() {
        try {
          StringDecoder.decode("");
          System.currentTimeMillis();
          binderQueue.offer(iBinder);

        } catch (Throwable t){
          StringDecoder.decode("");
          t.getClass().getSimpleName();
        }
      }
    });
  }

  public boolean connected = false;

  @Override
  public final void onServiceDisconnected(final ComponentName componentName) {
    StringDecoder.decode("");
    System.currentTimeMillis();
  }
}
