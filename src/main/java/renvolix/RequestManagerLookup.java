/*
 * Finds the RequestManager for a Context. On the main thread, a FragmentActivity gets one tied to
 * its lifecycle, and a ContextWrapper is unwrapped and looked up again. Every other case shares
 * one application-wide manager, created lazily under a lock. Helper methods walk a wrapper chain
 * to its Activity and map fragment views to their fragments.
 */
package renvolix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RequestManagerLookup implements Handler.Callback{

    // 拿到context里面的activity
    public static Activity getActivity(Context ctx) {
        if (ctx == null) {
            return null;
        } else if (ctx instanceof Activity) {
            return (Activity)ctx;
        } else {
            // The recursion follows base contexts until it finds an Activity, and returns null
            // when the chain ends without one.
            return ctx instanceof ContextWrapper ? getActivity(((ContextWrapper)ctx).getBaseContext()) : null;
        }
    }

    // 按View把Fragment（含子Fragment）收集到map中
    public static void collectFragments(List list, Map map) {
        // A null list does nothing. Null fragments are skipped, and so are fragments without a
        // view, along with their children.
        if (list != null) {
            Iterator i = list.iterator();
            while (true) {
                Fragment f;
                do {
                    if (!i.hasNext()) {
                        return;
                    }
                    f = (Fragment)i.next();
                } while (f == null);

                if (f.getView() != null) {
                    // Keyed by view, so a view seen twice keeps the last fragment mapped to it.
                    map.put(f.getView(), f);
                    collectFragments((List)f.getChildFragmentManager().getFragments(), map);
                }
            }
        }
    }

    public static final EventHelper DEFAULT_FACTORY = new EventHelper(22);
    public volatile RequestManager requestManager;
    public final ArrayMap fragmentsByView = new ArrayMap();
    public final RequestManagerFactory factory;
    public final com.bumptech.glide.manager.a lifecycleHelper;
    public final FragmentBinder pendingCleaner;

    // 构造函数1
    public RequestManagerLookup(RequestManagerFactory RequestManagerFactory_) {
        // A null factory falls back to the shared DEFAULT_FACTORY.
        RequestManagerFactory factory = RequestManagerFactory_ == null ? DEFAULT_FACTORY : RequestManagerFactory_;
        this.factory = factory;
        lifecycleHelper = new com.bumptech.glide.manager.a(factory);
        FragmentBinder pendingCleaner = DeviceFlags.enabled && DeviceFlags.available ? new DirectFragmentBinder() : new BitmapTarget(2);
        this.pendingCleaner = pendingCleaner;
    }


    // 构造requestManager
    public final RequestManager getRequestManager(Context ctx) {
        // A null context is logged and yields null rather than throwing.
        if (ctx == null) {
            Logger2.logError("You cannot start a load on a null Context");
            return null;
        } else {
            char[] lock = ResourceLock.CHAR_TABLE;
            // Only main-thread calls with a non-Application context can get a per-activity
            // manager. All others fall through to the shared one.
            if (Looper.myLooper() == Looper.getMainLooper() && !(ctx instanceof Application)) {
                if (ctx instanceof FragmentActivity) {
                    return getActivityRequestManager((FragmentActivity)ctx);
                }

                // Unwraps only when the base context has an application context, then repeats the
                // whole lookup on that base context.
                if ((ctx instanceof ContextWrapper) && ((ContextWrapper)ctx).getBaseContext().getApplicationContext() != null) {
                    return getRequestManager(((ContextWrapper)ctx).getBaseContext());
                }
            }

            // Double-checked locking on the volatile field means a single shared manager is built,
            // always from the application context.
            if (requestManager == null) {
                synchronized(this) {
                    if (requestManager == null) {
                        com.bumptech.glide.a glide = com.bumptech.glide.a.a(ctx.getApplicationContext());
                        requestManager = factory.create(glide, new AdReporter(13), new ArrayPool(16), ctx.getApplicationContext());
                    }
                }
            }
            return requestManager;
        }
    }

    public final RequestManager getActivityRequestManager(FragmentActivity activity) {
        char[] lock = ResourceLock.CHAR_TABLE;
        // Off the main thread, the call falls back to the application-wide manager.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return getRequestManager(activity.getApplicationContext());
        } else if (activity.isDestroyed()) {
            Logger2.logError("You cannot start a load for a destroyed activity");
            return null;
        } else {
            // Binds the activity before the lookup.
            pendingCleaner.bind(activity);
            Activity a = getActivity(activity);
            // A FragmentActivity is itself an Activity, so a is never null here and the flag
            // equals !activity.isFinishing().
            boolean isActivityVisible = a == null || !a.isFinishing();
            com.bumptech.glide.a glide = com.bumptech.glide.a.a(activity.getApplicationContext());
            Lifecycle activityLifecycle = activity.getLifecycle();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            return lifecycleHelper.a(activity, glide, activityLifecycle, fragmentManager, isActivityVisible);
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs.
        return false;
    }
}
