package cloud;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Base64;

import com.garrilia.story.android.StringDecoder;

import renvolix.ListUtils;

import java.util.List;
import java.util.ListIterator;

/**
 * ID 列表条目。
 * <p>
 * 保存一组以分隔符拼接的整型 ID，可由 {@link EntryTable2} 或 {@link Group} 构造，
 * 提供转换为 {@link ContentValues} 或 int[] 的方法；键写入数据库前经 {@link Codec} 编码。
 */
public final class IdListEntry {
    private static String defaultKey;
    public static final Codec codec;
    public final String key;
    public int type;
    public int rank;
    public long timestamp;
    public String idList;
    public long lastUsed;

    static {
        defaultKey = StringDecoder.decode("");
        codec = new Codec((byte) 0);
        defaultKey = StringDecoder.decode("");
    }

    public IdListEntry(EntryTable2 relation) {
        this.key = relation.getKey();
        this.type = relation.getId();
        this.rank = relation.getKind();
        this.timestamp = relation.getTimestamp();
        int end = relation.getCount();
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < end; i++) {
            if (value.length() > 0) {
                value.append(StringDecoder.decode(""));
            }
            value.append(relation.getValueAt(i));
        }
        this.idList = value.toString();
    }

    public IdListEntry(Group item) {
        this.key = defaultKey;
        this.type = 0;
        this.rank = 0;
        this.timestamp = 0L;
        this.idList = item.getName();
    }

    public IdListEntry(String relationKey) {
        this.key = relationKey;
        this.idList = "";
    }

    public IdListEntry(String key, int type, String idList, long timeModified, int rank) {
        this.key = key;
        this.type = type;
        this.idList = idList;
        this.lastUsed = timeModified;
        this.rank = rank;
    }

    public static final String getFallbackKey() {
        return defaultKey;
    }

    public final ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), Codec.encode(this.key));
        cv.put(StringDecoder.decode(""), Integer.valueOf(this.type));
        cv.put(StringDecoder.decode(""), this.idList);
        cv.put(StringDecoder.decode(""), Long.valueOf(this.lastUsed));
        cv.put(StringDecoder.decode(""), Integer.valueOf(this.rank));
        return cv;
    }

    public final int[] toIntArray() {
        if (TextUtils.isEmpty(this.idList)) {
            return null;
        }
        int[] ret;
        List it = new kotlin.text.Regex(StringDecoder.decode("")).split(this.idList, 0);
        String[] array = null;
        // 去掉末尾的空串后再解析
        if (!it.isEmpty()) {
            ListIterator iterator = it.listIterator(it.size());
            while (true) {
                if (!iterator.hasPrevious()) {
                    break;
                }
                if (((String) iterator.previous()).length() != 0) {
                    array = (String[]) ListUtils.take((Iterable) it, iterator.nextIndex() + 1).toArray(new String[0]);
                    break;
                }
            }
        } else {
            array = null;
        }
        if (array == null) {
            array = new String[0];
        }
        String[] stringArr = array;
        ret = new int[stringArr.length];
        int i = 0;
        for (String it2 : stringArr) {
            ret[i] = Integer.parseInt(it2);
            i++;
        }
        return ret;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    /**
     * 键的编码：按字节异或 0x23 后再做 Base64。
     */
    public static final class Codec {
        private Codec() {
        }

        public Codec(byte b) {
            this();
        }

        public static String encode(String key) {
            return Base64.encodeToString(xorBytes(key.getBytes(kotlin.text.Charsets.UTF_8)), 0);
        }

        private static byte[] xorBytes(byte[] data) {
            int end = data.length;
            for (int offset = 0; offset < end; offset++) {
                data[offset] = (byte) (data[offset] ^ 35);
            }
            return data;
        }

        public static String decode(String cipherText) {
            return new String(xorBytes(Base64.decode(cipherText, 0)), kotlin.text.Charsets.UTF_8);
        }
    }
}
