// CommonUtils5's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's CommonUtils5.java, with the lines that enclose them; the fields and constructors that
// they read are CommonUtils5's, which keeps its other roles. Left out of the build.
package renvolix;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Map;

public abstract class CommonUtils5LeftOut {
    /**
     * The stream layout is the map size, then for each entry its key, its value count and its
     * values. A reader has to consume them in exactly this order.
     */
    public static void writeMultimap(SortedMultimapBase s, ObjectOutputStream stream) throws IOException {
        BackingMap backingMap = s.backingMap;
        stream.writeInt(backingMap.size);
        ReadOnlyIterator positionIterator = ((EntrySetView) backingMap.entrySet()).entryIterator();
        while (true) {
            EntryIterator iterator = (EntryIterator) positionIterator;
            if (!iterator.hasNext()) {
                return;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            stream.writeObject(entry.getKey());
            stream.writeInt(((Collection) entry.getValue()).size());
            for (Object value : (Collection) entry.getValue()) {
                stream.writeObject(value);
            }
        }
    }

}
