package renvolix;

import java.util.Map;

/**
 * The library versions that the install report sends, built once by TaskHandler from DependencyInfo.map,
 * names and versions in their key-safe form.
 */
public final class MetaHolder {
    public static volatile Map<String, String> libVersions;

    /** Letters, digits and '_' stay; every other character becomes '_' (null reads as ""). */
    public static String convert(String text) {
        return text == null ? "" : text.replaceAll("[^A-Za-z0-9_]", "_");
    }
}
