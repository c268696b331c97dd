/*
 * Wraps a downloads content provider for one app: it inserts requests, queries rows, soft-deletes
 * them and starts or schedules the download service. getInstance builds one shared helper. That
 * helper resolves the provider's base URI once, and query, remove and resumeDownloads all use it.
 * addListener registers a broadcast receiver on its first call and then stores distinct listeners.
 * resumeDownloads reads row statuses and the running-service list to choose one action: start the
 * service in the foreground, start it plainly before Android O, or schedule a job that runs the
 * download handler.
 */
package renvolix;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import defPackage.DownloadHandler;
import defPackage.DownloadService;

import java.util.ArrayList;
import java.util.HashMap;

public final class DownloadHelper {

    /**
     * Projection used by query. Provider columns are renamed with AS, and two extra columns hold
     * the literal text 'placeholder' rather than stored data.
     */
    public static final String[] DOWNLOAD_COLUMNS = new String[] {
            "_id",
            "_data AS local_filename",
            "mediaprovider_uri",
            "destination",
            "title",
            "description",
            "uri",
            "status",
            "hint",
            "mimetype AS media_type",
            "total_bytes AS total_size",
            "lastmod AS last_modified_timestamp",
            "current_bytes AS bytes_so_far",
            "control",
            "allowed_network_types",

            "mediaprovider_uri",
            "'placeholder' AS local_uri",
            "'placeholder' AS reason",
    };

    /**
     * Created lazily by getInstance while it holds the class lock.
     */
    public static DownloadHelper instance = null;
    /**
     * Starts true and is overwritten with each enqueued request's scannable flag.
     */
    public boolean suppressNotify;
    public final Context appContext;
    public Uri baseUri;
    public final String packageName;
    public final ArrayList<PlaybackStateListener> listeners;
    public final ContentResolver resolver;

    /**
     * Guarded by the class lock in addListener. It is set before registration is tried, so a
     * registration that throws is not attempted again.
     */
    public boolean receiverRegistered;

    public final EventReceiver receiver;

    public final HashMap<Long, ArrayList<PlaybackStateListener>> requestMap;

    /**
     * Keeps the application context so the helper does not hold the caller's context. baseUri is
     * resolved once here and reused by query, remove and resumeDownloads.
     */
    public DownloadHelper(Context context, String packageName) {
        suppressNotify = true;
        baseUri = null;
        listeners = new ArrayList<>();
        requestMap = new HashMap<>();
        receiver = new EventReceiver(0);
        receiverRegistered = false;
        this.packageName = packageName;
        appContext = context.getApplicationContext();
        resolver = appContext.getContentResolver();
        baseUri = DownloadUtils.getContentUri(appContext);
    }

    /**
     * Only the first call's context is used; later calls ignore their argument.
     */
    public static synchronized DownloadHelper getInstance(Context context) {
        if (instance == null)
            instance = new DownloadHelper(context, context.getPackageName());
        return instance;
    }
    /**
     * Gives selection arguments in the same order as the placeholders built by buildIdSelection.
     */
    public static String[] toStringArray(long[] l) {
        String[] s = new String[l.length];
        for (int i = 0; i < l.length; i++)
            s[i] = Long.toString(l[i]);
        return s;
    }
    /**
     * Makes one placeholder per id, joined by OR. Ids {5, 9} give "(_id = ? OR _id = ? )", and an
     * empty array gives "()".
     */
    public static String buildIdSelection(long[] ids) {
        StringBuilder result = new StringBuilder();
        result.append("(");
        for (int i = 0; i < ids.length; i++) {
            if (i > 0)
                result.append("OR ");
            result.append("_id = ? ");
        }
        return result.append(")").toString();
    }

    /**
     * Null listeners are rejected. The instance lock covers the listener list, and the nested
     * class lock makes receiver registration happen once.
     */
    public final synchronized void addListener(PlaybackStateListener listener) {
        if (listener == null)
            throw new IllegalArgumentException("listener cannot be null");
        synchronized (DownloadHelper.class) {
            if (!receiverRegistered) {
                receiverRegistered = true;
                try {
                    appContext.registerReceiver(receiver, EventReceiver.createActionFilter());
                } catch (Exception ignored) {
                }
            }
        }
        // A listener already present, by equals, is not added twice.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    /**
     * Returns the new row id, parsed from the last segment of the inserted URI. It returns -1 when
     * insert gives null or any step throws, such as parsing a non-numeric segment.
     */
    public final long enqueue(DownloadRequest request) {
        try {
            // Stored before the insert, so it changes even if the insert then fails.
            suppressNotify = request.scannable;
            ContentValues contentValues = request.toContentValues(packageName);
            Uri myDownloadsUri = DownloadUtils.getContentUri(appContext);
            Uri downloadUri = resolver.insert(myDownloadsUri, contentValues);
            if (downloadUri != null) {
                long id = Long.parseLong(downloadUri.getLastPathSegment());
                return id;
            }
        } catch (Exception ignored) {
        }
        return -1L;
    }

    public final DownloadCursor query(DelegateHolder query) {
        ArrayList<String> selectionParts = new ArrayList<>();
        String[] selectionArgs = null;
        // When present, the delegate must be a long[] of ids or the cast throws. Ids {3} give the
        // selection "(_id = ? ) AND deleted != '1'" with args {"3"}.
        if (query.delegate != null) {
            selectionParts.add(buildIdSelection((long[])query.delegate));
            selectionArgs = toStringArray((long[])query.delegate);
        }
        // Rows marked by remove are always excluded.
        selectionParts.add("deleted != '1'");

        StringBuilder selection = new StringBuilder();
        boolean first = true;
        for (String part : selectionParts) {
            if (!first)
                selection.append(" AND ");
            selection.append(part);
            first = false;
        }

        String orderBy = "lastmod " + "DESC";

        Cursor cursor = resolver.query(baseUri, DOWNLOAD_COLUMNS,
            selection.toString(), selectionArgs, orderBy);
        // A null cursor from the resolver is passed on as null, not as an empty result.
        if (cursor == null)
            return null;
        DownloadCursor myCursor = new DownloadCursor(cursor);
        myCursor.baseUri = baseUri;
        return myCursor;
    }

    public final void remove(long... ids) {
        // An empty call only logs. A null array throws on the length check.
        if (ids.length == 0) {
            DownloadLog.info("input param 'ids' can't be null");
            return;
        }
        // Marks rows as deleted instead of removing them; that flag is what hides them from query.
        ContentValues values = new ContentValues();
        values.put("deleted", 1);
        values.put("is_move_file", false);
        int numIds = ids.length;
        // A single id updates its own row URI. Several ids use the OR selection with matching
        // arguments.
        if (numIds == 1)
            resolver.update(ContentUris.withAppendedId(baseUri, ids[0]), values, null, null);
        else
            resolver.update(baseUri, values, buildIdSelection(ids), toStringArray(ids));
    }

    public final void resumeDownloads(boolean on) {
        // With on true, nothing happens unless some row has one of the listed statuses. With on
        // false, the service logic runs without that check.
        if (on) {
            boolean hasReadyJob = false;
            Cursor cursor = resolver.query(baseUri, null, null, null,
                    "_id DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final int status = cursor.getInt(cursor.getColumnIndex("status"));
                    if (status == 190
                    || status == 192 || status == 195
                    || status == 194 || status == 196) {
                        hasReadyJob = true;
                        break;
                    }
                }
                cursor.close();
            }
            if (!hasReadyJob)
                return;
        }

        // START SERVICE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, a service that is already running is started again in the
            // foreground. Otherwise a scan of visible rows decides between starting the service
            // and scheduling a job.
            boolean serviceRunning = false;
            try {
                ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
                if (manager != null) {
                    String checkClassName = DownloadService.class.getName();
                    // Only the first 100 running services are checked, and any failure here counts
                    // as not running.
                    for (ActivityManager.RunningServiceInfo runningServiceInfo : manager.getRunningServices(100)) {
                        if (runningServiceInfo.service.getClassName().equals(checkClassName)) {
                            serviceRunning = true;
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            if (serviceRunning) {
                // Keep running service
                try {
                    Intent service = new Intent();
                    service.setClassName(
                            appContext.getPackageName(),
                            DownloadService.class.getName()
                    );
                    service.setPackage(appContext.getPackageName());
                    NotificationHelper2.startForegroundCompat(appContext, service);
                } catch (Exception ignored) {
                }
            } else {
                boolean hasJob = false;
                // Rows whose visibility is 2 are left out of this scan.
                String[] selectionArgs = new String[] { "2" };
                Cursor cursor = resolver.query(baseUri, null, "visibility<>?", selectionArgs,
                        "_id DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        final int status = cursor.getInt(cursor.getColumnIndex("status"));
                        // Statuses 400 to 599 and completed ones are skipped, so any other row
                        // means work remains.
                        if (status >= 400 && status < 600 || DownloadUtils.isStatusCompleted(status))
                            continue;
                        hasJob = true;
                        break;
                    }
                    cursor.close();
                }
                if (hasJob) {
                    Intent service = new Intent();
                    service.setClassName(
                            appContext.getPackageName(),
                            DownloadService.class.getName()
                    );
                    service.setPackage(appContext.getPackageName());
                    NotificationHelper2.startForegroundCompat(appContext, service);

                    JobScheduler js = (JobScheduler) appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    // Once the service is started, any pending job under the same id is cancelled.
                    if (js.getPendingJob(2097187) != null)
                        js.cancel(2097187);
                } else {
                    JobScheduler js = (JobScheduler) appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    // Schedules the handler job only when none is pending under that id. The job
                    // may run at once and must run within 30 seconds, with no network, charging or
                    // idle requirement.
                    if (js.getPendingJob(2097187) == null) {
                        try {
                            JobInfo jobInfo = new JobInfo.Builder(2097187,
                                    new ComponentName(appContext.getPackageName(),
                                    DownloadHandler.class.getName()))
                                    .setMinimumLatency(0L)
                                    .setOverrideDeadline(30000L)
                                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                                    .setRequiresCharging(false)
                                    .setRequiresDeviceIdle(false)
                                    .build();
                            js.schedule(jobInfo);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        } else {
            // Before Android O the service is started plainly, and any failure is ignored.
            try {
                Intent service = new Intent();
                service.setClassName(
                        appContext.getPackageName(),
                        DownloadService.class.getName()
                );
                service.setPackage(appContext.getPackageName());
                appContext.startService(service);
            } catch (Exception ignored) {
            }
        }
    }
}
