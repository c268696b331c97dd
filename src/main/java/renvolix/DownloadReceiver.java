/*
 * Receives three kinds of update broadcast and handles each under a file lock, so only the lock
 * holder processes it. register() may first delete a cache file. It then registers a new receiver
 * for two fixed actions and for the package-scoped download-success action. onReceive filters the
 * action, takes the lock, runs handleIntent, then deletes the lock file. Depending on the action,
 * handleIntent refreshes update state and shows notifications, retries pending updates and resumes
 * downloads, or re-reads the update package after a download succeeds.
 */
package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.nox.UpdateListener;
import com.garrilia.story.android.StringCodec;

import java.io.File;
import java.util.concurrent.Callable;


public class DownloadReceiver extends BroadcastReceiver {

    private Handler handler;

    public DownloadReceiver() {

    }

    public static void register(Context context) {
        // The cache file is deleted on each registration, but only while updates are enabled. The
        // delete result is ignored.
        if (AppContext2.isUpdateEnabled()) {
            File cacheFile = new File(context.getFilesDir(), StringCodec.decode(""));
            //noinspection ResultOfMethodCallIgnored
            cacheFile.delete();
        }

        IntentFilter filter = new IntentFilter(StringCodec.decode(""));
        filter.addAction(StringCodec.decode(""));
        filter.addAction(AbstractDownloader.ACTION_DOWNLOAD_SUCCESS(context.getPackageName()));
        // Each call registers a fresh receiver instance, so calling register twice delivers every
        // broadcast to two receivers.
        context.registerReceiver(new DownloadReceiver(), filter);
    }


    /**
     * Branches on the intent's action, and every branch acts only for this app's own package name.
     */
    private void handleIntent(Context context, Intent intent) {
        UpdateManager manager = UpdateManager.getInstance();
        Report config = manager.getConfig();
        boolean isAuto = AppContext2.isUpdateEnabled();

        String packageName = context.getPackageName();
        if (StringCodec.decode("").equals(intent.getAction())) {

            String updatePkg = intent.getStringExtra(StringCodec.decode(""));
            // Broadcasts about another package are ignored. A missing package extra also returns,
            // because equals(null) is false.
            if (!packageName.equals(updatePkg)) {
                return;
            }

            if (isAuto) {
                final UpdateListener callback = config.getUpdateListener();
                if (callback != null) {
                    // Runs only with auto update on and a listener configured. Package info is
                    // loaded inside Task3.call and handed to Bootstrap.Updater, and onUpdated is
                    // chained after it on Task3.EXECUTOR.
                    Task3.call(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            Pair pair = CommonUtils4.loadPackageInfo(context, packageName);

                            new Bootstrap.Updater(context).handle((ApkInfo) pair.first);

                            return null;
                        }
                    }).continueWith(new Continuation<Void, Void>() {
                        @Override
                        public Void then(Task3<Void> task) throws Exception {
                            callback.onUpdated();

                            return null;
                        }
                    }, Task3.EXECUTOR);
                }

            }

            ApkInfo updateInfo = manager.getUpdatePackage(context, updatePkg);
            // Icons are preloaded only for a valid update whose icons are not loaded yet, whether
            // or not auto update is on.
            if (updateInfo != null && updateInfo.isValid()) {
                if (!updateInfo.isIconLoaded()) {
                    preloadIcons(context, updateInfo);
                }

                String action = intent.getStringExtra(StringCodec.decode(""));
                // For this one sub-action, DelayedUpdateHandler runs only in notify or dialog
                // mode, while BitmapNotification runs for every mode.
                if (StringCodec.decode("").equals(action)) {

                    if (updateInfo.isNotifyMode() || updateInfo.isDialogMode()) {
                        new DelayedUpdateHandler(context, action)
                                .handle(updateInfo);
                    }

                    new BitmapNotification(context, action).handle(updateInfo);
                }

            }
        } else if (StringCodec.decode("").equals(intent.getAction())) {

            // Offers this app's package to both notification handlers, then resumes every download
            // task with the flag false.
            manager.tryUpdateImmediately(context, packageName, new DelayedUpdateHandler(context, StringCodec.decode("")));
            manager.tryUpdateImmediately(context, packageName, new BitmapNotification(context, StringCodec.decode("")));
            DownloadTaskManager.getInstance(context).resumeAll(false, StringCodec.decode(""));
        } else if (AbstractDownloader.ACTION_DOWNLOAD_SUCCESS(context.getPackageName()).equals(intent.getAction())) {

            // A download-success broadcast matters only with auto update on and only when its
            // extra names this app's own package. An empty or missing extra returns early.
            if (!isAuto) {
                return;
            }

            String filePath = intent.getStringExtra(StringCodec.decode(""));
            if (TextUtils.isEmpty(filePath) || !filePath.equals(packageName)) {
                return;
            }

            manager.getUpdatePackage(context, filePath);
        }
    }

    /**
     * Starts three independent loads, for the icon, picture and image URLs, through the configured
     * ImageLoader2. Each sends one event with status 1 on a bitmap and 0 on an error. The loads
     * are not awaited, and nothing happens when no loader is configured.
     */
    public static void preloadIcons(Context context, final ApkInfo info) {
        ImageLoader2 imageCallbackLoader = UpdateManager.getInstance().getConfig().getImageLoader();
        if (imageCallbackLoader != null) {
            imageCallbackLoader.load(context, info.iconUrl, new ImageCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    EventSender.sendIfAllowed(67305333, BundleFactory.buildBundle(-1L, info.iconUrl, 1), 1);
                }

                @Override
                public void onStringReady(String error) {
                    EventSender.sendIfAllowed(67305333, BundleFactory.buildBundle(-1L, info.iconUrl, 0), 1);
                }
            });
            imageCallbackLoader.load(context, info.pictureUrl, new ImageCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    EventSender.sendIfAllowed(67305333, BundleFactory.buildBundle(-1L, info.pictureUrl, 1), 1);
                }

                @Override
                public void onStringReady(String error) {
                    EventSender.sendIfAllowed(67305333, BundleFactory.buildBundle(-1L, info.pictureUrl, 0), 1);
                }
            });
            imageCallbackLoader.load(context, info.imageUrl, new ImageCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    EventSender.sendIfAllowed(67305333, BundleFactory.buildBundle(-1L, info.imageUrl, 1), 1);
                }

                @Override
                public void onStringReady(String error) {
                    EventSender.sendIfAllowed(67305333, BundleFactory.buildBundle(-1L, info.imageUrl, 0), 1);
                }
            });
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        // Only the three handled actions pass this filter. Anything else returns before a handler
        // or lock is created.
        if (!StringCodec.decode("").equals(action)
                && !StringCodec.decode("").equals(action)
                && !AbstractDownloader.ACTION_DOWNLOAD_SUCCESS(context.getPackageName()).equals(action)) {
            return;
        }

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        File fileDir = context.getFilesDir();
        // Without a files directory there is nowhere to place the lock file, so the broadcast is
        // dropped.
        if (fileDir == null) return;

        // skip the broadcast while another holder has the lock file
        final FileLocker locker = new FileLocker(context, fileDir.getAbsolutePath(), StringCodec.decode(""));
        // When the lock is not obtained, the locker's streams are closed and the broadcast is
        // dropped rather than queued.
        if (!locker.tryLock()) {
            locker.closeStreams();
            return;
        }
        handleIntent(context, intent);
        // The lock is released by deleting the lock file once handleIntent returns.
        locker.deleteFile();
    }
}
