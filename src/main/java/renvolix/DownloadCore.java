/*
 * Holds the components of the download engine and keeps one lazily built instance for the process.
 * getInstance builds that instance through DownloadTaskBuilder, using the context published by
 * OkDownloadProvider. The constructor stores each component and installs a listener on the
 * dispatcher. It prefers the copy returned by the listener's own createRemitSelf method, if there
 * is one.
 */
package renvolix;

import android.content.Context;

import com.liulishuo.okdownload.OkDownloadProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public final class DownloadCore {
    public final Context context;
    public final com.liulishuo.okdownload.core.connection.DownloadConnection.Factory connectionBuilder;
    public final com.liulishuo.okdownload.core.file.DownloadOutputStream.Factory callbackFactory;
    public final DownloadDispatcher store;
    public final ResourceHelper connectionFactory;
    public final PlayerListener strategy;
    public final DataHolder fileResolver;
    public final NetworkChecker2 processor;

    /**
     * Volatile, so the unlocked check in getInstance never sees a partly constructed object.
     */
    public static volatile DownloadCore instance;

    public static DownloadCore getInstance() {
        if (instance == null) {
            synchronized (DownloadCore.class) {
                // The second check under the class lock ensures that, when threads race, only one
                // builds the instance.
                if (instance == null) {
                    Context context = OkDownloadProvider.context;
                    // Throws while the provider has not set a context; instance stays null, so a
                    // later call can succeed.
                    if (context == null) {
                        throw new IllegalStateException("context == null");
                    }
                    instance = new DownloadTaskBuilder(context).build();
                }
            }
        }
        return instance;
    }

    public DownloadCore(Context context, DownloadDispatcher downloadDispatcher, ResourceHelper resourceHelper, PlayerListener listener, com.liulishuo.okdownload.core.connection.DownloadConnection.Factory connectionBuilder, com.liulishuo.okdownload.core.file.DownloadOutputStream.Factory callbackFactory, DataHolder fileResolver, NetworkChecker2 processor) {
        PlayerListener clone;
        this.context = context;
        this.store = downloadDispatcher;
        this.connectionFactory = resourceHelper;
        this.strategy = listener;
        this.connectionBuilder = connectionBuilder;
        this.callbackFactory = callbackFactory;
        this.fileResolver = fileResolver;
        this.processor = processor;

        // use the listener's own "createRemitSelf" copy when it offers one
        try {
            // Looks up a public no-argument createRemitSelf. If it is missing, or it throws, the
            // original listener is used. A return value that is not a PlayerListener throws an
            // uncaught ClassCastException, and a null listener throws NullPointerException.
            clone = (PlayerListener) listener.getClass().getMethod("createRemitSelf", new Class[0]).invoke(listener, new Object[0]);
        } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException unused) {
            clone = listener;
        }
        Objects.toString(clone);
        // The dispatcher passed in must be non-null, because its listener is replaced here.
        this.store.listener = clone;
    }
}
