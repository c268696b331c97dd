package cloud;

import android.content.ContentValues;
import android.database.Cursor;

import com.garrilia.story.android.StringDecoder;

import renvolix.AppContext2;

import java.io.File;

/**
 * 缓存文件条目。
 * <p>
 * 可由数据库游标或 {@link EntryTable}/{@link EntryDraft} 构造，
 * 提供到 {@link ContentValues} 的转换与对应文件的解析。
 */
public final class CacheEntry2 {
    public static final Companion companion = new Companion((byte) 0);

    private String label;
    private String tag;
    private int kind;
    public long size;
    public long createdAt;
    public int revision;
    public final String domain;
    public final String url;
    public int priority;
    public int hits;
    public final String fileName;
    public String checksum;
    public String extra;

    public CacheEntry2(Cursor c) {
        this.fileName = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        this.priority = c.getInt(c.getColumnIndex(StringDecoder.decode("")));
        this.url = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        this.domain = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        this.kind = c.getInt(c.getColumnIndex(StringDecoder.decode("")));
        this.tag = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        this.label = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        this.hits = c.getInt(c.getColumnIndex(StringDecoder.decode("")));
    }

    public CacheEntry2(EntryTable item, long expiresAt) {
        this.fileName = item.getName();
        this.priority = item.getKind();
        this.url = item.getPath();
        this.domain = item.getAlias();
        this.kind = item.getSize();
        this.tag = item.getHeader();
        this.label = item.getFooter();
        this.size = item.getTime();
        this.hits = 0;
        this.extra = item.getNote();
        this.createdAt = expiresAt;
    }

    public CacheEntry2(EntryDraft item, long expiresAt) {
        this.fileName = item.getName();
        this.priority = item.getKind();
        this.url = item.getPath();
        this.domain = item.getAlias();
        this.kind = item.getSize();
        this.tag = item.getHeader();
        this.label = item.getFooter();
        this.size = item.getTime();
        this.hits = 0;
        this.extra = "";
        this.createdAt = expiresAt;
        this.revision = 1;
    }

    public final File getFile() {
        return new File(AppFiles.getFilesDir(AppContext2.getContext()), this.fileName);
    }

    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), this.fileName);
        values.put(StringDecoder.decode(""), this.checksum);
        values.put(StringDecoder.decode(""), Integer.valueOf(this.priority));
        values.put(StringDecoder.decode(""), Integer.valueOf(this.hits));
        values.put(StringDecoder.decode(""), this.url);
        values.put(StringDecoder.decode(""), this.domain);
        values.put(StringDecoder.decode(""), Integer.valueOf(this.kind));
        values.put(StringDecoder.decode(""), this.tag);
        values.put(StringDecoder.decode(""), this.label);
        return values;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
