package com.garrilia.story.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.NetworkClientFactory;
import com.garrilia.story.bean.ExoPreloadBean;
import com.garrilia.story.utils.PathUtils;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import renvolix.BuildConfig;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.concurrent.Executors;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public class MediaPreloader {
    private static final String logTag = StringDecoder.decode("");
    private static File cacheDir;
    private static MediaSourceFactory sourceInterceptor;
    private Context appContext;
    private Map<String, String> requestHeaders;
    private String lastUrl;
    private static Cache cache;
    private boolean fullyCached = false;

    private MediaPreloader(Context context, Map<String, String> headers) {
        this.appContext = context.getApplicationContext();
        this.requestHeaders = headers;
        ensureCacheDir(context);
    }

    public static int inferType(Uri uri, String extensionOverride) {
        return Util.inferContentType(uri, extensionOverride);
    }

    public static int inferType(String url, String extensionOverride) {
        if(url!= null){
            url = url.toLowerCase(Locale.US);
        }


        if (url.startsWith(StringDecoder.decode(""))) {
            return 4;
        }

        return inferType(Uri.parse(url), extensionOverride);
    }

    public static MediaSource createMediaSource(Context context, String url) {
        MediaPreloader mediaPreloader = MediaPreloader.newInstance(context, null);

        return mediaPreloader.buildMediaSource(url, true, true, true, cacheDir, StringDecoder.decode(""));
    }

    public static MediaPreloader newInstance(Context context, Map<String, String> headers) {
        return new MediaPreloader(context, headers);
    }

    private DataSource.Factory createDataSourceFactory(Context context, boolean useStrictFallback, String postData) {
        return new DefaultDataSourceFactory(
                context,
                useStrictFallback ? null : new DefaultBandwidthMeter.Builder(context).build(),
                createNetworkFactory(context, useStrictFallback, postData)
        );
    }

    private DataSource.Factory createCachedDataSourceFactory(Context context, boolean enableSelectiveCache, boolean useStrictFallback, File cacheDir, String postData) {
        if (enableSelectiveCache) {
            Cache cache = MediaPreloader.buildCache(context, cacheDir);
            if(cache != null) {
                fullyCached = isFullyCached(cache, lastUrl);
                return new CacheDataSourceFactory(cache, createDataSourceFactory(context, useStrictFallback, postData), 2);
            }
        }

        return createDataSourceFactory(context, useStrictFallback, postData);
    }

    public static Cache getCache(Context context) {
        try {
            ensureCacheDir(context);
            return buildCache(context, cacheDir);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized static Cache buildCache(Context context, File cacheDir) {
        if (cache == null) {
            cache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(512 * 1024 * 1024));
        }
        return cache;
    }


    /* ---------------------------------------------------------------------
     *   静态预加载功能（不涉及 MediaSource）
     * ------------------------------------------------------------------ */

    private static final ExoSourcePreload.ExoSourcePreloadPool preloadPool = ExoSourcePreload.ExoSourcePreloadPool.getInstance();

    /**
     * 预加载队列，通过Handler或队列串行化后台任务。
     */
    private static ExoSourcePreload currentPreload = null;
    private static final Deque<ExoSourcePreload> pendingPreloads = new ArrayDeque<>();
    private static final List<ExoSourcePreload> activePreloads = new ArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10000) {
                preloadNext();
            }
        }
    };

    public static void releaseAll() {
        if(BuildConfig.DEBUG) {
            Log.v(logTag, StringDecoder.decode(""));
        }
        releasePreloads();
    }

    private static void clearListener(ExoSourcePreload exoSourcePreload) {
        exoSourcePreload.startPreload(null);
    }

    /**
     * 启动预加载。
     *
     * @param preloads 预加载数据列表
     */
    public static void startPreloads(final List<ExoPreloadBean> preloads) {
        if (preloads == null || preloads.size() == 0) {
            if(BuildConfig.DEBUG) {
                Log.v(logTag, StringDecoder.decode(""));
            }
            return;
        }

        if(BuildConfig.DEBUG) {
            Log.v(logTag, StringDecoder.decode("") + preloads.size());
        }

        try {
            activePreloads.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (ExoPreloadBean exoPreloadBean : preloads) {
            if(BuildConfig.DEBUG)
                Log.v(logTag, StringDecoder.decode("") + exoPreloadBean);
            String url = exoPreloadBean.getUrl();
            if (url.isEmpty() || !Patterns.WEB_URL.matcher(url).matches()) {
                continue;
            }
            ExoSourcePreload exoSourcePreload = preloadPool.obtain();
            exoSourcePreload.setUrl(url);
            exoSourcePreload.setLoadType(exoPreloadBean.getSlice());
            try {
                activePreloads.add(exoSourcePreload);
            } catch (Exception e) {
                // 将控制器回收到池中
                preloadPool.recycle(exoSourcePreload);
            }

            Executors.newFixedThreadPool(3).submit(()-> {
                clearListener(exoSourcePreload);
            });
        }
    }

    /**
     * 判断给定的 URL 是否已被完整缓存。
     * 通过比较缓存记录中的总长度（由缓存元数据提供）与实际缓存的数据范围来判断。
     * 
     * @param cache    缓存实例。
     * @param resourceUrl 资源的 URL（用作缓存 key）。
     * @return {@code true} 如果该 URL 的所有数据已完整缓存。
     */
    private static boolean isFullyCached(Cache cache, String resourceUrl) {
        if (TextUtils.isEmpty(resourceUrl)) {
            return true; // 空 URL 视为已缓存
        }
        final String key = Uri.parse(resourceUrl).toString();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        NavigableSet<CacheSpan> spans = cache.getCachedSpans(key);

        if (spans.size() != 0) {
            // 1) 资源的完整大小
            long totalLength = cache.getContentMetadata(key).get(
                    StringDecoder.decode(""),
                    -1L);
            // 2) 已缓存的大小
            long cachedLength = 0;
            for (CacheSpan span : spans) {
                cachedLength += cache.getCachedBytes(key, span.position, span.length);
            }
            if (cachedLength >= totalLength) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断 {@code url} 的缓存数据中是否包含足够的可播放数据。
     * <p>
     * 该方法只检查指定 URL 的缓存数据，不触发网络请求；
     * 对 m3u8 文件会递归判断其指向的各切片文件。
     *
     * @param cache 用于存放缓存数据的缓存实例。
     * @param url   待查询的资源 URL。可以是主播放列表或切片。
     * @param slice 需要检查的切片数量，不大于 0 时检查全部切片。
     * @return {@code true}  表示缓存数据满足可播放的判断标准
     *         （对 m3u8 播放列表，即前 {@code slice} 个引用的切片均已缓存）；
     *         {@code false} 表示缓存不足。
     */
    public static boolean isCached(Cache cache, String url, int slice) {
        if(TextUtils.isEmpty(url)) {
            return false;
        }

        String string = Uri.parse(url).toString();
        if(BuildConfig.DEBUG) {
            Log.d(logTag, StringDecoder.decode("") + url);
        }

        if (TextUtils.isEmpty(string)) {
            return false;
        }

        NavigableSet<CacheSpan> spans = cache.getCachedSpans(string);
        if(BuildConfig.DEBUG) {
            Log.v(logTag, StringDecoder.decode("") + spans.size() + StringDecoder.decode("") + url.endsWith(StringDecoder.decode("")));
        }

        if(url.endsWith(StringDecoder.decode(""))) {
            return checkPlaylistCached(cache, url, spans, slice);
        }

        return spans.size() > 0;
    }


    /**
     * 判断某个 HLS 播放列表（m3u8）在缓存中是否“足够可播放”。
     *
     * <p><b>规则：</b>
     * <ul>
     *   <li>当缓存中存在对应播放列表的内容时，逐个检查其中引用的媒体切片（TS）是否已被缓存；</li>
     *   <li>若前 {@code slice} 个切片均已缓存，则认为该视频具备基础可播放条件。</li>
     * </ul>
     *
     * <p><b>参数说明：</b>
     * @param cache 用于存放缓存数据的缓存实例；
     * @param url 待检测的播放列表 URL；
     * @param spans 对应该 URL 在缓存中的所有缓存片段集合；
     * @param slice 切片数量，表示最少应缓存多少个 TS 切片才可播放。
     *
     * <p><b>返回值：</b>
     * <ul>
     *   <li>{@code true} 表示缓存状态满足可播放条件；</li>
     *   <li>{@code false} 表示切片不足或读取异常。</li>
     * </ul>
     */
    private static boolean checkPlaylistCached(Cache cache, String url, NavigableSet<CacheSpan> spans, int slice) {
        if(spans.iterator().hasNext()){
            final CacheSpan span = spans.iterator().next();
            if(span == null) {
                return false;
            }

            if(BuildConfig.DEBUG) {
                Log.v(logTag, StringDecoder.decode("") + span.isCached);
                Log.v(logTag, StringDecoder.decode("") + slice);
            }

            if(!span.isCached){
                return false;
            }

            final File file = span.file;
            if(file == null) {
                return false;
            }

            try {
                final String mediaContent = FilesKt.readText(file, Charsets.UTF_8);
                if(BuildConfig.DEBUG) {
                    Log.v(logTag, StringDecoder.decode("") + mediaContent);
                }
                if(mediaContent.length() <= 0) {
                    return false;
                }

                // 获取源
                final int splashIndex = url.lastIndexOf(StringDecoder.decode("")) + 1;
                final String mediaLevelUrl = url.substring(splashIndex);
                final String domain = url.substring(0, splashIndex);
                if(BuildConfig.DEBUG)
                    Log.v(logTag, StringDecoder.decode("") + domain + StringDecoder.decode("") + mediaLevelUrl);

                final String prefix = mediaLevelUrl.split(StringDecoder.decode(""))[0];
                final String[] slices = mediaContent.split("\n");
                final List<String> fullMediaUrls = new ArrayList<>();
                for (String slice1 : slices) {
                    if (slice1.startsWith(prefix)) {
                        if(BuildConfig.DEBUG)
                            Log.v(logTag, StringDecoder.decode("") + slice1);
                        fullMediaUrls.add(domain + slice1);
                    }
                }

                if(BuildConfig.DEBUG)
                    Log.v(logTag, StringDecoder.decode("") + fullMediaUrls);


                for (int i = 0; i < fullMediaUrls.size(); i++) {
                    if(slice > 0 && slice <= i) {
                        // 判断前n个
                        if(BuildConfig.DEBUG) {
                            Log.v(logTag, StringDecoder.decode(""));
                        }
                        return true;
                    } else {
                        // 全部判断
                        if(!isCached(cache, fullMediaUrls.get(i), -1)) {
                            return false;
                        }
                    }
                }

            } catch (Exception ignore) {
                return false;
            }

            return true;
        }

        return false;
    }

    private DataSource.Factory createNetworkFactory(Context context, boolean strictFallback, String postData) {
        String ua = postData == null ? Util.getUserAgent(context, logTag) : postData;
        OkHttpDataSourceFactory factory = new OkHttpDataSourceFactory(
                NetworkClientFactory.getClient(),
                ua,
                strictFallback ? null : new DefaultBandwidthMeter.Builder(appContext).build());
        if (this.requestHeaders != null && this.requestHeaders.size() > 0) {
            for (Map.Entry<String, String> kv : this.requestHeaders.entrySet()) {
                factory.getDefaultRequestProperties().set(kv.getKey(), kv.getValue());
            }
        }
        return factory;
    }

    public static void cancelPreloads() {
        if(activePreloads.isEmpty()){
            return;
        }
        final List<ExoSourcePreload> list = new ArrayList<>(activePreloads);
        for (ExoSourcePreload exoPreloadBean : list) {
            if(exoPreloadBean != null) {
                exoPreloadBean.cancel();
            }
        }

        try {
            activePreloads.clear();
            list.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void ensureCacheDir(Context context) {
        if (cacheDir == null) {
            cacheDir = new File(PathUtils.getCacheFile(context).getAbsolutePath(), StringDecoder.decode(""));
        }
    }

    // ------------------------------------------------------------------
    // 预加载相关
    // ------------------------------------------------------------------

    /**
     * 启动预加载。
     *
     * @param preloads 预加载数据列表
     */
    public static void enqueuePreloads(final List<ExoPreloadBean> preloads) {
        if (preloads == null) {
            if(BuildConfig.DEBUG) {
                Log.v(logTag, StringDecoder.decode(""));
            }
            return;
        }
        if(BuildConfig.DEBUG) {
            Log.v(logTag, StringDecoder.decode("") + preloads.size());
        }

        try {
            pendingPreloads.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (ExoPreloadBean exoPreloadBean : new ArrayList<>(preloads)) {
            if(BuildConfig.DEBUG) {
                Log.v(logTag, StringDecoder.decode("") + exoPreloadBean);
            }
            String url = exoPreloadBean.getUrl();
            if (!url.isEmpty()) {
                Patterns.WEB_URL.matcher(url).matches();
            }
            ExoSourcePreload exoSourcePreload = preloadPool.obtain();
            exoSourcePreload.setUrl(url);
            exoSourcePreload.setLoadType(exoPreloadBean.getSlice());
            try {
                pendingPreloads.add(exoSourcePreload);
            } catch (Exception e) {
                preloadPool.recycle(exoSourcePreload);
            }
        }



        mainHandler.sendEmptyMessage(10000);
    }


    static ArrayList<StreamKey> createDefaultStreamKeys() {
        ArrayList<StreamKey> keys = new ArrayList<>();
        keys.add(new StreamKey(0, 0));
        return keys;
    }

    /**
     * 触发下一个预加载任务，如果有的话。
     */
    private static void preloadNext() {
        currentPreload = pendingPreloads.poll();
        if (currentPreload == null) {
            return;
        }
        Executors.newSingleThreadExecutor().submit(()-> {
            startCurrentPreload();
        });
    }

    /**
     * 停止当前及所有挂起的预加载任务。
     */
    private static void releasePreloads() {
        try {
            pendingPreloads.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentPreload != null) {
            currentPreload.cancel();
            currentPreload = null;
        }
    }

    /**
     * Starts the current preload.
     */
    private static void startCurrentPreload() {
        currentPreload.startPreload(new ExoSourcePreload.PreloadCallback() {
            @Override
            public void onSuccess() {
                if (pendingPreloads.size() > 0) {
                    mainHandler.sendEmptyMessage(10000);
                }
            }

            @Override
            public void onFinish() {
                if (pendingPreloads.size() > 0) {
                    mainHandler.sendEmptyMessage(10000);
                }
            }

            @Override
            public void onError() {
                if (pendingPreloads.size() > 0) {
                    mainHandler.sendEmptyMessage(10000);
                }
            }
        });
    }

    // ------------------------------------------------------------------

    public MediaSource buildMediaSource(
            String url,
            boolean useStrictFallback,
            boolean enableSelectiveCache,
            boolean buildAsRepeatingMediaSource,
            File downloadCacheDirectory,
            String postData) {
        MediaSource mediaSource = null;
        if (sourceInterceptor != null) {
            mediaSource = sourceInterceptor.create(url, useStrictFallback, enableSelectiveCache, buildAsRepeatingMediaSource, downloadCacheDirectory);
        }
        if (mediaSource != null) {
            return mediaSource;
        }

        lastUrl = url;
        Uri uri = Uri.parse(url);
        int type = inferType(url, postData);
        String userAgent = null;
        if (this.requestHeaders != null) {
            userAgent = this.requestHeaders.get(StringDecoder.decode(""));
        }


        String scheme = uri.getScheme();
        if (StringDecoder.decode("").equals(scheme)) {
            DataSpec spec = new DataSpec(uri);
            final RawResourceDataSource source = new RawResourceDataSource(appContext);
            try {
                source.open(spec);
            } catch (RawResourceDataSource.RawResourceDataSourceException e) {
                e.printStackTrace();
            }
            DataSource.Factory rawFactory = new DataSource.Factory() {

                @Override
                public DataSource createDataSource() {
                    return source;
                }
            };
            return new ProgressiveMediaSource.Factory(rawFactory).createMediaSource(uri);
        }

        if (type == 2) {
            mediaSource = new HlsMediaSource.Factory(createCachedDataSourceFactory(
                    appContext, enableSelectiveCache, useStrictFallback, downloadCacheDirectory, userAgent
            )).createMediaSource(uri);
        } else {
            mediaSource = new ProgressiveMediaSource.Factory(createCachedDataSourceFactory(
                    appContext, enableSelectiveCache, useStrictFallback, downloadCacheDirectory, userAgent
            )).createMediaSource(uri);
        }

        if (buildAsRepeatingMediaSource) {
            mediaSource = new LoopingMediaSource(mediaSource);
        }

        return mediaSource;
    }
}
