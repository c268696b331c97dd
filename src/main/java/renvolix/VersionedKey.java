/*
 * Mutable group, tag and version triple; buildKey joins them as group_tag_version, so ("feed", 3,
 * "top") gives "feed_top_3", with null fields printed as "null".
 */
package renvolix;

public final class VersionedKey {
    public String group;
    public String tag;
    public int version;

    public VersionedKey(String group, int version, String tag) {
        this.group = group;
        this.version = version;
        this.tag = tag;
    }

    public static String buildKey(VersionedKey key) {
        return key.group + "_" + key.tag + "_" + key.version;
    }

    public VersionedKey() {
    }
}
