/*
 * Builds, in its static initializer, a sorted map from charset names to the six standard JDK
 * charsets (ISO-8859-1, US-ASCII, the three UTF-16 forms and UTF-8), and sets DEFAULT_INDEX.
 */
package renvolix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.TreeMap;

public abstract class CharsetRegistry {
    /**
     * Set to 0 in the static block instead of inline, so it is not a compile-time constant.
     */
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // Keys compare ignoring case, so "utf-8" and "UTF-8" name the same entry.
        TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        Charset charset = StandardCharsets.ISO_8859_1;
        treeMap.put(charset.name(), charset);
        Charset charset2 = StandardCharsets.US_ASCII;
        treeMap.put(charset2.name(), charset2);
        Charset charset3 = StandardCharsets.UTF_16;
        treeMap.put(charset3.name(), charset3);
        Charset charset4 = StandardCharsets.UTF_16BE;
        treeMap.put(charset4.name(), charset4);
        Charset charset5 = StandardCharsets.UTF_16LE;
        treeMap.put(charset5.name(), charset5);
        Charset charset6 = StandardCharsets.UTF_8;
        treeMap.put(charset6.name(), charset6);
        // The read-only view is built but not kept.
        Collections.unmodifiableSortedMap(treeMap);
    }
}
