package renvolix;

import android.content.ContentValues;

import java.util.Set;

public final class ProfileRecord {

    public final String name;

    public final String category;

    public final String value;

    public Set<String> configs;

    public long timestamp;

    public boolean enabled;

    public boolean active;

    public final byte type;

    public ProfileRecord(String str, String str2, String str3, Set<String> set, long j, boolean z, boolean z2, byte b) {
        this.name = str;
        this.category = str2;
        this.value = str3;
        this.configs = set;
        this.timestamp = j;
        this.enabled = z;
        this.active = z2;
        this.type = b;
    }

    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("", this.name);
        contentValues.put("", this.category);
        contentValues.put("", this.value);
        contentValues.put("", Long.valueOf(this.timestamp));
        contentValues.put("", Integer.valueOf(this.active ? 1 : 0));
        contentValues.put("cfg", ListUtils.joinToString(this.configs, ",", null, null, null, 62));
        return contentValues;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ProfileRecord) {
            ProfileRecord other = (ProfileRecord) obj;
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.name, other.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.category, other.category) && kotlin.jvm.internal.Intrinsics.areEqual(this.value, other.value)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.name);
        stringBuilder.append('_');
        stringBuilder.append(this.category);
        stringBuilder.append('_');
        stringBuilder.append(this.value);
        return stringBuilder.toString().hashCode();
    }
}
