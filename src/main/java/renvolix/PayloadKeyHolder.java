/*
 * Holds one shared static SparseArray that maps key 0 to "_all".
 */
package renvolix;

import android.util.SparseArray;

abstract public class PayloadKeyHolder {

    public final static SparseArray payloadKeys;

    static {
        payloadKeys = new SparseArray<String>(1);
        payloadKeys.put(0, "_all");
    }
}
