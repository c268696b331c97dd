package renvolix;

import android.content.Context;
import android.util.SparseArray;

import com.liulishuo.okdownload.core.breakpoint.BreakpointStoreOnSQLite;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class DownloadTaskBuilder {
    public final Context context;

    public DownloadDispatcher dispatcher;
    public ResourceHelper executor;
    public PlayerListener breakpointStore;
    public com.liulishuo.okdownload.core.connection.DownloadConnection.Factory connectionFactory;
    public com.liulishuo.okdownload.core.file.DownloadOutputStream.Factory fileNameStrategy;
    public DataHolder fileStrategy;
    public NetworkChecker2 callbacks;

    public DownloadTaskBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public DownloadCore build() {
        if (dispatcher == null) {
            dispatcher = new DownloadDispatcher();
        }

        if (executor == null) {
            executor = new ResourceHelper(3);
        }

        if (breakpointStore == null) {
            PlayerListener store;
            try {
                store = (PlayerListener) BreakpointStoreOnSQLite.class
                        .getDeclaredConstructor(Context.class).newInstance(context);
            } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                store = new InMemoryStore(new SparseArray<>(), new ArrayList<>(), new HashMap<>());
            }
            breakpointStore = store;
        }

        if (connectionFactory == null) {
            com.liulishuo.okdownload.core.connection.DownloadConnection.Factory factory;
            try {
                factory = (com.liulishuo.okdownload.core.connection.DownloadConnection.Factory) DownloadOkHttp3Connection.Factory.class
                        .getDeclaredConstructor().newInstance();
            } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                factory = new com.liulishuo.okdownload.core.connection.DownloadUrlConnection.Factory();
            }
            connectionFactory = factory;
        }

        if (fileNameStrategy == null) {
            fileNameStrategy = new com.liulishuo.okdownload.core.file.DownloadUriOutputStream.Factory();
        }

        if (fileStrategy == null) {
            fileStrategy = new DataHolder();
        }

        if (callbacks == null) {
            NetworkChecker2 checker = new NetworkChecker2();
            checker.mHasNetworkPermission = null;
            checker.mConnectivityManager = null;
            callbacks = checker;
        }

        DownloadCore downloadCore = new DownloadCore(context, dispatcher, executor,
            breakpointStore, connectionFactory, fileNameStrategy, fileStrategy, callbacks);

        Objects.toString(breakpointStore);
        Objects.toString(connectionFactory);

        return downloadCore;
    }
}
