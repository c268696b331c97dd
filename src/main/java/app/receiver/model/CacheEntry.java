package app.receiver.model;

import com.garrilia.story.android.StringDecoder;

public class CacheEntry {
    public String label = null;
    public int code;
    public long expiresAt;

    public CacheEntry(String label, int code) {
        this.label = label;
        this.code = code;
        this.expiresAt = System.currentTimeMillis() + 86400000L;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + label + "'" + StringDecoder.decode("") + code + StringDecoder.decode("") + expiresAt + "}";
    }
}
