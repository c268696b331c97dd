/*
 * Holds a SharedComponent built once in the static initializer and builds OkHttp clients that
 * carry an HttpLogInterceptor.
 */
package renvolix;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

public abstract class HttpClientFactory {

    public static final SharedComponent sharedComponent;
    public static final int logLevel = 1;

    static {
        new CopyOnWriteArrayList<>(Collections.singleton("zeus"));
        NetchFileOwner bitmapTarget = new NetchFileOwner();
        MultiTypeHelper multiTypeHelper = new MultiTypeHelper(26);
        AnalyticsTracker tracker = new AnalyticsTracker(bitmapTarget, 26);
        // The same NetchFileOwner instance backs both the shared component and the tracker.
        sharedComponent = new SharedComponent(bitmapTarget, multiTypeHelper);
        new FallbackDns(multiTypeHelper, tracker);
    }

    public static OkHttpClient createClient() {
        HttpLogInterceptor interceptor = new HttpLogInterceptor();
        interceptor.logLevel = 1;
        int level = logLevel;
        // logLevel is the constant 1, so the interceptor gets level 1 and every client is built
        // with it as an application interceptor.
        if (level != 0) {
            interceptor.logLevel = level;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(interceptor);
            return new OkHttpClient(builder);
        }
        ErrorReporter.throwNullPointer("level == null. Use Level.NONE instead.");
        return null;
    }
}
