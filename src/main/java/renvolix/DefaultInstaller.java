package renvolix;

import android.content.Context;

import org.galsatia.ApiResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class DefaultInstaller implements Installer {
    private static DefaultInstaller instance;
    private volatile boolean loading;

    public static DefaultInstaller getInstance() {
        synchronized (DefaultInstaller.class) {
            if (instance == null) {
                synchronized (DefaultInstaller.class) {
                    if (instance == null) {
                        instance = new DefaultInstaller();
                    }
                }
            }
            return instance;
        }
    }

    @Override
    public synchronized void install(final Context context, final String uri, final InstallCallback callback) {
        if (loading) {
            return;
        }
        loading = true;
        Broadcasts.registerResultReceiver(context, new Broadcasts.Callback() {
            @Override
            public void onResult(ApiResult result) {
                if (result != null) {
                    final List<ItemWrapper> records = Broadcasts.loadItems(context);
                    final List<DownloadInfo2> list = new ArrayList<>();
                    for (ItemWrapper record : records) {
                        list.add(new DownloadInfo2(record));
                    }
                    Task3.call(new Callable<Void>() {
                        @Override
                        public Void call() {
                            int code = result.code;
                            callback.onResult(code == 0, code, list);
                            loading = false;
                            return null;
                        }
                    }, Task3.executor);
                } else {
                    EventSender.sendWithCheck(67297653, BundleFactory.buildCheckBundle(uri, -1, 0, 0, false, 0), true);
                    Task3.call(new Callable<Void>() {
                        @Override
                        public Void call() {
                            callback.onResult(false, -1, null);
                            loading = false;
                            return null;
                        }
                    }, Task3.executor);
                }
            }
        });
    }
}
