/*
 * Owns one shared ExoPlayer disk cache and schedules video preloading into it. obtainCache places
 * the cache under the app cache directory, and getCache builds it once with a 512 MiB
 * least-recently-used limit. hasCache asks that cache whether a URL, or for an HLS playlist its
 * leading segments, is already stored. Preloading runs two ways: preload refills a static queue
 * and sends message 10000 to a main-looper handler, while concurrencePreload submits each task
 * straight to a three-thread pool. Tasks come from a shared pool and are cancelled through
 * stopPreload or cancelConcurrentPreload, and all state is static and shared by every caller.
 */
package renvolix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.ExoPreloadBean;
import com.garrilia.story.player.ExoSourcePreload;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.NavigableSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExoSourceManager {
    /**
     * Created lazily by getCache and returned for every later call.
     */
    public static SimpleCache cache;
    /**
     * Set by the first obtainCache call, so later calls keep that directory.
     */
    public static File cacheDir;
    public String url;
    /**
     * Pending sequential preload tasks: preload replaces the contents and stopPreload empties
     * them.
     */
    public static final ArrayDeque<ExoSourcePreload> preloadQueue = new ArrayDeque<>();
    /**
     * stopPreload cancels the task held here and then clears the field.
     */
    public static ExoSourcePreload currentTask;
    public static final ExoSourcePreload.ExoSourcePreloadPool taskPool;
    /**
     * Tasks started by concurrencePreload, kept so that cancelConcurrentPreload can reach them.
     */
    public static final ArrayList<ExoSourcePreload> concurrentTasks;
    /**
     * Bound to the main looper, so the messages preload sends are handled on the main thread.
     */
    public static final TaskHandler handler;
    /**
     * At most three concurrent preloads run at once, and further submissions wait in the
     * executor's queue.
     */
    private static final ExecutorService concurrentExecutor = Executors.newFixedThreadPool(3);

    static {
        concurrentTasks = new ArrayList<>();
        taskPool = ExoSourcePreload.ExoSourcePreloadPool.getInstance();
        handler = new TaskHandler(0, Looper.getMainLooper());
    }

    /**
     * Returns null instead of throwing when building the cache fails, so callers must check the
     * result.
     */
    public static com.google.android.exoplayer2.upstream.cache.Cache obtainCache(Context context) {
        try {
            if (ExoSourceManager.cacheDir == null) {
                // Resolves to <app cache dir>/preview_video/exo.
                ExoSourceManager.cacheDir = new File(new File(context.getCacheDir(), "preview_video").getAbsolutePath(), "exo");
            }
            return getCache(ExoSourceManager.cacheDir);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Synchronized so only one cache is ever built; after that the file argument is ignored.
     */
    public static synchronized com.google.android.exoplayer2.upstream.cache.Cache getCache(File file) {
        if (ExoSourceManager.cache == null) {
            // Evicts the least recently used content once the total passes 512 * 1024 * 1024
            // bytes, which is 512 MiB.
            ExoSourceManager.cache = new SimpleCache(file, new LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024));
        }

        return ExoSourceManager.cache;
    }

    /**
     * Reports whether the content for url is cached. For a URL ending in m3u8, the first cached
     * span is read as playlist text, and each line starting with the file's base name becomes a
     * slice URL in the same folder. Those slices are then checked by recursion, and a positive
     * slice limits the check to that many leading slices. An empty url, a missing or empty
     * playlist, or any exception while reading gives false.
     */
    public static boolean hasCache(com.google.android.exoplayer2.upstream.cache.Cache cacheInstance, String url, int slice) {
        if (!TextUtils.isEmpty(url)) {
            String key = Uri.parse(url).toString();
            boolean debug = AppConfig.DEBUG;
            if (debug) {
                BufferUtils.logConcat("hasCache url:", url, "ExoSourceManager");
            }

            if (!TextUtils.isEmpty(key)) {
                // The cast requires a SimpleCache, and any other Cache implementation throws
                // ClassCastException here, outside the try.
                SimpleCache videoCache = (SimpleCache) cacheInstance;
                NavigableSet cachedSpans = videoCache.getCachedSpans(key);
                if (debug) {
                    Log.v("ExoSourceManager", "cached size = " + cachedSpans.size() + " , " + url.endsWith("m3u8"));
                }

                if (url.endsWith("m3u8")) {
                    if (!cachedSpans.iterator().hasNext()) {
                        return false;
                    }

                    // Only the lowest-position span, the start of the playlist file, is read.
                    CacheSpan span = (CacheSpan) cachedSpans.iterator().next();
                    if (span == null) {
                        return false;
                    }

                    boolean isCached = span.isCached;
                    if (debug) {
                        Log.v("ExoSourceManager", "cacheSpan = " + isCached);
                        Log.v("ExoSourceManager", "slice = " + slice);
                    }

                    // A span that is a hole rather than stored data means the playlist itself is
                    // not cached.
                    if (!isCached) {
                        return false;
                    }

                    File playlistFile = span.file;
                    if (playlistFile == null) {
                        return false;
                    }

                    try {
                        String playlist = FileUtils.readText(playlistFile);
                        if (debug) {
                            Log.v("ExoSourceManager", "value = ".concat(playlist));
                        }

                        if (playlist.length() <= 0) {
                            return false;
                        }

                        int nameStart = url.lastIndexOf("/") + 1;
                        String fullFileName = url.substring(nameStart);
                        String basePath = url.substring(0, nameStart);
                        if (debug) {
                            Log.v("ExoSourceManager", "basePath = " + basePath + " , fullFileName = " + fullFileName);
                        }

                        String baseName = fullFileName.split("\\.")[0];
                        String[] lines = playlist.split("\n");
                        ArrayList<String> sliceUrls = new ArrayList<>();

                        // Playlist lines naming a slice of this stream are resolved against the playlist's folder.
                        for (String line : lines) {
                            if (line.startsWith(baseName)) {
                                if (AppConfig.DEBUG) {
                                    Log.v("ExoSourceManager", "i = " + line);
                                }

                                sliceUrls.add(basePath + line);
                            }
                        }

                        if (AppConfig.DEBUG) {
                            Log.v("ExoSourceManager", "sliceUrl = " + sliceUrls);
                        }

                        // With a positive slice count only that many leading slices have to be cached.
                        for (int i = 0; i < sliceUrls.size(); i++) {
                            // Example: slice 2 checks indices 0 and 1, then returns true at i = 2.
                            // A slice of 0 or -1 never stops early, so every slice must be cached.
                            if (slice > 0 && slice <= i) {
                                if (AppConfig.DEBUG) {
                                    Log.v("ExoSourceManager", "slice > 0 && slice <= i");
                                }
                                return true;
                            }

                            // A slice URL that does not end in m3u8 takes the plain branch and
                            // passes if at least one span exists. Passing -1 turns the slice limit
                            // off.
                            if (!hasCache(videoCache, sliceUrls.get(i), -1)) {
                                return false;
                            }
                        }

                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }

                // A non-playlist URL counts as cached if any span exists, even a partial one.
                return cachedSpans.size() > 0;
            }
        }

        return false;
    }

    /**
     * Replaces the pending queue with tasks for the given beans and signals the handler. A null
     * list leaves the queue untouched, while an empty list clears it and still signals.
     */
    public static void preload(ArrayList<ExoPreloadBean> urls) {
        ArrayDeque<ExoSourcePreload> queue = preloadQueue;
        if (urls == null) {
            if (AppConfig.DEBUG) {
                Log.v("ExoSourceManager", "preload - urls = null");
            }
            return;
        }

        if (AppConfig.DEBUG) {
            Log.v("ExoSourceManager", "preload urls.size:" + urls.size());
        }

        try {
            queue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loop runs over a copy, so changes to the caller's list during the loop do not reach
        // it.
        ArrayList<ExoPreloadBean> beans = new ArrayList<>(urls);
        for (ExoPreloadBean bean : beans) {
            if (AppConfig.DEBUG) {
                Log.v("ExoSourceManager", "preload -- " + bean);
            }

            String beanUrl = bean.getUrl();
            // Only non-empty strings matching Patterns.WEB_URL become tasks.
            if (beanUrl.isEmpty() || !Patterns.WEB_URL.matcher(beanUrl).matches()) {
                continue;
            }

            ExoSourcePreload.ExoSourcePreloadPool pool = taskPool;
            // Tasks are taken from the shared pool and go back to it only if queueing fails.
            ExoSourcePreload task = pool.obtain();
            task.setUrl(beanUrl);
            task.setLoadType(bean.getSlice());

            try {
                queue.add(task);
            } catch (Exception e) {
                pool.recycle(task);
            }
        }

        // Sent even when no task was queued.
        handler.sendEmptyMessage(10000);
    }

    /**
     * Starts one executor job per valid URL right away instead of queueing. The previous list is
     * cleared without cancelling its tasks, so those jobs keep running untracked.
     */
    public static void concurrencePreload(ArrayList<ExoPreloadBean> urls) {
        ArrayList<ExoSourcePreload> tasks = concurrentTasks;
        if (urls != null && urls.size() != 0) {
            if (AppConfig.DEBUG) {
                Log.v("ExoSourceManager", "concurrencePreload urls.size:" + urls.size());
            }

            try {
                tasks.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (ExoPreloadBean bean : urls) {
                if (AppConfig.DEBUG) {
                    Log.v("ExoSourceManager", "concurrencePreload -- " + bean);
                }

                String beanUrl = bean.getUrl();
                if (!beanUrl.isEmpty() && Patterns.WEB_URL.matcher(beanUrl).matches()) {
                    ExoSourcePreload.ExoSourcePreloadPool pool = taskPool;
                    ExoSourcePreload task = pool.obtain();
                    task.setUrl(beanUrl);
                    task.setLoadType(bean.getSlice());

                    try {
                        tasks.add(task);
                    } catch (Exception e) {
                        pool.recycle(task);
                    }

                    // Each task is submitted as soon as it is created, so it may start before
                    // later URLs are examined.
                    concurrentExecutor.submit(new DispatchRunnable13(task, 6));
                }
            }
        } else if (AppConfig.DEBUG) {
            Log.v("ExoSourceManager", "concurrencePreload - urls = null");
        }
    }

    /**
     * Cancels each tracked concurrent task and empties the list, returning at once when nothing is
     * tracked.
     */
    public static void cancelConcurrentPreload() {
        ArrayList<ExoSourcePreload> tasks = concurrentTasks;
        if (tasks.isEmpty()) {
            return;
        }

        // The cancel loop runs over a copy so it is unaffected if the list changes meanwhile.
        ArrayList<ExoSourcePreload> snapshot = new ArrayList<>(tasks);
        for (ExoSourcePreload task : snapshot) {
            if (task != null) {
                task.cancel();
            }
        }

        try {
            tasks.clear();
            snapshot.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops sequential preloading: it drops the queued tasks, then cancels the current task and
     * clears that field.
     */
    public static void stopPreload() {
        if (AppConfig.DEBUG) {
            Log.v("ExoSourceManager", "缓存 - stopPreload");
        }

        try {
            preloadQueue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ExoSourcePreload task = currentTask;
        if (task != null) {
            task.cancel();
            currentTask = null;
        }
    }

    /**
     * Builds a caching data source factory over OkHttp using the shared app client. A null
     * userAgent is replaced by one built here.
     */
    public final CacheDataSourceFactory createDataSourceFactory(Context context, String userAgent) {
        if (userAgent == null) {
            String versionName = "?";

            try {
                String packageName = context.getPackageName();
                // If the package lookup fails, the version stays "?".
                versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }

            String release = Build.VERSION.RELEASE;
            // The helpers assemble the agent from the app version name, Build.VERSION.RELEASE and
            // the ExoPlayerLib suffix.
            userAgent = StringHelper.appendAndBuild(release, ") ExoPlayerLib/2.15.1",
                    BuilderHelper.newBuilder("ExoSourceManager/", versionName, " (Linux;Android "));
        }

        okhttp3.OkHttpClient client = com.garrilia.story.base.net.NetworkClientFactory.getClient();
        com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory httpSourceFactory =
                new com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory(client, userAgent, null);
        return new CacheDataSourceFactory(context, null, httpSourceFactory);
    }

}
