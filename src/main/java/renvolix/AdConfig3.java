package renvolix;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

import java.util.ArrayList;
import java.util.List;

public final class AdConfig3 implements ResultCallback5 {
    public Object source;
    public long offset;

    public AdConfig3() {
        super();
        source = "LOAD_REAL";
        offset = 0L;
    }

    public AdConfig3(Object source, long offset) {
        this.source = source;
        this.offset = offset;
    }

    public AdConfig3(Clock clock) {
        Preconditions.checkNotNull(clock);
        this.source = clock;
    }

    public AdConfig3(long offset, Object source) {
        this.offset = offset;
        this.source = source;
    }

    public AdConfig3(int unused) {
    }

    // Collects errors for 100 ms and then throws the first one with the others suppressed.
    public void reportError(Exception error) {
        try {
            long now = SystemClock.elapsedRealtime();
            if (((Exception) source) == null) {
                source = error;
                offset = 100L + now;
            }

            if (now >= offset) {
                Exception first = (Exception) source;
                if (first != error) {
                    first.addSuppressed(error);
                }

                Exception pending = (Exception) source;
                source = null;
                throw pending;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void onResult(AudioConfigResult result) {
        Context context = ((Context) source);

        if (result.status == 0) {
            List<ItemWrapper> records = Broadcasts.loadItems(context);
            ArrayList<DownloadInfo2> detailsList = new ArrayList<DownloadInfo2>();

            for (Object record : records) {
                DownloadInfo2 details = new DownloadInfo2 (((ItemWrapper) record));
                detailsList.add(details);
                String packageName = details.key;
                String key = AppUtils6.toVqKey(packageName);
                String stored = DownloadQuery.getStringCrossProcess((context),
                        AppUtils6.toVqKey(packageName), "", null);
                if (!DownloadStore.computeSignature(details).equals(stored)) {
                    DownloadTaskManager.getInstance(context).cancelDownload(context, packageName);
                    try {
                        RemoteDataService remote = DownloadQuery.obtainRemotePrefs(context);
                        if (remote != null) {
                            remote.removeGroup(key);
                        }
                    } catch (RemoteException ignored) {
                    }

                    DownloadStore.saveInfo(context, details);
                }
            }

            DownloadTaskManager holder = DownloadTaskManager.getInstance(context);
            if (detailsList.isEmpty()) {
                DownloadStore.removeInfo(context, (context).getPackageName());
                holder.enqueueDownload(context.getPackageName(), "manual");
            } else {
                for (Object item : detailsList) {
                    if (((DownloadInfo2) item).key.equals((context).getPackageName())) {
                        holder.enqueueDownload(((DownloadInfo2) item).key, "manual");
                    }
                }
            }

            Pair packageInfo = CommonUtils4.loadPackageInfo(context, (context).getPackageName());
            if ((packageInfo != null) && (packageInfo.first != null)) {
                new ApkInstallTask((ApkInfo) packageInfo.first, "").checkAndInstall(context);
            }
        }

        EventSender.sendWithCheck(67297653, BundleFactory.buildCheckBundle("manual", -1, SystemClock.elapsedRealtime() - ((long) offset), 0, false, 0), true);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
