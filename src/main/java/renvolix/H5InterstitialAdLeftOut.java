// H5InterstitialAd's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's H5InterstitialAd.java, with the lines that enclose them; the fields and constructors that
// they read are H5InterstitialAd's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public final class H5InterstitialAdLeftOut implements AdApi {
    /**
     * Drops every id marked in dirtyKeys from the id table, then clears both flag sets. The ids
     * are read before the cleanup.
     */
    public void clear2() throws IOException {
        // 0. Read ids
        ((SegmentParser) this.store).readIds((HashMap<String, IdEntry>) this.entries);
        // 1. Cleanup buffer
        final SparseBooleanArray accessedIds = (SparseBooleanArray) this.dirtyKeys;
        int remaining = accessedIds.size();
        SparseArray ids = (SparseArray) this.keys;
        for (int i = 0; i < remaining; i++) {
            final int id = accessedIds.keyAt(i);
            ids.remove(id);
        }
        accessedIds.clear();
        SparseBooleanArray existing = (SparseBooleanArray) this.keyFlags;
        existing.clear();
    }


    public IdEntry getEntry(String name) {
        return (IdEntry) ((HashMap) this.entries).get(name);
    }

    public IdEntry getOrCreateEntry(String name) {
        final HashMap<String, IdEntry> nameToEntryMap = (HashMap<String, IdEntry>) this.entries;
        IdEntry entry = nameToEntryMap.get(name);
        if (entry == null) {
            final SparseArray existingIds = (SparseArray) this.keys;
            int nextId;
            // SparseArray keys are sorted ascending, so the new id is one past the largest in use.
            if (existingIds.size() == 0) {
                nextId = 0;
            } else {
                nextId = existingIds.keyAt(existingIds.size() - 1) + 1;
            }
            // On overflow, take the lowest id not yet in use
            if (nextId < 0) {
                for (nextId = 0; nextId < existingIds.size(); nextId++) {
                    if (nextId != existingIds.keyAt(nextId)) {
                        break;
                    }
                }
            }
            entry = new IdEntry(nextId, name, ParamBundle.EMPTY);
            nameToEntryMap.put(name, entry);
            existingIds.put(nextId, name);
            final SegmentParser parser = (SegmentParser) this.store;
            final SparseBooleanArray accessedIds = (SparseBooleanArray) this.keyFlags;
            // The new id is marked in keyFlags, so removeEntry drops it outright instead of
            // leaving a placeholder.
            accessedIds.put(nextId, true);
            parser.startSegment(entry);
        }
        return entry;
    }

    /**
     * Seeks the parsers to the given time and reloads the entries from the ready one.
     */
    public void flush(long beginTime) throws IOException {
        SparseArray<String> indexToKey = (SparseArray<String>) this.keys;
        HashMap<String, IdEntry> map = (HashMap<String, IdEntry>) this.entries;
        SegmentParser parser = (SegmentParser) this.store;
        
        parser.seekTo(beginTime);
        SegmentParser autoParser = (SegmentParser) this.autoMetadata;
        // Both parsers are moved to the same time before either is read.
        if (autoParser != null) {
            autoParser.seekTo(beginTime);
        }

        boolean lmsEarliest = !parser.isReady() && (autoParser = (SegmentParser) this.autoMetadata) != null && autoParser.isReady();
        // Maps come from the auto parser only when it is ready and the main one is not. Strings
        // always come from the main parser.
        if (lmsEarliest) {
            autoParser = (SegmentParser) this.autoMetadata;
            autoParser.readMaps(map, indexToKey);
            parser.readStrings(map);
        } else {
            parser.readMaps(map, indexToKey);
        }

        // The auto parser is reset and dropped after one flush, so later flushes use only the main
        // parser.
        SegmentParser lms = (SegmentParser) this.autoMetadata;
        if (lms != null) {
            lms.reset();
            this.autoMetadata = null;
        }
    }

    public void removeEntry(String name) {
        SparseBooleanArray accessedIds = (SparseBooleanArray) this.keyFlags;
        HashMap<String, IdEntry> map = (HashMap<String, IdEntry>) this.entries;
        IdEntry entry = map.get(name);
        // Only entries with no items and no pending items are removed.
        if (entry != null && entry.items.isEmpty() && entry.pendingItems.isEmpty()) {
            map.remove(name);

            int id = entry.id;
            boolean accessed = accessedIds.get(id);

            SegmentParser parser = (SegmentParser) this.store;
            parser.endSegment(entry, accessed);

            SparseArray<String> indexToKey = (SparseArray<String>) this.keys;
            // Ids marked in keyFlags are freed at once. Any other id keeps a null placeholder and
            // is marked in dirtyKeys until clear2 drops it.
            if (accessed) {
                indexToKey.remove(id);
                accessedIds.delete(id);
            } else {
                indexToKey.put(id, null);
                SparseBooleanArray dirtyKeys = (SparseBooleanArray) this.dirtyKeys;
                dirtyKeys.put(id, true);
            }
        }
    }

    /**
     * Gathers all of the metadata known so far and adds it to the {@link Bundle} sent to Google
     * Play Services (GPS) when requesting a new registration token.
     *
     * <p>NOTE: The exceptions need to be handled by the caller.
     *
     * @param action application's sender id, also used as subtype.
     * @param scope  Type of FCM access to be requested
     * @param extras The Bundle to fill.
     */
    public void fillBundle(String action, String scope, Bundle extras)
            throws InterruptedException, ExecutionException {

        extras.putString("scope", scope);
        extras.putString("sender", action);
        // The subtype repeats the sender.
        extras.putString("subtype", action);
        AdSource appHolder = (AdSource) this.entries;
        // ensureLoaded runs before config and appName are read.
        appHolder.ensureLoaded();
                extras.putString("gmp_app_id", appHolder.config.appId);

        com.facebook.g appVersionInfo = (com.facebook.g) this.keys;
        String appVersion;
        synchronized (appVersionInfo) {
            // Zero means not yet filled, so the package lookup repeats until it returns a package.
            // The lock keeps concurrent callers from racing on it.
            if (appVersionInfo.c == 0) {
                PackageInfo gms = appVersionInfo.e("com.google.android.gms");
                if (gms != null) {
                    appVersionInfo.c = gms.versionCode;
                }
            }
            appVersion = Integer.toString(appVersionInfo.c);
        }
                // Google Play Service version
                extras.putString("gmsv", appVersion);

        extras.putString("osv", Integer.toString(android.os.Build.VERSION.SDK_INT));
        extras.putString(
                "app_ver",
                ((com.facebook.g) this.keys).c());

        com.facebook.g appVersionInfo2 = (com.facebook.g) this.keys;
        String appVersionName;
        synchronized (appVersionInfo2) {
            if ((String) appVersionInfo2.b == null) {
                appVersionInfo2.g();
            }
            appVersionName = (String) appVersionInfo2.b;
        }
                extras.putString(
                "app_ver_name",
                appVersionName);
        AdSource appHolder2 = (AdSource) this.entries;
        appHolder2.ensureLoaded();
                String appName = appHolder2.appName;
        String firebaseAppNameHash;
        try {
            byte[] hashBytes =
                    MessageDigest.getInstance("SHA-1").digest(appName.getBytes());
            // 11 is URL_SAFE | NO_WRAP | NO_PADDING.
            firebaseAppNameHash = Base64.encodeToString(hashBytes, 11);
        } catch (NoSuchAlgorithmException unused) {
            firebaseAppNameHash = "[HASH-ERROR]";
        }
                // Hashed Firebase App name
                extras.putString("firebase-app-name-hash", firebaseAppNameHash);

        // Add the installations auth token
        try {
            // A failed installations token is logged and skipped, but a failed id lookup below
            // propagates to the caller. Tasks.await throws if called on the main thread.
            String fisToken = ((AuthToken) Tasks.await(((TokenSource) (Tagged) this.autoMetadata).getToken())
            ).token;
            if (!TextUtils.isEmpty(fisToken)) {
                extras.putString("Goog-Firebase-Installations-Auth", fisToken);
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty");
            }
        } catch (ExecutionException | InterruptedException e) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e);
        }

        // Add the 'fcm instanceId' info
        extras.putString("appid",
                (String) Tasks.await(((TokenSource) (Tagged) this.autoMetadata).getId()));

        // Add the 'cliv'
        extras.putString("cliv", "fcm-24.0.0");

        // add heartbeat info in bundle
        LogClient heartbeatInfo = (LogClient) ((ValueProvider) this.store).get();
        MarkerInterface6 userAgentPublisher = (MarkerInterface6) ((ValueProvider) this.keyFlags).get();
        if (heartbeatInfo != null && userAgentPublisher != null) {

            LogClientImpl logClient = (LogClientImpl) heartbeatInfo;
            int heartbeatCode;
            synchronized (logClient) {
                long currentTimeMillis = System.currentTimeMillis();
                UsageStorage storage = (UsageStorage) logClient.storageProvider.get();
                boolean shouldSend;
                synchronized (storage) {
                    // The record check and the date update lock the storage separately. commit()
                    // writes the new date synchronously.
                    shouldSend = storage.shouldRecord(currentTimeMillis);
                }
                if (shouldSend) {
                    synchronized (storage) {
                        String date = storage.formatDate(System.currentTimeMillis());
                        storage.prefs.edit().putString("last-used-date", date).commit();
                        storage.updateDate(date);
                    }
                    heartbeatCode = 3;
                } else {
                    heartbeatCode = 1;
                }
            }
            // Client headers are added only when storage reported that this time should be
            // recorded.
            if (heartbeatCode != 1) {
                extras.putString("Firebase-Client-Log-Type", Integer.toString(CommonUtils.decrement(heartbeatCode)));
                extras.putString("Firebase-Client", ((LogClientInfo) userAgentPublisher).getClientInfo());
            }
        }
    }

    public Task handleTask(Task task) {
        return task.continueWith(new InlineExecutor(0), new LogUtil2(this, 25));
    }
    
    public Task sendBundle(String to, String token, Bundle data) {
        Task response;
        try {
            fillBundle(to, token, data);
        } catch (InterruptedException | ExecutionException e) {
            Task exception = Tasks.forException(e);
            return exception;
        }

        RegistrationHelper registrationHelper = (RegistrationHelper) this.dirtyKeys;
        SharedExecutor executor = SharedExecutor.INSTANCE;
        PlayServicesInfo playServicesInfo = registrationHelper.playServicesInfo;
        // Newer Play services versions go through the service bridge. Older ones fall back to a
        // direct request, or fail when no instance-id service is present.
        if (playServicesInfo.getVersionCode() >= 12000000) {
            ServiceBridge instance = ServiceBridge.getInstance(registrationHelper.context);
            int nextId2;
            synchronized (instance) {
                // Ids are taken under the bridge lock, so each request on one bridge gets a
                // distinct id.
                int nextId = instance.nextId++;
                nextId2 = nextId;
            }
            ServiceRequest request = new ServiceRequest(nextId2, 1, data, 1);
            response = instance.send(request).continueWith(executor, EventHelper.TYPE_5);
        } else {
            if (playServicesInfo.getServiceType() != 0) {
                response = registrationHelper.sendRequest(data).continueWithTask(executor, new InstanceCreator(26, registrationHelper, data));
            } else {
                IOException cause = new IOException("MISSING_INSTANCEID_SERVICE");
                response = Tasks.forException(cause);
            }
        }
        return response;
    }
}
