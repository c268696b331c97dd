package com.garrilia.story.player;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.core.util.Pools;

import com.google.android.exoplayer2.MediaItem;
import com.garrilia.story.android.StringDecoder;

import renvolix.AppContext2;
import renvolix.BuildConfig;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

public class ExoSourcePreload {

    private static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG = BuildConfig.DEBUG;

    private final Context context;

    private String url;
    private int loadType;

    private HlsPlaylistDownloader task;

    private int retryCount = 0;

    private void onProgress(PreloadCallback callback, long contentLength, long bytesDownloaded, float percentDownloaded) {
        final boolean log = DEBUG;
        if (percentDownloaded >= 100) {
            if (log)
                Log.v(TAG, StringDecoder.decode("") + url);
            if (callback != null) {
                callback.onFinish();
            }
            ExoSourcePreloadPool.getInstance().recycle(this);
        }
    }

    private ExoSourcePreload() {
        this.context = AppContext2.getContext();
    }

    public void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        retryCount = 0;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void startPreload(PreloadCallback callback) {
        final boolean log = DEBUG;
        if (log)
            Log.v(TAG, StringDecoder.decode("") + loadType);
        try {
            Cache cache = MediaPreloader.getCache(context);
            if (MediaPreloader.isCached(cache, url, loadType)) {
                if (log) {
                    Log.d(TAG, StringDecoder.decode("") + url);
                    Log.v(TAG, StringDecoder.decode(""));
                }
                if(callback != null) {
                    callback.onSuccess();
                }
                ExoSourcePreloadPool.getInstance().recycle(this);
                return;
            }
            if (cache == null) {
                ExoSourcePreloadPool.getInstance().recycle(this);
                return;
            }
            Uri uri = Uri.parse(url);
            DefaultHttpDataSource.Factory specBuilder = new DefaultHttpDataSource.Factory()
                    .setUserAgent(StringDecoder.decode(""));

            CacheDataSource.Factory mediaSourceBuilder = new CacheDataSource.Factory();
            mediaSourceBuilder.setCache(cache);
            mediaSourceBuilder.setUpstreamDataSourceFactory(specBuilder);

            MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(uri)
                    .setStreamKeys(MediaPreloader.createDefaultStreamKeys())
                    .build();

            task = new HlsPlaylistDownloader(mediaItem, mediaSourceBuilder, loadType);
            task.download((contentLength, bytesDownloaded, percentDownloaded) -> onProgress(callback, contentLength, bytesDownloaded, percentDownloaded));
        } catch (InterruptedException e) {
            if (log) {
                Log.d(TAG, StringDecoder.decode("") + e.getMessage());
                e.printStackTrace();
            }
            if (log)
                Log.v(TAG, StringDecoder.decode(""));
            if (callback != null) {
                callback.onError();
            }
            ExoSourcePreloadPool.getInstance().recycle(this);
        } catch (Exception e) {
            if (log) {
                Log.d(TAG, StringDecoder.decode("") + e.getMessage());
                e.printStackTrace();
            }
            if (log)
                Log.v(TAG, StringDecoder.decode(""));
            if (loadType == -1) {
                //失败重试
                if (e.getMessage() != null && e.getMessage().contains(StringDecoder.decode(""))) {
                    if (callback != null) {
                        callback.onError();
                    }
                } else {
                    if (log) {
                        Log.v(TAG, StringDecoder.decode("") + retryCount);
                    }
                    if (retryCount < 3) {
                        retryCount++;
                        startPreload(callback);
                        return;
                    } else {
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                }
                ExoSourcePreloadPool.getInstance().recycle(this);
            } else {
                if (callback != null) {
                    callback.onError();
                }
                ExoSourcePreloadPool.getInstance().recycle(this);
            }
        }
    }

    public interface PreloadCallback {

        void onSuccess();

        void onFinish();

        void onError();
    }


    public static class ExoSourcePreloadPool extends Pools.SimplePool {

        private final Object lock = new Object();

        private static String POOL_TAG = StringDecoder.decode("");

        private ExoSourcePreloadPool(int maxPoolSize) {
            super(maxPoolSize);
        }

        public static ExoSourcePreloadPool getInstance() {
            return SingletonHolder.INSTANCE;
        }

        public boolean recycle(ExoSourcePreload obj) {
            synchronized (lock) {
                return super.release(obj);
            }
        }

        @Override
        public Object acquire() {
            return obtain();
        }

        public ExoSourcePreload obtain() {
            synchronized (lock) {
                Object instance = super.acquire();
                if (instance != null) {
                    return (ExoSourcePreload) instance;
                }
                return new ExoSourcePreload();
            }
        }

        @Override
        public boolean release(Object instance) {
            return recycle((ExoSourcePreload) instance);
        }

        private static final class SingletonHolder {

            private static final ExoSourcePreloadPool INSTANCE = new ExoSourcePreloadPool(6);
        }
    }
}
