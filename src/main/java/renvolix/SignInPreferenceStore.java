/*
 * Gives one shared store per process over the SharedPreferences file
 * com.google.android.gms.signin, opened in private mode. getInstance creates it lazily under a
 * class-wide lock from the application context, so the caller's own context is not kept. Reads and
 * removals on the instance are serialized by its own lock.
 */
package renvolix;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferenceStore {
    public static final ReentrantLock INSTANCE_LOCK = new ReentrantLock();
    public static SignInPreferenceStore instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    public SignInPreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPreferenceStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        ReentrantLock reentrantLock = INSTANCE_LOCK;
        reentrantLock.lock();
        try {
            if (instance == null) {
                instance = new SignInPreferenceStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }

    public static final String buildKey(String s, String s2) {
        return LogUtils.concat(s, ":", s2);
    }

    public final String getString(String str) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Returns null when the key is absent.
            return this.prefs.getString(str, null);
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void remove2(String str) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the lock is not held during the disk write.
            this.prefs.edit().remove(str).apply();
        } finally {
            reentrantLock.unlock();
        }
    }
}
