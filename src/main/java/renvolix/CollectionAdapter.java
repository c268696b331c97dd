/*
 * Serializes a collection field whose concrete class is chosen by the type code: 0 gives
 * ArrayList, 1 gives HashSet, and any other code gives LinkedHashSet. Decoding calls builder for
 * an empty collection, then setElement for each element, then toResult to hand it back. Encoding
 * uses collectionSize and collectionIterator, which accept any Collection. The constructor wraps
 * the element serializer's descriptor in a CollectionDescriptor whose kind code is remapped from
 * the type code.
 */
package renvolix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

public final class CollectionAdapter extends FieldSerializer {
    public final Field2 descriptor;
    public final int type;

    public CollectionAdapter(TypedStream serializer, int type) {
        super(serializer);
        this.type = type;
        // getClass is used only to fail early with a NullPointerException on a null serializer.
        serializer.getClass();
        // The type code is remapped: 0 becomes 1, 1 becomes 2, 2 becomes 3, and any other value,
        // such as 5, becomes 1.
        this.descriptor = new CollectionDescriptor(Objects.requireNonNull(serializer.getDescriptor()), type == 1 ? 2 : type == 2 ? 3 : 1);
    }

    @Override // renvolix.FieldSerializer
    public final Object builder() {
        int kind = this.type;
        if (kind == 0) {
            return new ArrayList();
        }
        // Codes other than 0 and 1 get a LinkedHashSet, which keeps insertion order.
        return kind != 1 ? new LinkedHashSet() : new HashSet();
    }

    @Override // renvolix.FieldSerializer
    public final int builderSize(Object obj) {
        int size;
        int kind = this.type;
        if (kind == 0) {
            ArrayList arrayList = (ArrayList) obj;
            arrayList.getClass();
            size = arrayList.size();
        } else if (kind != 1) {
            LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
            linkedHashSet.getClass();
            size = linkedHashSet.size();
        } else {
            HashSet hashSet = (HashSet) obj;
            hashSet.getClass();
            size = hashSet.size();
        }
        return size;
    }

    @Override // renvolix.FieldSerializer
    public final Iterator collectionIterator(Object obj) {
        Collection collection = (Collection) obj;
        collection.getClass();
        return collection.iterator();
    }

    @Override // renvolix.FieldSerializer
    public final int collectionSize(Object obj) {
        Collection collection = (Collection) obj;
        collection.getClass();
        return collection.size();
    }

    @Override // renvolix.FieldSerializer
    public final Object toBuilder(Object obj) {
        int kind = this.type;
        if (kind == 0) {
            throw null;
        }
        if (kind == 1) {
            throw null;
        }
        throw null;
    }

    @Override // renvolix.FieldSerializer
    public final ElementDescriptor getDescriptor() {
        int kind = this.type;
        if (kind == 0) {
            return (CollectionDescriptor) this.descriptor;
        }
        return kind != 1 ? (CollectionDescriptor) this.descriptor : (CollectionDescriptor) this.descriptor;
    }

    @Override // renvolix.FieldSerializer
    public final Object toResult(Object obj) {
        int kind = this.type;
        if (kind != 0) {
            if (kind != 1) {
                LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
                linkedHashSet.getClass();
                return linkedHashSet;
            }
            HashSet hashSet = (HashSet) obj;
            hashSet.getClass();
            return hashSet;
        }
        ArrayList arrayList = (ArrayList) obj;
        arrayList.getClass();
        return arrayList;
    }

    @Override // renvolix.FieldSerializer
    public final void setElement(int index, Object obj, Object element) {
        int kind = this.type;
        if (kind == 0) {
            ArrayList arrayList = (ArrayList) obj;
            arrayList.getClass();
            // A list inserts at the index and shifts later elements, so the index must be between
            // 0 and size. Sets ignore the index and drop duplicates.
            arrayList.add(index, element);
        } else if (kind != 1) {
            LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
            linkedHashSet.getClass();
            linkedHashSet.add(element);
        } else {
            HashSet hashSet = (HashSet) obj;
            hashSet.getClass();
            hashSet.add(element);
        }
    }
}
