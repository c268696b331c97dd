/*
 * Creates and upgrades SQLite databases for two kinds of helper, chosen at construction. The
 * account helper (type 0) builds the account, user_info and share_data tables. The list helper
 * (type 2) hands each lifecycle step to a list of DbUpgrade entries. For type 0, onCreate also
 * imports account rows from a second database file when that file exists, and then deletes that
 * file. For type 0, onUpgrade applies schema steps by old version and may start a network request
 * for the active account's cookie.
 */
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

import java.io.File;
import java.util.ArrayList;

/**
 * Serves several databases from one helper class; helperType picks the behaviour and target is
 * read differently per type: 0 as a Context, 2 as an ArrayList of DbUpgrade.
 */
public final class AppDatabaseHelper extends SQLiteOpenHelper implements DatabaseProvider {
    public static final int TYPE_ACCOUNT = 0;
    /**
     * Set once by a constructor: the first constructor always gives 0 and the second always gives
     * 2, so the callbacks' other branches are reached only through these two values.
     */
    public final int helperType;
    /**
     * Holds a Context for type 0 and the upgrade list for type 2. The first constructor leaves it
     * null. onCreate skips the import when it is null, but onUpgrade for type 0 calls
     * getApplicationContext on it, so it needs a non-null Context there.
     */
    public Object target;

    @Override
    public final void onCreate(SQLiteDatabase db) {
        switch (this.helperType) {
            case 0: {
                // The three tables are created in one transaction. ON CONFLICT REPLACE on
                // ac_supa_no, supa_no and s_k means a later insert with the same key overwrites
                // the older row instead of failing.
                db.beginTransaction();
                db.execSQL("CREATE TABLE account ( _id INTEGER PRIMARY KEY AUTOINCREMENT,ac_login_type INTEGER NOT NULL,ac_supa_no TEXT NOT NULL,ac_uid TEXT,ac_nickname TEXT,ac_picture_url TEXT,ac_bg_picture_url TEXT,ac_source_app TEXT,ac_status INTEGER NOT NULL,ac_sid TEXT,ac_session_status INTEGER NOT NULL,ac_accesstoken TEXT,ac_identity TEXT,ac_servertime INTEGER,ac_random TEXT,ac_vtoken TEXT,UNIQUE(ac_supa_no) ON CONFLICT REPLACE);");
                db.execSQL("CREATE TABLE IF NOT EXISTS user_info ( _id INTEGER PRIMARY KEY AUTOINCREMENT,supa_no TEXT NOT NULL,user_name TEXT,nickname TEXT,picture_url TEXT,bg_picture_url TEXT,email TEXT,mobile TEXT,self_info TEXT,birthydate TEXT,work_exp TEXT,bindinfo TEXT,address TEXT,education TEXT,hobbies TEXT,user_states INTEGER,gender INTEGER,UNIQUE(supa_no) ON CONFLICT REPLACE);");
                db.execSQL("CREATE TABLE IF NOT EXISTS share_data ( s_id INTEGER PRIMARY KEY AUTOINCREMENT,s_k TEXT NOT NULL,s_v TEXT,UNIQUE(s_k) ON CONFLICT REPLACE);");
                db.setTransactionSuccessful();
                db.endTransaction();
                // The import needs a Context to find database files. With no Context or a closed
                // db, creation ends once the tables exist.
                Context context = (Context) this.target;
                if (context != null && db.isOpen()) {
                    String otherDbName = StringCodec.decode(new byte[]{22, 7, 87, 55, -11, 22, 54, 54, -10, 87, -26, 71, -11, 70, 38});
                    // The import is skipped when the decoded name equals this literal, so a
                    // database never imports from itself.
                    if (!TextUtils.equals("njord_account_db", otherDbName)) {
                        String absolutePath;
                        try {
                            File databasePath = context.getDatabasePath(otherDbName);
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
                        if (!TextUtils.isEmpty(absolutePath)) {
                            // Copy the accounts of the other database into this one, then delete its files
                            Cursor cursor = null;
                            SQLiteDatabase otherDb = null;
                            // If any step below throws, the rest of the import and the file
                            // deletion are skipped, and no error reaches the caller.
                            try {
                                // Flag 1 is SQLiteDatabase.OPEN_READONLY, so the source database
                                // is only read here.
                                otherDb = SQLiteDatabase.openDatabase(absolutePath, null, 1, null);
                                cursor = otherDb.query("account", null, null, null, null, null, null);
                                if (cursor != null) {
                                    // An empty source table skips the loop, but the source files
                                    // are still deleted below.
                                    if (cursor.moveToFirst()) {
                                        boolean moveToNext;
                                        do {
                                            // Each source row becomes one insert. Columns are
                                            // looked up by name, so the source table must contain
                                            // every column read here. ac_vtoken is not copied, so
                                            // imported rows keep it null.
                                            ContentValues values = new ContentValues();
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
                                            // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE:
                                            // an imported row whose ac_supa_no matches an existing
                                            // row replaces that row.
                                            db.insertWithOnConflict("account", null, values, 5);
                                            moveToNext = cursor.moveToNext();
                                        } while (moveToNext);
                                    }
                                }
                                // The source is closed before its files are deleted. The finally
                                // block closes it again only if it is still open.
                                if (otherDb.isOpen()) {
                                    otherDb.close();
                                }
                                // Every database file whose name starts with the source name is
                                // deleted, including any side file that shares that prefix.
                                for (String name : context.databaseList()) {
                                    if (name.startsWith(otherDbName)) {
                                        com.garrilia.story.base.utils.ZennovikFileUtilKt.deleteFile(context.getDatabasePath(name));
                                    }
                                }
                            } catch (Exception e) {
                            } finally {
                                // Runs on both the success and failure paths, so the cursor and
                                // the source database are released after a failure too.
                                CommonUtils2.closeQuietly(cursor);
                                if (otherDb != null && otherDb.isOpen()) {
                                    otherDb.close();
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 2:
                try {
                    // Each entry's getName() result runs as one SQL statement, in list order. An
                    // exception stops the loop and reaches the caller, leaving later entries
                    // unrun.
                    ArrayList upgrades = (ArrayList) this.target;
                    int size = upgrades.size();
                    int i = 0;
                    while (i < size) {
                        Object upgrade = upgrades.get(i);
                        i++;
                        db.execSQL(((DbUpgrade) upgrade).getName());
                    }
                } catch (Exception e) {
                    throw e;
                }
                return;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (this.helperType) {
            case 0:
                // Steps are cumulative by old version. From version 2 both the share_data table
                // and the ac_vtoken column are added, from version 3 only the column, and from 4
                // or later neither.
                if (oldVersion < 3) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS share_data ( s_id INTEGER PRIMARY KEY AUTOINCREMENT,s_k TEXT NOT NULL,s_v TEXT,UNIQUE(s_k) ON CONFLICT REPLACE);");
                }
                if (oldVersion < 4) {
                    if (db != null && db.isOpen()) {
                        db.execSQL("ALTER TABLE account ADD COLUMN ac_vtoken TEXT;");
                    }
                    // AppUtils5 looks up the active account with the application context. The
                    // cookie request is sent only when such an account exists and its vToken is
                    // still null.
                    Context applicationContext = ((Context) this.target).getApplicationContext();
                    Account2 account = AppUtils5.findActiveAccount(applicationContext);
                    // Request the cookie for a current account that has no vtoken yet
                    if (account != null && account.vToken == null) {
                        CookieCallback callback = new CookieCallback(applicationContext, 0);
                        HttpRequest request = new NetworkComponent(applicationContext).newRequest();
                        // The request targets the configured host joined with this path. Its body
                        // carries the common parameters that FeatureManager adds, and the callback
                        // receives the response.
                        request.url = GlobalProperties.getInstance(applicationContext).getHost() + "user/retrive_cookie";
                        request.method = 17;
                        InstanceCreator params = new InstanceCreator(10);
                        FeatureManager.addCommonParams(applicationContext, params);
                        request.body = params.build();
                        request.callback = callback;
                        // The resolver and both converters are attached before the request's owner
                        // executes it.
                        JsonErrorWriter processor = new ConfigLoader(5);
                        processor.context = applicationContext.getApplicationContext();
                        request.resolver = processor;
                        CookieInterceptor contextInterceptor = new CookieInterceptor(1);
                        contextInterceptor.data = applicationContext.getApplicationContext();
                        request.addConverter(contextInterceptor);
                        CookieSessionLoader defaultInterceptor = new CookieSessionLoader();
                        applicationContext.getApplicationContext();
                        request.addConverter(defaultInterceptor);
                        ((NetworkComponent) request.owner).execute();
                    }
                }
                return;
            case 2: {
                // Every entry receives the same old and new versions, in list order; each entry
                // decides which steps apply to it.
                ArrayList upgrades = (ArrayList) this.target;
                int size = upgrades.size();
                int i = 0;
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

    /**
     * Builds the account helper (type 0) with the caller's name, cursor factory and version.
     * target stays null until it is assigned.
     */
    public AppDatabaseHelper(Context context, String string, SQLiteDatabase.CursorFactory cursorFactory, int n) {
        super(context, string, cursorFactory, n);
        this.helperType = TYPE_ACCOUNT;
    }

    /**
     * Builds the list helper (type 2) over database "cdb" at version 3, using the context from
     * AppContextHolder. The list must hold only DbUpgrade entries, or the casts in both callbacks
     * throw ClassCastException.
     */
    public AppDatabaseHelper(ArrayList upgrades) {
        super(AppContextHolder.getContext(), "cdb", null, 3);
        this.helperType = 2;
        this.target = upgrades;
    }
}
