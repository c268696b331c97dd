/*
 * Supplies CooldownChecker with a 30-minute interval and the key "dlst". When run, it reads the
 * cached file rows whose st column is not "64" and passes them to StoryHelper2.updateFileStatus,
 * then stores the current time under that key in shared preferences. All of this work happens only
 * while MessageHub.releaseMode is true. The disabled flag is cleared on both exits.
 */
package renvolix;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;

public final class DlstCleanupTask extends CooldownChecker {
    private static final String KEY_DLST = "dlst";
    /**
     * 30 * 60 * 1000 = 1,800,000 ms; the product is computed in int and fits easily.
     */
    private static final long CLEANUP_INTERVAL = 30 * 60 * 1000; // 30 minutes

    public DlstCleanupTask(Context context) {
        super(context);
    }

    @Override
    public long getInterval() {
        return CLEANUP_INTERVAL;
    }


    @Override
    public String getKey() {
        return KEY_DLST;
    }

    @Override
    public void handleResult(MultiCallbackHolder result) {
        // The early exit still clears disabled, the same as the normal exit at the end.
        if (!isEnabled()) {
            disabled = false;
            return;
        }

        SQLiteOpenHelper helper = CacheDatabase.dbHelper;
        Cursor cursor = null;
        ArrayList<CacheEntry2> entries = null;
        if (helper != null) {
            SQLiteDatabase database = null;
            // A failure to open the database is swallowed; database stays null and the query is
            // skipped.
            try {
                database = helper.getReadableDatabase();
            } catch (Exception ignored) {
            }
            if (database != null) {
                entries = new ArrayList<>();
                // A query or read error keeps the rows read before it, and finally still closes
                // the cursor.
                try {
                    // Selects every column of table f where st is not the string 64; each row
                    // becomes one CacheEntry2 read from the cursor.
                    cursor = database.query("f", null, "st!=?", new String[]{"64"}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            entries.add(new CacheEntry2(cursor));
                        } while (cursor.moveToNext());
                    }
                } catch (Exception ignored) {
                } finally {
                    StreamUtils.closeQuietly(cursor);
                }
            }
        }
        // Null means there was no usable database and empty means no rows matched; neither case
        // calls updateFileStatus.
        if (entries != null && !entries.isEmpty()) {
            StoryHelper2.updateFileStatus(entries, false);
        }

        // KEY_DLST is a non-empty constant, so this write happens on every enabled run.
        if (!TextUtils.isEmpty(KEY_DLST)) {
            long time = System.currentTimeMillis();
            // commit writes synchronously on the calling thread.
            SharedPreferencesCache.getInstance(context, PrefsHelper.PREFS_NAME).edit().putLong(KEY_DLST, time).commit();
        }
        disabled = false;
    }

    @Override
    public boolean isEnabled() {
        return MessageHub.releaseMode;
    }
}
