// AppDatabaseHelper's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's AppDatabaseHelper.java, with the lines that enclose them; the fields and constructors that
// they read are AppDatabaseHelper's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.measurement.zzpd;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class AppDatabaseHelperLeftOut extends SQLiteOpenHelper implements DatabaseProvider {
    public AppDatabaseHelperLeftOut(Context context, DbSource dbSource, AppEnv appEnv) {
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
            case 1:
                // Creates every table of the map together with its indexes.
                AppDatabaseHelper.createIndexes(db, (ConcurrentHashMap) this.target);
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
        }
    }
    public AppDatabaseHelperLeftOut(LocalMeasurementHost localMeasurementHost, Context context) {
        // Type 4 helper, version 1; getWritableDatabase returns null for it when recovery fails.
        super(context, "google_app_measurement_local.db", null, 1);
        this.helperType = 4;
        this.target = localMeasurementHost;
    }

    public AppDatabaseHelperLeftOut(MeasurementHost measurementHost, Context context) {
        // Type 3 helper, version 1; its schema comes from onOpen.
        super(context, "google_app_measurement.db", null, 1);
        this.helperType = 3;
        this.target = measurementHost;
    }

}
