package cloud;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.garrilia.story.android.StringDecoder;
import kotlin.text.Charsets;

public final class CacheEntry {
    public static final XorCodec codec = new XorCodec((byte) 0);
    public int version;
    private long timestamp;
    public String name = "";
    public String value = "";
    public String key = "";

    public CacheEntry(SmallRecord prop, String key, long timestamp2) {
        this.name = prop.getName();
        this.value = prop.getLabel();
        this.version = prop.getFlag();
        this.timestamp = timestamp2;
        this.key = key;
    }

    public CacheEntry(ImportLine importLine, String key, long timestamp2) {
        this.name = importLine.getName() + key;
        this.value = String.valueOf(importLine.getValue());
        this.version = 0;
        this.timestamp = timestamp2;
        this.key = key;
    }

    public final ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode("Gw=="), this.name);
        cv.put(StringDecoder.decode("Bg=="), XorCodec.xor(this.value.getBytes(Charsets.UTF_8)));
        cv.put(StringDecoder.decode("EQ=="), Integer.valueOf(this.version));
        cv.put(StringDecoder.decode("BQY="), Long.valueOf(this.timestamp));
        cv.put(StringDecoder.decode("HS0H"), IdListEntry.Codec.encode(this.key));
        return cv;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    /** One property of a config group as the config process sends it in a batch (SyncReceiver). */
    public static final class PropertyValue implements java.io.Serializable {
        public String propertyName;
        public String propertyValue;
    }

    public static final class XorCodec {
        private XorCodec() {
        }

        public XorCodec(byte marker) {
            this();
        }

        // XORs every byte with 0x78 in place and returns the same array.
        public static byte[] xor(byte[] bytes) {
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                bytes[i] ^= 0x78;
            }
            return bytes;
        }

        public static String decode(byte[] bytes) {
            return new String(xor(bytes), Charsets.UTF_8);
        }
    }

    public static final class StringPair implements Parcelable {
        public static final PairCreator CREATOR = new PairCreator((byte) 0);
        public final String first;
        public final String second;

        public StringPair(String first2, String second2) {
            this.first = first2;
            this.second = second2;
        }

        public StringPair(Parcel parcel) {
            this.first = parcel.readString();
            this.second = parcel.readString();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.first);
            parcel.writeString(this.second);
        }

        public static final class PairCreator implements Parcelable.Creator {
            private PairCreator() {
            }

            public PairCreator(byte marker) {
                this();
            }

            @Override // android.os.Parcelable.Creator
            public final Object createFromParcel(Parcel parcel) {
                return new StringPair(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int i) {
                return new StringPair[i];
            }
        }
    }
}
