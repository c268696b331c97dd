/*
 * Runs one of two background jobs, chosen by the constructor that built it. Type 0 makes sure an
 * image exists as a file under the app's external "nox" directory. It hands an existing non-empty
 * file straight to a loader, and otherwise downloads the URL through a shared OkHttp client. Type
 * 2 reacts to one specific broadcast action by queuing downloads for the packages AppContainer
 * reports, then sends a summary event. The three Object fields hold constructor arguments whose
 * meaning depends on type, and call() casts them back to match.
 */
package renvolix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;


import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One Callable whose work is chosen by type. 0 loads an image, 2 handles a broadcast intent, and
 * any other value returns null (type 1, the update library's result delivery that nothing creates,
 * is not kept).
 */
public final class BackgroundTask2 implements Callable {
    /**
     * Selects the branch in call(); the constructors only ever set 0 or 2.
     */
    public final int type;
    /**
     * source always holds the Context; payload holds the URL string or the Intent, and owner the
     * ImageCallback or the AppContainer, depending on type.
     */
    public final Object source;
    public final Object payload;
    public final Object owner;

    /**
     * The CacheCleaner argument is not stored; call() reads the static CacheCleaner.bitmapCache
     * directly.
     */
    public BackgroundTask2(CacheCleaner cacheCleaner, Context context, String url, ImageCallback imageCallback) {
        this.type = 0;
        this.source = context;
        this.payload = url;
        this.owner = imageCallback;
    }

    public BackgroundTask2(AppContainer actionReceiver, Intent intent, Context context) {
        this.type = 2;
        this.owner = actionReceiver;
        this.payload = intent;
        this.source = context;
    }

    @Override
    public final Object call() {
        switch(this.type) {
            case 0: {
                Context context = (Context)this.source;
                String url = (String)this.payload;
                ImageCallback imageCallback = (ImageCallback)this.owner;
                Bitmap bitmap = (Bitmap)CacheCleaner.bitmapCache.get(url);
                LoadListener listener = new LoadListener(1, url, imageCallback);
                // getExternalFilesDir can return null when external storage is unavailable; file
                // then stays null, and call() returns null without giving the listener to
                // anything.
                File dir = context.getExternalFilesDir("nox");
                File file = null;
                if(dir != null) {
                    if(!dir.exists()) {
                        dir.mkdir();
                    }
                    // The name is derived from the URL by ImageLoader.fileNameFor, so the same URL
                    // always lands on the same file in this directory.
                    file = new File(dir, ImageLoader.fileNameFor(url));
                }
                if(file != null) {
                    com.facebook.g loader = new com.facebook.g();
                    loader.a = new WeakReference(listener);
                    loader.b = new WeakReference(null);
                    loader.e = new Handler(Looper.getMainLooper());
                    loader.c = -1;
                    loader.d = -1;
                    // A zero-length file is treated as absent, so an empty file is downloaded
                    // again rather than passed to the loader.
                    if(file.exists() && file.length() > 0L) {
                        loader.a(file);
                    }
                    else {
                        Request.Builder builder = new Request.Builder();
                        builder.url(url);
                        Request request = builder.build();
                        // The client is built lazily with 10 s connect, 20 s write and 30 s read
                        // timeouts and redirect following, then kept in CacheManager.httpClient
                        // for later images.
                        if(CacheManager.httpClient == null) {
                            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                            TimeUnit unit = TimeUnit.SECONDS;
                            clientBuilder.connectTimeout(10L, unit);
                            clientBuilder.writeTimeout(20L, unit);
                            clientBuilder.readTimeout(30L, unit);
                            clientBuilder.followRedirects(true);
                            clientBuilder.followSslRedirects(true);
                            CacheManager.httpClient = clientBuilder.build();
                        }
                        OkHttpClient client = CacheManager.httpClient;
                        // enqueue is asynchronous: CacheManager receives the URL, target file and
                        // loader as the response callback, so call() returns null before the
                        // download completes.
                        client.newCall(request).enqueue(new CacheManager(url, file, loader));
                    }
                }
                return null;
            }
            case 2: {
                // Intents with any other action are ignored and produce no event.
                if(!TextUtils.equals("YzoQojYlonQasieVUqoXZBZObADclZ", ((Intent)this.payload).getAction())) {
                    return null;
                }
                // Mode is "manual" only when the boolean extra is true; an absent extra gives
                // "auto".
                String mode = ((Intent)this.payload).getBooleanExtra("extra_m", false) ? "manual" : "auto";
                // Absent extras default to 0 and go unchanged into the event bundle.
                int resultCode = ((Intent)this.payload).getIntExtra("extra_e", 0);
                long elapsed = ((Intent)this.payload).getLongExtra("extra_d", 0L);
                ArrayList packages = AppContainer.refreshSignatures(((AppContainer)this.owner));
                Context context = (Context)this.source;
                DownloadTaskManager store = DownloadTaskManager.getInstance(context);
                int count = 0;
                // With no packages, the stored info for this app's own package is removed and a
                // download of itself is queued; count stays 0.
                if(packages.isEmpty()) {
                    DownloadStore.removeInfo(context, context.getPackageName());
                    store.enqueueDownload(context.getPackageName(), mode);
                }
                else {
                    count = packages.size();
                    for(Object item: packages) {
                        DownloadInfo2 details = (DownloadInfo2)item;
                        // The app's own package is queued directly; every other package goes
                        // through the persisted lists and downloadIfAllowed.
                        if(details.key.equals(context.getPackageName())) {
                            store.enqueueDownload(details.key, mode);
                        }
                        else {
                            // The lock on store keeps these read-modify-write updates of "p_a" and
                            // "a_a" from interleaving with other code locking the same object. The
                            // whole packages list is merged on each pass, and contains() skips
                            // duplicates, so later passes change nothing. For example, pending
                            // ["x"] merged with x and y becomes ["x", "y"].
                            synchronized(store) {
                                if(!packages.isEmpty()) {
                                    List pending = DownloadQuery.getStringSetCrossProcess(((Context)store.context), "p_a");
                                    if(pending == null) {
                                        pending = new ArrayList();
                                    }
                                    for(Object entry: packages) {
                                        DownloadInfo2 entryDetails = (DownloadInfo2)entry;
                                        if(!pending.contains(entryDetails.key)) {
                                            pending.add(entryDetails.key);
                                        }
                                    }
                                    DownloadQuery.putStringSetCrossProcess(((Context)store.context), "p_a", pending);
                                    // "a_a" is copied into a new list and grows into the union of
                                    // everything ever held in "p_a"; names are only added here,
                                    // never removed.
                                    List stored = DownloadQuery.getStringSetCrossProcess(((Context)store.context), "a_a");
                                    ArrayList all = stored == null ? new ArrayList() : new ArrayList(stored);
                                    for(Object name: pending) {
                                        String packageName = (String)name;
                                        if(!all.contains(packageName)) {
                                            all.add(packageName);
                                        }
                                    }
                                    DownloadQuery.putStringSetCrossProcess(((Context)store.context), "a_a", all);
                                }
                            }
                            synchronized(store) {
                                // This is a separate synchronized block, so another holder of the
                                // lock may run between the merge and this call.
                                store.downloadIfAllowed(details.key, details.status, details.errorCode, mode);
                            }
                        }
                    }
                }
                Context appContext = (Context)this.source;
                boolean containsSelf = false;
                // containsSelf stays false for an empty list, even though that branch queued the
                // app's own package.
                for(Object item: packages) {
                    if(((DownloadInfo2)item).key.equals(appContext.getPackageName())) {
                        containsSelf = true;
                        break;
                    }
                }
                // count is the size of the package list, or 0 when it was empty.
                EventSender.sendWithCheck(67297653, BundleFactory.buildCheckBundle(mode, resultCode, elapsed, count, containsSelf, 0), true);
                return null;
            }
        }
        return null;
    }
}
