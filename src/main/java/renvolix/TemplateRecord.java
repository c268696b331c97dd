package renvolix;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * 模板记录，可写入 ContentValues 或从 Cursor 读取
 */
public final class TemplateRecord {

    public final String title, coverImage;
    public final int categoryId;
    public final String author, summary;
    public final int sortOrder;
    public final String thumbnail;
    public final String previewUrl;
    public final String tags;
    public final String color, duration, extra;
    public final int viewCount;

    public final long createdAt;
    public final String source, remark, region, language, feedbackUrl;

    public final String badge;

    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("", title);
        values.put("", coverImage);
        values.put("", categoryId);
        values.put("", author);
        values.put("", summary);
        values.put("", sortOrder);
        values.put("", thumbnail);
        values.put("", previewUrl);
        values.put("", tags);
        values.put("", color);
        values.put("", duration);
        values.put("", extra);
        values.put("", viewCount);
        values.put("", createdAt);
        values.put("", source);
        values.put("", remark);
        values.put("", region);
        values.put("", language);
        values.put("", feedbackUrl);
        values.put("", badge);
        return values;
    }

    public TemplateRecord(Cursor cursor) {
        title = cursor.getString(cursor.getColumnIndex(""));
        coverImage = cursor.getString(cursor.getColumnIndex(""));
        categoryId = cursor.getInt(cursor.getColumnIndex(""));
        author = cursor.getString(cursor.getColumnIndex(""));
        summary = cursor.getString(cursor.getColumnIndex(""));
        sortOrder = cursor.getInt(cursor.getColumnIndex(""));
        thumbnail = cursor.getString(cursor.getColumnIndex(""));
        previewUrl = cursor.getString(cursor.getColumnIndex(""));
        tags = cursor.getString(cursor.getColumnIndex(""));
        color = cursor.getString(cursor.getColumnIndex(""));
        duration = cursor.getString(cursor.getColumnIndex(""));
        extra = cursor.getString(cursor.getColumnIndex(""));
        viewCount = cursor.getInt(cursor.getColumnIndex(""));
        createdAt = cursor.getLong(cursor.getColumnIndex(""));
        source = cursor.getString(cursor.getColumnIndex(""));
        remark = cursor.getString(cursor.getColumnIndex(""));
        region = cursor.getString(cursor.getColumnIndex(""));
        language = cursor.getString(cursor.getColumnIndex(""));
        feedbackUrl = cursor.getString(cursor.getColumnIndex(""));
        badge = cursor.getString(cursor.getColumnIndex(""));
    }

    public TemplateRecord(StringTable2 yx) {
        int offset = yx.fieldOffset(4);
        title = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(6);
        categoryId = offset != 0 ? yx.buffer.getInt(offset + yx.position) : 0;
        offset = yx.fieldOffset(8);
        coverImage = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(10);
        author = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(12);
        summary = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(14);
        sortOrder = offset != 0 ? yx.buffer.getInt(offset + yx.position) : 0;
        offset = yx.fieldOffset(16);
        thumbnail = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(18);
        previewUrl = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(20);
        tags = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(22);
        color = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(24);
        duration = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(26);
        extra = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(28);
        badge = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(30);
        source = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(32);
        remark = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(34);
        region = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(36);
        language = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(38);
        feedbackUrl = offset != 0 ? yx.readString(offset + yx.position) : null;
        offset = yx.fieldOffset(40);
        viewCount = offset != 0 ? yx.buffer.getInt(offset + yx.position) : 0;
        createdAt = System.currentTimeMillis();
    }
}
