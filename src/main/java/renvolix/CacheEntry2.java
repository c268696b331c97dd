/*
 * Describes one downloadable file record that can be built from a flat binary table or from a
 * database cursor row, and written back as ContentValues. The table constructor reads each field
 * by its slot id; a zero offset means the field is absent, and the default null or 0 is used
 * instead. The cursor constructor reads the same column keys that toContentValues writes. getFile
 * resolves alias as a file name under the app's files directory.
 */
package renvolix;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.File;

public final class CacheEntry2 {
    public final String alias;
    public final int size;
    public final String downloadUrl;
    public final String md5;
    public final int downloadSize;
    public final String modifiedDir;
    public final String extra;
    public long timestamp;
    public int status;
    public String localPath;
    public String fontFileName;
    public long ownerId;

    public CacheEntry2(StringTable2 table, long owner) {
        int vtOffset;

        vtOffset = table.fieldOffset(4);
        this.alias = vtOffset != 0 ? table.readString(vtOffset + table.position) : null;
        vtOffset = table.fieldOffset(6);
        // Size is read as a single byte at the field position, not as an int.
        this.size = vtOffset != 0 ? table.buffer.get(vtOffset + table.position) : 0;
        vtOffset = table.fieldOffset(8);
        this.downloadUrl = vtOffset != 0 ? table.readString(vtOffset + table.position) : null;
        vtOffset = table.fieldOffset(10);
        this.md5 = vtOffset != 0 ? table.readString(vtOffset + table.position) : null;
        vtOffset = table.fieldOffset(12);
        this.downloadSize = vtOffset != 0 ? table.buffer.getInt(vtOffset + table.position) : 0;
        vtOffset = table.fieldOffset(14);
        this.modifiedDir = vtOffset != 0 ? table.readString(vtOffset + table.position) : null;
        vtOffset = table.fieldOffset(16);
        this.extra = vtOffset != 0 ? table.readString(vtOffset + table.position) : null;
        vtOffset = table.fieldOffset(18);
        // Slot ids step by two from 4 to 18, then jump to 24 for localPath.
        this.timestamp = vtOffset != 0 ? table.buffer.getLong(vtOffset + table.position) : 0L;
        // Status starts at 0 for table-built entries, whatever the table holds.
        this.status = 0;
        vtOffset = table.fieldOffset(24);
        this.localPath = vtOffset != 0 ? table.readString(vtOffset + table.position) : null;
        this.ownerId = owner;
    }

    /**
     * Keys match the cursor column names; timestamp, localPath and ownerId are not written.
     */
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("f_n", alias);
        values.put("f_f_n", fontFileName);
        values.put("fs", size);
        values.put("st", status);
        values.put("d_u", downloadUrl);
        values.put("d_m", md5);
        values.put("d_s", downloadSize);
        values.put("m_d", modifiedDir);
        values.put("a", extra);
        return values;
    }

    public final File getFile() {
        return new File(AppHolder.instance.context.getFilesDir(), alias);
    }

    /**
     * Leaves timestamp, localPath, fontFileName and ownerId at their Java defaults of 0 or null.
     */
    public CacheEntry2(Cursor cursor) {
        this.alias = cursor.getString(cursor.getColumnIndex("f_n"));
        this.size = cursor.getInt(cursor.getColumnIndex("fs"));
        this.downloadUrl = cursor.getString(cursor.getColumnIndex("d_u"));
        this.md5 = cursor.getString(cursor.getColumnIndex("d_m"));
        this.downloadSize = cursor.getInt(cursor.getColumnIndex("d_s"));
        this.modifiedDir = cursor.getString(cursor.getColumnIndex("m_d"));
        this.extra = cursor.getString(cursor.getColumnIndex("a"));
        this.status = cursor.getInt(cursor.getColumnIndex("st"));
    }
}
