/*
 * Holds one download breakpoint row: the constructor copies the id, start offset, current offset
 * and content length from the Cursor's current row, looked up by column name.
 */
package renvolix;

import android.database.Cursor;

public final class DownloadBreakpoint {

    public final int breakpointId;
    public final long startOffset;
    public final long currentOffset;
    public final long contentLength;

    /**
     * The cursor must already be on a row. Only that row is read, and the cursor is not moved.
     */
    public DownloadBreakpoint(Cursor cursor) {
        this.breakpointId = cursor
                .getInt(cursor.getColumnIndex("breakpoint_id"));
        this.startOffset = cursor.getLong(
                cursor.getColumnIndex("start_offset"));
        this.contentLength = cursor.getLong(
                cursor.getColumnIndex("content_length"));
        this.currentOffset = cursor.getLong(
                cursor.getColumnIndex("current_offset"));
    }

}
