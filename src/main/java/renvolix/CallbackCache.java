package renvolix;

import com.garrilia.story.android.StringCodec;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps pending bridge callbacks by scheme until a result arrives.
 */
public final class CallbackCache {

    private final ConcurrentHashMap<String, PluginCallback> callbacks;

    public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);

    private CallbackCache() {
        this.callbacks = new ConcurrentHashMap<>();
    }

    public final void clearAll() {
        callbacks.clear();
    }

    public final void cancelCallback(String scheme) {
        if (scheme != null) {
            PluginCallback callback = callbacks.remove(scheme);
            if (callback != null) {
                callback.onResult(new PluginResult(2, new String[]{StringCodec.decode("")}));
            }
        }

    }

    public final void registerCallback(String scheme, PluginCallback callback) {
        Intrinsics.checkNotNullParameter(scheme, StringCodec.decode(""));
        // ConcurrentHashMap rejects null values
        if (callback != null) {
            callbacks.put(scheme, callback);
        }

    }

    public final void completeCallback(String scheme, PluginResult result) {
        if (scheme != null) {
            PluginCallback callback = callbacks.remove(scheme);
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }


    public CallbackCache(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class SingletonHolder {
        public static final SingletonHolder INSTANCE;
        private static CallbackCache instance;

        static {
            INSTANCE = new SingletonHolder();
            instance = new CallbackCache(null);
        }

        private SingletonHolder() {
        }

        public final CallbackCache getInstance() {
            return instance;
        }

    }

    public static final class Factory {
        private Factory() {
        }

        public final CallbackCache getInstance() {
            return SingletonHolder.INSTANCE.getInstance();
        }


        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
