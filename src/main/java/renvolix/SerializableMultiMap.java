/*
 * Custom Java serialization for a map-backed multimap. writeObject writes the default fields, then
 * the transient keyIndex, then backingMap, and readObject must read them back in that same order.
 */
package renvolix;

import com.google.common.base.Supplier;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Map;

public final class SerializableMultiMap extends MapBackedMultimap {
    private static final long serialVersionUID = 0;
    public transient Supplier keyIndex;

    /**
     * Rebuilds totalSize as the sum of all value collection sizes; for example, values of sizes 2
     * and 3 give 5. An empty value collection calls StateChecks.fail and stops the count.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.keyIndex = (Supplier) objectInputStream.readObject();
        Map map = (Map) objectInputStream.readObject();
        this.backingMap = map;
        this.totalSize = 0;
        for (Collection<?> collection : (Collection<Collection<?>>) map.values()) {
            if (collection.isEmpty()) {
                StateChecks.fail();
                break;
            }
            this.totalSize += collection.size();
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(this.keyIndex);
        objectOutputStream.writeObject(this.backingMap);
    }
}
