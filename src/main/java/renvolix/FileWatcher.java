/*
 * Keeps a string map in step with a file. It watches the file for writes, attribute changes, moves
 * in and creation, and queues a debounced message on a handler. The handler's callback starts a
 * FileWatcherThread in mode 0 or 1, and the constructor starts a first one in mode 0. Readers
 * share the store with those threads through lock, and they block until the ready flag is true.
 */
package renvolix;

import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

public final class FileWatcher extends FileObserver {

    private static final long CACHE_DELAY = 1000;
    private static final long CACHE_DELAY_BIAS = 200;
    private static final int MSG_UPDATE = 101;

    public final File file;
    public HashMap<String, String> store;
    public final HashMap<String, Set<String>> pendingStore;
    public final Handler handler;

    public final Object lock = new Object();
    public boolean ready = false;

    public FileWatcher(File file) {
        super(file.getAbsolutePath(), MODIFY | ATTRIB | MOVED_TO | CREATE);
        this.file = file;
        this.store = new HashMap<>(10);
        this.pendingStore = new HashMap<>(10);

        // Wait briefly if the Handler and Looper classes cannot be loaded yet.
        try {
            Class.forName("android.os.Handler");
            Class.forName("android.os.Looper");
        } catch (Throwable t) {
            try {
                Thread.sleep(200L);
            } catch (InterruptedException ignored) {
            }
        }

        // Use the main looper, or a separate looper thread if it is not available.
        Looper looper;
        try {
            looper = Looper.getMainLooper();
        } catch (Throwable t) {
            HandlerThread tempThread = new HandlerThread("tempRf");
            // The thread must be started before getLooper, which waits until the thread has
            // prepared its looper.
            tempThread.start();
            looper = tempThread.getLooper();
        }
        // 100 (a value was put) saves the store to the file; 101 (the file changed) reloads it.
        this.handler = new Handler(looper, msg -> {
            new FileWatcherThread(this, msg.what == MSG_UPDATE ? 0 : 1).start();
            return true;
        });

        // Set false under lock so that any awaitReady caller waits until ready is set true again.
        synchronized (lock) {
            ready = false;
        }

        new FileWatcherThread(this, 0).start();
        this.startWatching();
    }

    /**
     * Blocks until the store has been loaded.
     */
    public void awaitReady() {
        // Whatever sets ready must hold lock and call notify or notifyAll; an interrupt is
        // swallowed and the loop keeps waiting.
        synchronized (lock) {
            while (!ready) {
                try {
                    lock.wait();
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    /**
     * Get String config from {@link #store}.
     */
    public String getStringOrDefault(String key, String defaultValue) {
        awaitReady();
        String result = null;
        synchronized (lock) {
            result = (String) store.get(key);
        }
        return result != null ? result : defaultValue;
    }

    @Override
    public void onEvent(int event, String path) {
        // Masking off the high bits lets events that carry extra flags still match the cases.
        event &= 0x0FFF;
        switch (event) {
            case MODIFY:
            case ATTRIB:
            case MOVED_TO:
            case CREATE: {
                // The delay is the clock mod 1001 plus 200, so it falls between 200 and 1200 ms;
                // at a clock of 1500 ms it is 499 + 200 = 699 ms.
                long delayInMs = System.currentTimeMillis() % (CACHE_DELAY + 1)
                        + CACHE_DELAY_BIAS;
                Handler handler = this.handler;
                // Removing the queued message first means a burst of events yields one update,
                // timed from the last event.
                handler.removeMessages(MSG_UPDATE);
                handler.sendEmptyMessageDelayed(MSG_UPDATE, delayInMs);
                break;
            }
        }
    }
}
