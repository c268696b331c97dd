// BackgroundTask2's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's BackgroundTask2.java, with the lines that enclose them; the fields and constructors that
// they read are BackgroundTask2's, which keeps its other roles. Left out of the build.
package renvolix;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzpd;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BackgroundTask2LeftOut implements Callable {
    /**
     * A type other than 0, 1 or 2 runs the default branch, which expects a ServiceTask,
     * AppMetadata and Bundle.
     */
    public BackgroundTask2LeftOut(Object owner, Object source, Cloneable payload, int type) {
        this.type = type;
        this.owner = owner;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch(this.type) {
            default: {
                ModuleHost host = ((ServiceTask)this.owner).host;
                host.ensureInitialized();
                AppMetadata metadata = (AppMetadata)this.source;
                Bundle extras = (Bundle)this.payload;
                // Must run on the worker thread.
                host.getScheduler().checkOnWorkerThread();
                // Returns a new empty list when the feature or the app's flag is off, or when
                // there is no appId.
                if(!zzpd.zza() || !host.getConfig().isEnabled(metadata.appId, MeasurementFlags.TRIGGER_URI_FLAG) || metadata.appId == null) {
                    return new ArrayList();
                }
                if(extras != null) {
                    int[] sources = extras.getIntArray("uriSources");
                    long[] timestamps = extras.getLongArray("uriTimestamps");
                    if(sources != null) {
                        // If the lengths differ, nothing is pruned, but stored URIs are still
                        // returned.
                        if(timestamps == null || timestamps.length != sources.length) {
                            host.getLogger().errorLog.log("Uri sources and timestamps do not match");
                        }
                        else {
                            for(int i = 0; i < sources.length; ++i) {
                                TriggerUriStore database = host.database;
                                ModuleHost.ensureRegistered(database);
                                String appId = metadata.appId;
                                int source = sources[i];
                                long timestamp = timestamps[i];
                                Preconditions.checkNotEmpty(appId);
                                database.checkOnWorkerThread();
                                database.checkInitialized();
                                try {
                                    // Deletes this app's rows for the source with timestamps at or
                                    // before the given one. A failure is logged and the next
                                    // source is tried.
                                    int deleted = database.getDatabase().delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", new String[]{appId, String.valueOf(source), String.valueOf(timestamp)});
                                    database.getLogger().verboseLog.logTriple("Pruned " + deleted + " trigger URIs. appId, source, timestamp", appId, source, timestamp);
                                }
                                catch(SQLiteException e) {
                                    database.getLogger().errorLog.logPair("Error pruning trigger URIs. appId", MeasurementLogger.safeAppId(appId), e);
                                }
                            }
                        }
                    }
                }
                TriggerUriStore database = host.database;
                ModuleHost.ensureRegistered(database);
                String appId = metadata.appId;
                Preconditions.checkNotEmpty(appId);
                database.checkOnWorkerThread();
                database.checkInitialized();
                ArrayList uris = new ArrayList();
                Cursor cursor = null;
                try {
                    // Rows come back ordered by rowid.
                    cursor = database.getDatabase().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{appId}, null, null, "rowid", null);
                    // No rows gives an empty list. finally still closes the cursor.
                    if(!cursor.moveToFirst()) {
                        return uris;
                    }
                    do {
                        String uri = cursor.getString(0);
                        // A null URI is stored as an empty string.
                        if(uri == null) {
                            uri = "";
                        }
                        long timestamp = cursor.getLong(1);
                        int source = cursor.getInt(2);
                        uris.add(new EventData(uri, timestamp, source));
                    }
                    while(cursor.moveToNext());
                    return uris;
                }
                catch(SQLiteException e) {
                    // This empty list is immutable, so callers must not add to it.
                    List empty = Collections.EMPTY_LIST;
                    database.getLogger().errorLog.logPair("Error querying trigger uris. appId", MeasurementLogger.safeAppId(appId), e);
                    return empty;
                }
                finally {
                    // Closes the cursor on every path, including the early returns.
                    if(cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }
}
