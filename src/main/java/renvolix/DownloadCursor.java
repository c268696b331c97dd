/*
 * Wraps a download query cursor and rewrites three columns; every other column passes through
 * unchanged. status becomes a bit-flag state, reason becomes a code that depends on that state and
 * the raw status, and local_uri becomes either a file URI or an id appended to baseUri. getInt
 * goes through getLong, so both accessors return the same mapped values.
 */
package renvolix;

import android.content.ContentUris;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;

import java.io.File;

public final class DownloadCursor extends CursorWrapper {

    public Uri baseUri;

    /**
     * Raw to mapped status: 190→1, 192→2, 193→4, 194→32, 195 and 196→64, 198→1006, 200→8, 499→64,
     * and anything else→16. For example, 404 maps to 16.
     */
    public static int mapStatusCode(int status) {
        if (status == 190) return 1;
        if (status != 198) {
            if (status == 200) return 8;
            if (status != 499) {
                switch (status) {
                    case 192: return 2;
                    case 193: return 4;
                    case 194: return 32;
                    case 195:
                    case 196:
                        break;
                    default:
                        return 16;
                }
            }
            return 64;
        }
        return 1006;
    }

    @Override
    public int getInt(int columnIndex) {
        return (int) getLong(columnIndex);
    }

    @Override
    public long getLong(int columnIndex) {
        if (getColumnName(columnIndex).equals("reason")) {
            // super.getInt reads the raw value, bypassing this class's own status mapping.
            int rawStatus = super.getInt(getColumnIndex("status"));
            int mapped = mapStatusCode(rawStatus);
            if (mapped == 4) {
                if (rawStatus == 198) return 1006;
                return 4;
            }
            if (mapped == 16) {
                // In state 16, a raw status of 400–487 or 500–599 becomes the reason itself, so
                // 404 gives 404. Other values get fixed codes, and anything not listed gives 1000.
                if ((400 <= rawStatus && rawStatus < 488) || (500 <= rawStatus && rawStatus < 600)) {
                    return rawStatus;
                }
                if (rawStatus == 199) return 1007;
                if (rawStatus == 404 || rawStatus == 503) return 1011;
                if (rawStatus == 488) return 1009;
                if (rawStatus == 489) return 1008;
                if (rawStatus == 492) return 1001;
                if (rawStatus == 493 || rawStatus == 494 || rawStatus == 495) return 1011;
                if (rawStatus == 497) return 1005;
                if (rawStatus == 498) return 1010;
                if (rawStatus == 499) return 1012;
                if (rawStatus != 500) return 1000;
                return 1011;
            }
            // State 32 gives reason 1, 64 gives 2 and 1006 keeps 1006. States 1, 2 and 8 give 0.
            if (mapped == 32) return 1;
            if (mapped == 64) return 2;
            if (mapped == 1006) return 1006;
            return 0;
        }
        if (getColumnName(columnIndex).equals("status")) {
            return mapStatusCode(super.getInt(getColumnIndex("status")));
        }
        return super.getLong(columnIndex);
    }

    @Override
    public String getString(int columnIndex) {
        if (getColumnName(columnIndex).equals("local_uri")) {
            // Destination 4, 5 or 6 gives a file URI built from local_filename, or null if that
            // column is null. Any other destination gives baseUri with _id appended, so baseUri
            // must be set before local_uri is read for those rows.
            long dest = getLong(getColumnIndex("destination"));
            if (dest == 4 || dest == 5 || dest == 6) {
                String localFilename = getString(getColumnIndex("local_filename"));
                if (localFilename == null) return null;
                return Uri.fromFile(new File(localFilename)).toString();
            }
            long id = getLong(getColumnIndex("_id"));
            return ContentUris.withAppendedId(baseUri, id).toString();
        }
        return super.getString(columnIndex);
    }

    public DownloadCursor(Cursor cursor) {
        super(cursor);
    }
}
