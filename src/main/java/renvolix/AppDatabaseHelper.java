package renvolix;

import com.garrilia.story.android.StringCodec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.measurement.zzpd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves several databases from one helper class; helperType picks the behaviour and target is
 * read differently per type: 0 as a Context, 1 as a ConcurrentHashMap of TableSpec, 2 as an
 * ArrayList of DbUpgrade, 3 as a MeasurementHost, 4 as a LocalMeasurementHost.
 */
public final class AppDatabaseHelper extends SQLiteOpenHelper implements DatabaseProvider {
    public static final int TYPE_ACCOUNT = 0;
    public final int helperType;
    public Object target;

    public AppDatabaseHelper(Context context, DbSource dbSource, AppEnv appEnv) {
        // The file name joins "events_" with the env prefix and the DatabaseNames suffix; schema
        // version 2 means databases created at version 1 reach the cypher_type step in onUpgrade.
        super(context, StringHelper.builder("events_" + appEnv.getDbPrefix(), "_").append(DatabaseNames.getSuffix()).toString(), null, 2);
        this.helperType = 1;
        this.target = dbSource.tables;
        // onConfigure only switches to synchronous NORMAL when this leaves WAL on.
        this.setWriteAheadLoggingEnabled(appEnv.isWalEnabled());
    }

    /**
     * Creates every table of the given specs together with its indexes.
     */
    public static void createIndexes(SQLiteDatabase db, ConcurrentHashMap tables) {
        // Each table has its own catch, so a failing table skips only its remaining statements and
        // the loop moves on to the next table.
        for (TableSpec spec : (Collection<TableSpec>) tables.values()) {
            try {
                db.execSQL(spec.schema.getCreateSql());
                String tableName = spec.schema.getTableName();
                // For a table "foo" this builds "idx_foo_data_id"; every table must have data_id,
                // create_time and priority columns. IF NOT EXISTS lets onUpgrade and onDowngrade
                // rerun this on existing tables.
                String dataIdIndex = "CREATE INDEX IF NOT EXISTS idx_" + tableName + "_data_id ON " + tableName + " (data_id);";
                String createTimeIndex = "CREATE INDEX IF NOT EXISTS idx_" + tableName + "_create_time ON " + tableName + " (create_time);";
                String priorityIndex = "CREATE INDEX IF NOT EXISTS idx_" + tableName + "_priority ON " + tableName + " (priority);";
                db.execSQL(dataIdIndex);
                db.execSQL(createTimeIndex);
                db.execSQL(priorityIndex);
            } catch (Exception e) {}
        }
    }

    private final void migrateStep1(SQLiteDatabase db, int oldVersion, int newVersion) {}

    private final void migrateStep2(SQLiteDatabase db, int oldVersion, int newVersion) {}

    private final void migrateStep3(SQLiteDatabase db, int oldVersion, int newVersion) {}

    private final void migrateStep4(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * Reads target as the type 1 table map; each DROP has its own catch, so one failure doesn't
     * stop the rest.
     */
    public void dropTables(SQLiteDatabase db) {
        for (TableSpec spec : (Collection<TableSpec>) ((ConcurrentHashMap) this.target).values()) {
            try {
                db.execSQL("DROP TABLE IF EXISTS ".concat(String.valueOf(spec.schema.getTableName())));
            } catch (Exception e) {}
        }
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // Types 3 and 4 recover from an open failure by deleting the file and opening again; every
        // other type passes errors through unchanged.
        switch (this.helperType) {
            case 3: {
                MeasurementHost host = (MeasurementHost) this.target;
                FailureTimer failureTimer = host.dbOpenTimer;
                // Don't retry within an hour of a failed open
                if (failureTimer.failureTime != 0L && ((Clock) failureTimer.clock).elapsedRealtime() - failureTimer.failureTime < 3600000L) {
                    // 3600000 ms is one hour; failureTime 0 means no failure is pending.
                    throw new SQLiteException("Database open failed");
                }
                SQLiteDatabase writableDatabase;
                try {
                    writableDatabase = super.getWritableDatabase();
                } catch (SQLiteException sQLiteException) {
                    // Stamped before the retry, so if the retry also fails, calls in the next hour
                    // throw here without touching the file again.
                    failureTimer.failureTime = ((Clock) failureTimer.clock).elapsedRealtime();
                    host.getLogger().errorLogger.logMessage("Opening the database failed, dropping and recreating it");
                    // Deleting the file makes the next open build a fresh database through
                    // onCreate; all stored data is lost.
                    if (!((MeasurementRuntime) host.runtime).context.getDatabasePath("google_app_measurement.db").delete()) {
                        host.getLogger().errorLogger.logError("Failed to delete corrupted db file", "google_app_measurement.db");
                    }
                    try {
                        writableDatabase = super.getWritableDatabase();
                        // The stamp clears only once the rebuilt database opens.
                        failureTimer.failureTime = 0L;
                    } catch (SQLiteException sQLiteException2) {
                        host.getLogger().errorLogger.logError("Failed to open freshly created database", sQLiteException2);
                        throw sQLiteException2;
                    }
                }
                return writableDatabase;
            }
            case 4: {
                LocalMeasurementHost localMeasurementHost = (LocalMeasurementHost) this.target;
                SQLiteDatabase writableDatabase;
                try {
                    writableDatabase = super.getWritableDatabase();
                } catch (SQLiteDatabaseLockedException sQLiteDatabaseLockedException) {
                    throw sQLiteDatabaseLockedException;
                } catch (SQLiteException sQLiteException) {
                    localMeasurementHost.getLogger().errorLogger.logMessage("Opening the local database failed, dropping and recreating it");
                    if (!((MeasurementRuntime) localMeasurementHost.runtime).context.getDatabasePath("google_app_measurement_local.db").delete()) {
                        localMeasurementHost.getLogger().errorLogger.logError("Failed to delete corrupted local db file", "google_app_measurement_local.db");
                    }
                    try {
                        writableDatabase = super.getWritableDatabase();
                    } catch (SQLiteException sQLiteException2) {
                        localMeasurementHost.getLogger().errorLogger.logError("Failed to open local database. Events will bypass local storage", sQLiteException2);
                        // Callers of type 4 must handle a null database.
                        writableDatabase = null;
                    }
                }
                return writableDatabase;
            }
            default:
                return super.getWritableDatabase();
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        switch (this.helperType) {
            case 1:
                super.onConfigure(db);
                try {
                    if (db.isWriteAheadLoggingEnabled()) {
                        db.execSQL("PRAGMA synchronous = NORMAL;");
                    }
                } catch (Exception e) {}
                return;
            default:
                super.onConfigure(db);
                return;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        switch (this.helperType) {
            case 0: {
                db.beginTransaction();
                // Unlike the other two tables this one has no IF NOT EXISTS; UNIQUE(ac_supa_no) ON
                // CONFLICT REPLACE keeps at most one row per account number.
                db.execSQL("CREATE TABLE account ( _id INTEGER PRIMARY KEY AUTOINCREMENT,ac_login_type INTEGER NOT NULL,ac_supa_no TEXT NOT NULL,ac_uid TEXT,ac_nickname TEXT,ac_picture_url TEXT,ac_bg_picture_url TEXT,ac_source_app TEXT,ac_status INTEGER NOT NULL,ac_sid TEXT,ac_session_status INTEGER NOT NULL,ac_accesstoken TEXT,ac_identity TEXT,ac_servertime INTEGER,ac_random TEXT,ac_vtoken TEXT,UNIQUE(ac_supa_no) ON CONFLICT REPLACE);");
                db.execSQL("CREATE TABLE IF NOT EXISTS user_info ( _id INTEGER PRIMARY KEY AUTOINCREMENT,supa_no TEXT NOT NULL,user_name TEXT,nickname TEXT,picture_url TEXT,bg_picture_url TEXT,email TEXT,mobile TEXT,self_info TEXT,birthydate TEXT,work_exp TEXT,bindinfo TEXT,address TEXT,education TEXT,hobbies TEXT,user_states INTEGER,gender INTEGER,UNIQUE(supa_no) ON CONFLICT REPLACE);");
                db.execSQL("CREATE TABLE IF NOT EXISTS share_data ( s_id INTEGER PRIMARY KEY AUTOINCREMENT,s_k TEXT NOT NULL,s_v TEXT,UNIQUE(s_k) ON CONFLICT REPLACE);");
                db.setTransactionSuccessful();
                db.endTransaction();
                // A null context skips the import below.
                Context context = (Context) this.target;
                if (context != null && db.isOpen()) {
                    String otherDbName = StringCodec.decode(new byte[]{22, 7, 87, 55, -11, 22, 54, 54, -10, 87, -26, 71, -11, 70, 38});
                    // The import runs only when the decoded name differs from "njord_account_db".
                    if (!TextUtils.equals("njord_account_db", otherDbName)) {
                        String absolutePath;
                        try {
                            File databasePath = context.getDatabasePath(otherDbName);
                            // With no file to import from, creation ends here.
                            if (databasePath == null) {
                                return;
                            }
                            if (!databasePath.exists()) {
                                return;
                            }
                            absolutePath = databasePath.getAbsolutePath();
                        } catch (Exception e) {
                            absolutePath = null;
                        }
                        // A failed path lookup leaves the path null and also skips the import.
                        if (!TextUtils.isEmpty(absolutePath)) {
                            // Copy the accounts of the other database into this one, then delete its files
                            Cursor cursor = null;
                            try {
                                // Flag 1 is OPEN_READONLY; the source is only read.
                                SQLiteDatabase otherDb = SQLiteDatabase.openDatabase(absolutePath, null, 1, null);
                                cursor = otherDb.query("account", null, null, null, null, null, null);
                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        boolean moveToNext;
                                        do {
                                            ContentValues values = new ContentValues();
                                            // _id and ac_vtoken aren't copied, so imported rows
                                            // get new ids and no vtoken; every copied column must
                                            // exist in the source table.
                                            values.put("ac_supa_no",
                                                    cursor.getString(cursor.getColumnIndex("ac_supa_no")));
                                            values.put("ac_uid",
                                                    cursor.getString(cursor.getColumnIndex("ac_uid")));
                                            values.put("ac_login_type",
                                                    Integer.valueOf(cursor.getInt(cursor.getColumnIndex("ac_login_type"))));
                                            values.put("ac_nickname",
                                                    cursor.getString(cursor.getColumnIndex("ac_nickname")));
                                            values.put("ac_picture_url",
                                                    cursor.getString(cursor.getColumnIndex("ac_picture_url")));
                                            values.put("ac_bg_picture_url",
                                                    cursor.getString(cursor.getColumnIndex("ac_bg_picture_url")));
                                            values.put("ac_accesstoken",
                                                    cursor.getString(cursor.getColumnIndex("ac_accesstoken")));
                                            values.put("ac_status",
                                                    Integer.valueOf(cursor.getInt(cursor.getColumnIndex("ac_status"))));
                                            values.put("ac_session_status",
                                                    Integer.valueOf(cursor.getInt(cursor.getColumnIndex("ac_session_status"))));
                                            values.put("ac_sid",
                                                    cursor.getString(cursor.getColumnIndex("ac_sid")));
                                            values.put("ac_identity",
                                                    cursor.getString(cursor.getColumnIndex("ac_identity")));
                                            values.put("ac_servertime",
                                                    Long.valueOf(cursor.getLong(cursor.getColumnIndex("ac_servertime"))));
                                            values.put("ac_random",
                                                    cursor.getString(cursor.getColumnIndex("ac_random")));
                                            values.put("ac_source_app",
                                                    cursor.getString(cursor.getColumnIndex("ac_source_app")));
                                            // 5 is CONFLICT_REPLACE, so a row with an existing
                                            // ac_supa_no overwrites it.
                                            db.insertWithOnConflict("account", null, values, 5);
                                            moveToNext = cursor.moveToNext();
                                        } while (moveToNext);
                                    }
                                }
                                // Closed before its files are deleted below.
                                if (otherDb.isOpen()) {
                                    otherDb.close();
                                }
                                // The prefix match also deletes companion files such as "-journal"
                                // or "-wal". Any exception earlier skips this, leaving the source
                                // files in place.
                                for (String name : context.databaseList()) {
                                    if (name.startsWith(otherDbName)) {
                                        com.garrilia.story.base.utils.ZennovikFileUtilKt.deleteFile(context.getDatabasePath(name));
                                    }
                                }
                            } catch (Exception e) {
                            } finally {
                                CommonUtils2.closeQuietly(cursor);
                            }
                        }
                    }
                }
                return;
            }
            case 1:
                // Creates every table of the map together with its indexes.
                AppDatabaseHelper.createIndexes(db, (ConcurrentHashMap) this.target);
                return;
            case 2:
                try {
                    // One try wraps the whole loop, so the first failing statement stops the
                    // remaining upgrades.
                    ArrayList upgrades = (ArrayList) this.target;
                    int size = upgrades.size();
                    int i = 0;
                    while (i < size) {
                        Object upgrade = upgrades.get(i);
                        i++;
                        db.execSQL(((DbUpgrade) upgrade).getCreateSql());
                    }
                } catch (Exception e) {}
                return;
            case 3:
                // Types 3 and 4 build their tables in SqliteSchemaHelper.initDatabase.
                SqliteSchemaHelper.initDatabase(((MeasurementHost) this.target).getLogger(), db);
                return;
            default:
                SqliteSchemaHelper.initDatabase(((LocalMeasurementHost) this.target).getLogger(), db);
                return;
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (this.helperType) {
            case 1:
                // Drops every table and rebuilds empty ones, so a downgrade loses all stored rows.
                if (oldVersion > newVersion) {
                    this.dropTables(db);
                    AppDatabaseHelper.createIndexes(db, (ConcurrentHashMap) this.target);
                }
                return;
            case 3:
            case 4:
                // Types 3 and 4 accept a downgrade silently; the base onDowngrade throws.
                break;
            default:
                super.onDowngrade(db, oldVersion, newVersion);
                break;
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        switch (this.helperType) {
            case 3: {
                MeasurementComponent measurementHost = (MeasurementHost) this.target;
                // Runs on every open, not just on creation; type 3 stays at version 1, so its
                // tables are created or checked here instead of in onUpgrade.
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "events",
                        "CREATE TABLE IF NOT EXISTS events ( app_id TEXT NOT NULL, name TEXT NOT NULL, lifetime_count INTEGER NOT NULL, current_bundle_count INTEGER NOT NULL, last_fire_timestamp INTEGER NOT NULL, PRIMARY KEY (app_id, name)) ;",
                        "app_id,name,lifetime_count,current_bundle_count,last_fire_timestamp", MeasurementHost.EVENTS_COLUMNS);
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "events_snapshot",
                        "CREATE TABLE IF NOT EXISTS events_snapshot ( app_id TEXT NOT NULL, name TEXT NOT NULL, lifetime_count INTEGER NOT NULL, current_bundle_count INTEGER NOT NULL, last_fire_timestamp INTEGER NOT NULL, last_bundled_timestamp INTEGER, last_bundled_day INTEGER, last_sampled_complex_event_id INTEGER, last_sampling_rate INTEGER, last_exempt_from_sampling INTEGER, current_session_count INTEGER, PRIMARY KEY (app_id, name)) ;",
                        "app_id,name,lifetime_count,current_bundle_count,last_fire_timestamp,last_bundled_timestamp,last_bundled_day,last_sampled_complex_event_id,last_sampling_rate,last_exempt_from_sampling,current_session_count",
                        null);
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "conditional_properties",
                        "CREATE TABLE IF NOT EXISTS conditional_properties ( app_id TEXT NOT NULL, origin TEXT NOT NULL, name TEXT NOT NULL, value BLOB NOT NULL, creation_timestamp INTEGER NOT NULL, active INTEGER NOT NULL, trigger_event_name TEXT, trigger_timeout INTEGER NOT NULL, timed_out_event BLOB,triggered_event BLOB, triggered_timestamp INTEGER NOT NULL, time_to_live INTEGER NOT NULL, expired_event BLOB, PRIMARY KEY (app_id, name)) ;",
                        "app_id,origin,name,value,active,trigger_event_name,trigger_timeout,creation_timestamp,timed_out_event,triggered_event,triggered_timestamp,time_to_live,expired_event",
                        null);
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "user_attributes",
                        "CREATE TABLE IF NOT EXISTS user_attributes ( app_id TEXT NOT NULL, name TEXT NOT NULL, set_timestamp INTEGER NOT NULL, value BLOB NOT NULL, PRIMARY KEY (app_id, name)) ;",
                        "app_id,name,set_timestamp,value", MeasurementHost.USER_ATTRIBUTES_COLUMNS);
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "apps",
                        "CREATE TABLE IF NOT EXISTS apps ( app_id TEXT NOT NULL, app_instance_id TEXT, gmp_app_id TEXT, resettable_device_id_hash TEXT, last_bundle_index INTEGER NOT NULL, last_bundle_end_timestamp INTEGER NOT NULL, PRIMARY KEY (app_id)) ;",
                        "app_id,app_instance_id,gmp_app_id,resettable_device_id_hash,last_bundle_index,last_bundle_end_timestamp",
                        MeasurementHost.APPS_COLUMNS);
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "queue",
                        "CREATE TABLE IF NOT EXISTS queue ( app_id TEXT NOT NULL, bundle_end_timestamp INTEGER NOT NULL, data BLOB NOT NULL);",
                        "app_id,bundle_end_timestamp,data", MeasurementHost.QUEUE_COLUMNS);
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "raw_events_metadata",
                        "CREATE TABLE IF NOT EXISTS raw_events_metadata ( app_id TEXT NOT NULL, metadata_fingerprint INTEGER NOT NULL, metadata BLOB NOT NULL, PRIMARY KEY (app_id, metadata_fingerprint));",
                        "app_id,metadata_fingerprint,metadata", null);
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "raw_events",
                        "CREATE TABLE IF NOT EXISTS raw_events ( app_id TEXT NOT NULL, name TEXT NOT NULL, timestamp INTEGER NOT NULL, metadata_fingerprint INTEGER NOT NULL, data BLOB NOT NULL);",
                        "app_id,name,timestamp,metadata_fingerprint,data", MeasurementHost.RAW_EVENTS_COLUMNS);
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "event_filters",
                        "CREATE TABLE IF NOT EXISTS event_filters ( app_id TEXT NOT NULL, audience_id INTEGER NOT NULL, filter_id INTEGER NOT NULL, event_name TEXT NOT NULL, data BLOB NOT NULL, PRIMARY KEY (app_id, event_name, audience_id, filter_id));",
                        "app_id,audience_id,filter_id,event_name,data", MeasurementHost.EVENT_FILTERS_COLUMNS);
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "property_filters",
                        "CREATE TABLE IF NOT EXISTS property_filters ( app_id TEXT NOT NULL, audience_id INTEGER NOT NULL, filter_id INTEGER NOT NULL, property_name TEXT NOT NULL, data BLOB NOT NULL, PRIMARY KEY (app_id, property_name, audience_id, filter_id));",
                        "app_id,audience_id,filter_id,property_name,data", MeasurementHost.PROPERTY_FILTERS_COLUMNS);
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "audience_filter_values",
                        "CREATE TABLE IF NOT EXISTS audience_filter_values ( app_id TEXT NOT NULL, audience_id INTEGER NOT NULL, current_results BLOB, PRIMARY KEY (app_id, audience_id));",
                        "app_id,audience_id,current_results", null);
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "app2",
                        "CREATE TABLE IF NOT EXISTS app2 ( app_id TEXT NOT NULL, first_open_count INTEGER NOT NULL, PRIMARY KEY (app_id));",
                        "app_id,first_open_count", MeasurementHost.APP2_COLUMNS);
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "main_event_params",
                        "CREATE TABLE IF NOT EXISTS main_event_params ( app_id TEXT NOT NULL, event_id TEXT NOT NULL, children_to_process INTEGER NOT NULL, main_event BLOB NOT NULL, PRIMARY KEY (app_id));",
                        "app_id,event_id,children_to_process,main_event", null);
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "default_event_params",
                        "CREATE TABLE IF NOT EXISTS default_event_params ( app_id TEXT NOT NULL, parameters BLOB NOT NULL, PRIMARY KEY (app_id));",
                        "app_id,parameters", null);
                SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "consent_settings",
                        "CREATE TABLE IF NOT EXISTS consent_settings ( app_id TEXT NOT NULL, consent_state TEXT NOT NULL, PRIMARY KEY (app_id));",
                        "app_id,consent_state", MeasurementHost.CONSENT_SETTINGS_COLUMNS);
                // trigger_uris is only created when zzpd.zza() returns true.
                if (zzpd.zza()) {
                    SqliteSchemaHelper.createTable(measurementHost.getLogger(), db, "trigger_uris",
                            "CREATE TABLE IF NOT EXISTS trigger_uris ( app_id TEXT NOT NULL, trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL);",
                            "app_id,trigger_uri,source,timestamp_millis", MeasurementHost.TRIGGER_URIS_COLUMNS);
                }
                return;
            }
            case 4:
                SqliteSchemaHelper.createTable(((LocalMeasurementHost) this.target).getLogger(), db, "messages",
                        "create table if not exists messages ( type INTEGER NOT NULL, entry BLOB NOT NULL)",
                        "type,entry", null);
                return;
            default:
                // Types 0, 1 and 2 do nothing extra on open.
                super.onOpen(db);
                return;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (this.helperType) {
            case 0:
                // The steps add up: a database at version 2 runs both this step and the vtoken
                // step below.
                if (oldVersion < 3) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS share_data ( s_id INTEGER PRIMARY KEY AUTOINCREMENT,s_k TEXT NOT NULL,s_v TEXT,UNIQUE(s_k) ON CONFLICT REPLACE);");
                }
                if (oldVersion < 4) {
                    if (db != null && db.isOpen()) {
                        db.execSQL("ALTER TABLE account ADD COLUMN ac_vtoken TEXT;");
                    }
                    // target must be a Context here; the upgrade also starts a network request.
                    Context applicationContext = ((Context) this.target).getApplicationContext();
                    UserAccount account = AccountStore.getCurrentAccount(applicationContext);
                    // Request the cookie for a current account that has no vtoken yet
                    if (account != null && account.vtoken == null) {
                        CookieCallback callback = new CookieCallback(applicationContext, 0);
                        RequestBuilder request = new NetClient(applicationContext).newRequest();
                        request.url = ServerConfig.getInstance(applicationContext).getBaseUrl() + "user/retrive_cookie";
                        request.requestType = 17;
                        ParamsBuilder params = new ParamsBuilder(10);
                        CommonUtils.addCommonParams(applicationContext, params);
                        request.params = params.build();
                        request.callback = callback;
                        RequestProcessor processor = new DefaultRequestProcessor(5);
                        processor.context = applicationContext.getApplicationContext();
                        request.processor = processor;
                        ContextInterceptor contextInterceptor = new ContextInterceptor();
                        contextInterceptor.context = applicationContext.getApplicationContext();
                        request.addInterceptor(contextInterceptor);
                        DefaultInterceptor defaultInterceptor = new DefaultInterceptor();
                        applicationContext.getApplicationContext();
                        request.addInterceptor(defaultInterceptor);
                        ((NetClient) request.client).execute();
                    }
                }
                return;
            case 1: {
                ConcurrentHashMap tables = (ConcurrentHashMap) this.target;
                if (oldVersion > newVersion) {
                    this.dropTables(db);
                } else if (oldVersion == 1) {
                    try {
                        Iterator iterator = tables.values().iterator();
                        while (iterator.hasNext()) {
                            db.execSQL("ALTER TABLE " + ((TableSpec) iterator.next()).schema.getTableName()
                                    + " ADD COLUMN cypher_type INTEGER DEFAULT 0;");
                        }
                    } catch (Exception e) {
                        this.dropTables(db);
                    }
                }
                // Runs after every upgrade, recreating dropped tables and any missing indexes.
                AppDatabaseHelper.createIndexes(db, tables);
                return;
            }
            case 2: {
                ArrayList upgrades = (ArrayList) this.target;
                int size = upgrades.size();
                int i = 0;
                // Each DbUpgrade gets the same version pair, in list order.
                while (i < size) {
                    Object upgrade = upgrades.get(i);
                    i++;
                    ((DbUpgrade) upgrade).onUpgrade(db, oldVersion, newVersion);
                }
                return;
            }
            default:
                return;
        }
    }

    public AppDatabaseHelper(LocalMeasurementHost localMeasurementHost, Context context) {
        // Type 4 helper, version 1; getWritableDatabase returns null for it when recovery fails.
        super(context, "google_app_measurement_local.db", null, 1);
        this.helperType = 4;
        this.target = localMeasurementHost;
    }

    public AppDatabaseHelper(MeasurementHost measurementHost, Context context) {
        // Type 3 helper, version 1; its schema comes from onOpen.
        super(context, "google_app_measurement.db", null, 1);
        this.helperType = 3;
        this.target = measurementHost;
    }

    public AppDatabaseHelper(Context context, String string, SQLiteDatabase.CursorFactory cursorFactory, int n) {
        super(context, string, cursorFactory, n);
        // target isn't set in this constructor; type 0 reads it as a Context.
        this.helperType = TYPE_ACCOUNT;
    }

    public AppDatabaseHelper(ArrayList upgrades) {
        // Opens "cdb" at version 3 with the context held by AppContextHolder.
        super(AppContextHolder.getContext(), "cdb", null, 3);
        this.helperType = 2;
        this.target = upgrades;
    }
}
