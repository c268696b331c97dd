/*
 * An OkHttp Dns type with a shared DEFAULT instance built as MultiTypeHelper(16).
 */
package renvolix;

import java.util.List;

public interface LookupService extends okhttp3.Dns {
    public static final LookupService DEFAULT = new MultiTypeHelper(16);

    List lookup(String str);
}
