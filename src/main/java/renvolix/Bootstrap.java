package renvolix;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.galsatia.ApiResult;
import com.nox.UpdateHandler;

public class Bootstrap {

    public static void syncAll(final Context context, final String subsystem) {
        final long startTime = SystemClock.elapsedRealtime();
        Broadcasts.registerResultReceiver(context, new Broadcasts.Callback() {
            @Override
            public void onResult(ApiResult result) {
                if (result.code == 0) {
                    List<ItemWrapper> items = Broadcasts.loadItems(context);
                    List<DownloadInfo2> wrappers = new ArrayList<>();
                    for (ItemWrapper item : items) {
                        DownloadInfo2 wrapper = new DownloadInfo2(item);
                        wrappers.add(wrapper);

                        String key = wrapper.key;
                        String prefsName = DownloadStore.prefsName(key);
                        String localSignature = DownloadStore.getStringValue(context, key);
                        String signature = DownloadStore.computeSignature(wrapper);
                        if (!signature.equals(localSignature)) {
                            DownloadTaskManager.getInstance(context).cancelDownload(context, key);
                            PrefsHelper3.clearPrefs(context, prefsName);
                            DownloadStore.saveInfo(context, wrapper);
                        }
                    }
                    applyPackages(context, wrappers, subsystem);
                    Pair resolve = CommonUtils4.loadPackageInfo(context, context.getPackageName());
                    if (resolve != null && resolve.first != null) {
                        Updater updater = new Updater(context);
                        updater.handle((ApkInfo) resolve.first);
                    }
                }
                long endTime = SystemClock.elapsedRealtime();
                EventSender.sendWithCheck(67297653, BundleFactory.buildCheckBundle(subsystem, -1, endTime - startTime, 0, false, 0), true);
            }
        });
    }

    private static void applyPackages(Context context, List<DownloadInfo2> wrappers, String subsystem) {
        DownloadTaskManager manager = DownloadTaskManager.getInstance(context);
        if (wrappers.isEmpty()) {
            DownloadStore.removeInfo(context, context.getPackageName());
            manager.broadcastUpdate(context.getPackageName(), subsystem);
        } else {
            for (DownloadInfo2 wrapper : wrappers) {
                if (wrapper.key.equals(context.getPackageName())) {
                    manager.broadcastUpdate(wrapper.key, subsystem);
                }
            }
        }
    }

   public static class Updater extends UpdateHandler {
        public Updater(Context context) {
            super(context, "");
        }

        @Override
        public void handleUpdate(ApkInfo item) {
        }
    }
}
