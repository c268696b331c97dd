/*
 * Callable that loads an animation composition for a URL, with mode choosing the path. Mode 0
 * first creates the shared network fetcher and disk cache held in NetworkFetcherHolder if they are
 * missing, then tries a composition stored on disk for the URL, then falls back to an HTTP
 * download. Success or failure comes back as a FetchResult, and a parsed composition is also put
 * into the in-memory CompositionCache under cacheKey. Other modes delegate to
 * LottieCompositionParser.fetchResult.
 */
package renvolix;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class LottieFetcher implements Callable {
    public final int mode;
    public final Context context;
    public final String url;
    public final String cacheKey;

    public LottieFetcher(Context context, String url, String cacheKey, int mode) {
        this.mode = mode;
        this.context = context;
        this.url = url;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                Context context = this.context;
                String url = this.url;
                String cacheKey = this.cacheKey;
                // Lazily create the shared network fetcher and its disk cache
                InstanceCreator fetcher = NetworkFetcherHolder.fetcher;
                // Double-checked creation: the field is re-read inside the lock so a thread that
                // waited does not build a second fetcher. The cache is created under its own lock
                // while the fetcher lock is held, so here the fetcher lock is always taken before
                // the cache lock.
                if (fetcher == null) {
                    synchronized (InstanceCreator.class) {
                        fetcher = NetworkFetcherHolder.fetcher;
                        if (fetcher == null) {
                            Context appContext = context.getApplicationContext();
                            AdEventHandler cache = NetworkFetcherHolder.cache;
                            if (cache == null) {
                                synchronized (AdEventHandler.class) {
                                    cache = NetworkFetcherHolder.cache;
                                    if (cache == null) {
                                        cache = new AdEventHandler(new CacheDirProvider(appContext), 0);
                                        NetworkFetcherHolder.cache = cache;
                                    }
                                }
                            }
                            fetcher = new InstanceCreator(0, cache, new EventHelper(16));
                            NetworkFetcherHolder.fetcher = fetcher;
                        }
                    }
                }
                FileFormat fileFormat = FileFormat.ZIP;
                AnimationComposition lottieComposition = null;
                // Try the disk cache first
                if (cacheKey != null) {
                    // The disk lookup is keyed by url, not cacheKey; a null cacheKey skips the
                    // disk check entirely and also skips the memory-cache put at the end.
                    AdEventHandler networkCache = (AdEventHandler) fetcher.handler;
                    Pair pair = null;
                    try {
                        FileFormat jsonFormat = FileFormat.JSON;
                        File file = new File(networkCache.getCacheDir(), AdEventHandler.filenameForUrl(url, jsonFormat, false));
                        // The JSON file is tried first, then the ZIP file; if neither exists no
                        // stream is opened and the network path runs.
                        if (!file.exists()) {
                            file = new File(networkCache.getCacheDir(), AdEventHandler.filenameForUrl(url, fileFormat, false));
                            if (!file.exists()) {
                                file = null;
                            }
                        }
                        if (file != null) {
                            FileInputStream fileInputStream = new FileInputStream(file);
                            // The format comes from the path suffix: a .zip path is parsed as ZIP,
                            // anything else as JSON.
                            FileFormat cachedFormat = file.getAbsolutePath().endsWith(".zip") ? fileFormat : jsonFormat;
                            file.getAbsolutePath();
                            LottieLog.beginSection();
                            pair = new Pair<>(cachedFormat, fileInputStream);
                        }
                    } catch (FileNotFoundException unused) {
                    }
                    if (pair != null) {
                        FileFormat cachedFormat = (FileFormat) pair.first;
                        InputStream inputStream = (InputStream) pair.second;
                        Object value = (cachedFormat == fileFormat ? LottieCompositionParser.fromZip(new ZipInputStream(inputStream), url) : LottieCompositionParser.fromJson(inputStream, url)).value;
                        // A cached file that parses to a null value leaves lottieComposition null,
                        // so the download below still runs.
                        if (value != null) {
                            lottieComposition = (AnimationComposition) value;
                        }
                    }
                }
                FetchResult result;
                if (lottieComposition != null) {
                    result = new FetchResult(lottieComposition);
                } else {
                    // Not cached: fetch from the network
                    LottieLog.beginSection();
                    LottieLog.beginSection();
                    HttpConnection httpConnection = null;
                    boolean success = false;
                    try {
                        httpConnection = ((EventHelper) fetcher.helper).openConnection(url);
                        try {
                            // Integer division keeps only the status class: 204/100 is 2 and
                            // counts as success, 304/100 is 3 and does not. An IOException from
                            // getResponseCode also leaves success false.
                            if (httpConnection.urlConnection.getResponseCode() / 100 == 2) {
                                success = true;
                            }
                        } catch (IOException unused2) {
                        }
                        if (success) {
                            result = fetcher.fetchFromResponse(url, httpConnection.urlConnection.getInputStream(), httpConnection.urlConnection.getContentType(), cacheKey);
                            LottieLog.beginSection();
                        } else {
                            // Failures are returned inside FetchResult, not thrown: a non-2xx
                            // reply carries the connection's error message in an
                            // IllegalArgumentException.
                            result = new FetchResult(new IllegalArgumentException(httpConnection.getErrorMessage()));
                        }
                    } catch (Exception e) {
                        // Any exception while opening the connection or reading the response is
                        // wrapped the same way.
                        result = new FetchResult(e);
                    } finally {
                        // Runs on every path once a connection was opened; a failing close is only
                        // logged and leaves result unchanged.
                        if (httpConnection != null) {
                            try {
                                httpConnection.close();
                            } catch (IOException e) {
                                LottieLog.warnOnceWithError("LottieFetchResult close failed ", e);
                            }
                        }
                    }
                }
                if (cacheKey != null) {
                    Object value = result.value;
                    // Only a result with a non-null value is stored in memory, so a failed fetch
                    // replaces nothing in CompositionCache.
                    if (value != null) {
                        CompositionCache compositionCache = CompositionCache.instance;
                        AnimationComposition composition = (AnimationComposition) value;
                        compositionCache.cache.put(cacheKey, composition);
                    }
                }
                return result;
            }
            default:
                return LottieCompositionParser.fetchResult(this.context, this.url, this.cacheKey);
        }
    }
}
