/*
 * Registers named elements in parallel lists, where position i in names, handlers, values and
 * flags describes the same element. register checks nameSet before appending, so duplicates are
 * rejected and the lists keep equal length in registration order. Each new entry starts with the
 * shared empty value and the flag false.
 */
package renvolix;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class NamedRegistry {
    public List pending;
    public final ArrayList names;
    public final HashSet nameSet;
    public final ArrayList handlers;
    public final ArrayList values;
    public final ArrayList flags;

    public NamedRegistry(String name) {
        this.pending = EmptyCollections.EMPTY;
        ArrayList arrayList = new ArrayList();
        this.names = arrayList;
        HashSet hashSet = new HashSet();
        this.nameSet = hashSet;
        ArrayList arrayList2 = new ArrayList();
        this.handlers = arrayList2;
        ArrayList arrayList3 = new ArrayList();
        this.values = arrayList3;
        ArrayList arrayList4 = new ArrayList();
        this.flags = arrayList4;
    }

    public static void register(NamedRegistry registry, String name, ElementDescriptor metadata) {
        if (registry.nameSet.add(name)) {
            registry.names.add(name);
            registry.handlers.add(metadata);
            registry.values.add(EmptyCollections.EMPTY);
            registry.flags.add(false);
        } else {
            // A duplicate name goes to the throw helper, and nothing is appended.
            ThrowHelper3.throwIllegalArgumentValue("Element with name '" + name + "' is already registered");
        }
    }
}
