package cloud;

import android.database.Cursor;

import com.garrilia.story.android.StringDecoder;

/**
 * 记录表中的一行。
 * <p>
 * 可由数据库游标或 {@link ItemTable} 构造；由后者构造时记录当前时间戳。
 */
public final class CacheRecord {
    public String cacheKey;
    public String mimeType;
    public String etag;
    public String lastModified;
    public String filePath;
    public int statusCode;
    public int version;
    public String host;
    public String referer;
    public String userAgent;
    public String cookie;
    public String encoding;
    public long timestamp;
    public int flags;
    public String pageTitle;
    public String pageUrl;
    public String pageHash;
    public String pageTag;
    public String pageNote;
    public String pageType;

    public CacheRecord(Cursor c) {
        cacheKey = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        mimeType = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        statusCode = c.getInt(c.getColumnIndex(StringDecoder.decode("")));
        etag = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        lastModified = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        version = c.getInt(c.getColumnIndex(StringDecoder.decode("")));
        filePath = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        host = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        referer = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        userAgent = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        cookie = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        encoding = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        flags = c.getInt(c.getColumnIndex(StringDecoder.decode("")));
        timestamp = c.getLong(c.getColumnIndex(StringDecoder.decode("")));
        pageTitle = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        pageUrl = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        pageHash = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        pageTag = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        pageNote = c.getString(c.getColumnIndex(StringDecoder.decode("")));
        pageType = c.getString(c.getColumnIndex(StringDecoder.decode("")));
    }

    public CacheRecord(ItemTable item) {
        cacheKey = item.getName();
        statusCode = item.getCount();
        mimeType = item.getPath();
        etag = item.getType();
        lastModified = item.getLabel();
        version = item.getSize();
        filePath = item.getHash();
        host = item.getOwner();
        referer = item.getUrl();
        userAgent = item.getMime();
        cookie = item.getEtag();
        encoding = item.getDetail();
        pageType = item.getSource();
        pageTitle = item.getTag();
        pageUrl = item.getNote();
        pageHash = item.getExtra();
        pageTag = item.getKey();
        pageNote = item.getValue();
        flags = item.getRevision();
        timestamp = System.currentTimeMillis();
    }
}
