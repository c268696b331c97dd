/*
 * A cooldown task keyed "alst" that finds which config modules are due for a refresh and starts
 * one fetch for them. handleResult takes a copy of the module names and, unless an immediate
 * refresh is asked for, drops the names whose cached row in table m_t is still fresh. Every
 * remaining name becomes a pending TableEntry, and the list goes to a NetworkAdHelper request.
 * When nothing is pending, it just clears disabled. reset zeroes every stored sync time, so each
 * cached module is due on the next run. getSuffix picks the server address.
 */
package renvolix;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;

@SuppressLint("LongLogTag")
public final class LaunchConfigTask extends CooldownChecker {

    @Override
    public final long getInterval() {
        String prefsName = PrefsHelper.PREFS_NAME;
        // The interval comes from the preference asit and defaults to 600000.
        return PrefsHelper.getLong2(this.context, "asit", 600000L);
    }

    @Override
    public final void handleResult(MultiCallbackHolder interceptor) {
        MessageHub.INSTANCE.getClass();
        // When MessageHub.debugMode is false, the task only clears disabled and fetches nothing;
        // isEnabled reports the same flag.
        if (!MessageHub.debugMode) {
            this.disabled = false;
            return;
        }
        Context context = this.context;
        boolean forceRefresh = ((UpdateTrigger) interceptor.target).immediate;
        ArrayList pending = new ArrayList<>();
        long sinceLaunch = System.currentTimeMillis() - AppUtils.getFirstUseTime();
        HashSet names;
        // shortly after launch a copy of the recent module set is used, otherwise a copy of all modules
        if (1L <= sinceLaunch && sinceLaunch < 15001L) {
            HashSet recent = MessageHub.recentModules;
            synchronized (recent) {
                names = new HashSet<>(recent);
            }
        } else {
            HashSet modules = MessageHub.tags;
            synchronized (modules) {
                names = new HashSet<>(modules);
            }
        }
        // An immediate refresh skips the cache, so every name becomes a fresh entry.
        if (!forceRefresh) {
            SQLiteOpenHelper dbHelper = CacheDatabase.dbHelper;
            ArrayList records;
            load: {
                // If there is no helper, or the database cannot be opened, records stays empty and
                // every name is treated as due.
                if (dbHelper != null) {
                    Cursor cursor = null;
                    SQLiteDatabase database = null;
                    try {
                        database = dbHelper.getReadableDatabase();
                    } catch (Exception ignored) {
                    }
                    if (database != null) {
                        records = new ArrayList<>();
                        try {
                            cursor = database.query("m_t", new String[]{"m_n", "c3", "d", "l_s_t", "m_i"}, "m_n!=?",
                                    new String[]{"module_m_b_a"}, null, null, null);
                            // Each row becomes a TableEntry; the getter indexes 0 to 4 follow the
                            // order of the columns in the query.
                            if (cursor != null && cursor.moveToFirst()) {
                                do {
                                    // stored module names are Base64 of XOR-masked bytes
                                    byte[] nameBytes = Base64.decode(cursor.getString(0), 0);
                                    int length = nameBytes.length;
                                    for (int i = 0; i < length; i++) {
                                        nameBytes[i] ^= 0x23;
                                    }
                                    Charset charset = kotlin.text.Charsets.UTF_8;
                                    String moduleName = new String(nameBytes, charset);
                                    int kind = cursor.getInt(1);
                                    String data = cursor.getString(2);
                                    long lastSyncTime = cursor.getLong(3);
                                    int interval = cursor.getInt(4);
                                    records.add(new TableEntry(kind, moduleName, interval, data, lastSyncTime));
                                } while (cursor.moveToNext());
                            }
                        } catch (Exception ignored) {
                        } finally {
                            IoUtils.closeQuietly(cursor);
                        }
                        break load;
                    }
                }
                records = new ArrayList<>();
            }
            long now = System.currentTimeMillis();
            int size = records.size();
            int index = 0;
            while (index < size) {
                Object item = records.get(index);
                index++;
                TableEntry record = (TableEntry) item;
                // Rows for modules outside the name set are skipped. Removing the name also means
                // a second row with the same name is skipped.
                if (!names.contains(record.name)) {
                    continue;
                }
                names.remove(record.name);
                // record.flags is read as minutes. For example, 30 gives 1,800,000 ms; a row
                // synced 600,000 ms ago is still fresh and skipped. A negative elapsed time, or a
                // sync time zeroed by reset, makes the row due, and the row is kept with its
                // cached data.
                long interval = record.flags * 60L * 1000;
                long elapsed = now - record.timestamp;
                if (elapsed >= 0L && elapsed <= interval) {
                    continue;
                }
                pending.add(record);
            }
        }
        // Names with no stored row, and every name on an immediate refresh, are added as bare
        // entries.
        for (String name : (HashSet<String>) names) {
            pending.add(new TableEntry(name));
        }
        // Nothing is due, so the task clears disabled without any network call.
        if (pending.isEmpty()) {
            this.disabled = false;
            return;
        }
        DeviceReportRequest request = new DeviceReportRequest(context, this, interceptor, pending);
        ExperimentSyncTask handler = new ExperimentSyncTask(context, interceptor);
        // The same pending list goes both to the request and to the result callback.
        new NetworkAdHelper(context, request, handler).executeAsync(new FetchResultCallback(this, pending, 28, interceptor));
    }

    @Override
    public final String getKey() {
        return "alst";
    }

    @Override
    public final boolean isEnabled() {
        MessageHub.INSTANCE.getClass();
        return MessageHub.debugMode;
    }

    @Override
    public final void reset() {
        // Clears the base state, then sets l_s_t to 0 on every row, since no where clause is
        // given. Database errors are ignored.
        super.reset();
        SQLiteOpenHelper dbHelper = CacheDatabase.dbHelper;
        if (dbHelper != null) {
            SQLiteDatabase database = null;
            try {
                database = dbHelper.getWritableDatabase();
            } catch (Exception ignored) {
            }
            if (database != null) {
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("l_s_t", 0);
                    database.update("m_t", contentValues, null, null);
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public final String getSuffix() {
        MessageHub.INSTANCE.getClass();
        ConfigHelper messageHubHelper = MessageHub.helper;
        // A non-empty experiment string wins. Otherwise, with no MessageHub helper, the debug or
        // default ConfigUrls entry is used, chosen by AppHolder's debug flag; with a helper
        // present, the fixed conf endpoint below is returned.
        if (messageHubHelper == null || TextUtils.isEmpty(null)) {
            String server = ExperimentConfig.getString("tgWZdG", null);
            if (!TextUtils.isEmpty(server)) {
                return server;
            }
            if (messageHubHelper == null || TextUtils.isEmpty("https://conf.example/getconf")) {
                if (AppHolder.instance.debug) {
                    return ConfigUrls.alternateUrl;
                }
                return ConfigUrls.defaultUrl;
            }
            return "https://conf.example/getconf";
        }
        return null;
    }

    public LaunchConfigTask(Context context) {
        super(context);
    }

    /** The config server's hosts, which the first commit does not hold: empty, so a request fails as offline. */
    static final class ConfigUrls {
        static final String alternateUrl = "";
        static final String defaultUrl = "";
    }
}
