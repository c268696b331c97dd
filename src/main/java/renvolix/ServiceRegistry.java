/*
 * A synchronized lookup over one entry list, queried two ways. getAssignableTypes casts entries to
 * ClassPair; findFor casts them to ClassEntry. An instance's list must therefore hold only the
 * kind its callers query, or the cast throws ClassCastException.
 */
package renvolix;

import java.util.ArrayList;

public final class ServiceRegistry {
    public final ArrayList entries;

    public final synchronized ArrayList getAssignableTypes(Class originClass, Class fatherClass) {
        ArrayList<Class> targetAssignableClasses = new ArrayList();
        // When originClass is already a fatherClass, the answer is just fatherClass and entries
        // are not read.
        if (fatherClass.isAssignableFrom(originClass)) {
            targetAssignableClasses.add(fatherClass);
            return targetAssignableClasses;
        } else {
            ArrayList entries = this.entries;
            int size = entries.size();

            for (int i = 0; i < size; ++i) {
                ClassPair pair = (ClassPair) entries.get(i);
                // Origin ArrayList, a pair (List, ArrayList) and father Collection match, adding
                // ArrayList.
                boolean matches = pair.source.isAssignableFrom(originClass) && fatherClass.isAssignableFrom(pair.target);
                // Duplicate targets are skipped, and the result keeps first-seen order.
                if (matches && !targetAssignableClasses.contains(pair.target)) {
                    targetAssignableClasses.add(pair.target);
                }
            }

            return targetAssignableClasses;
        }
    }

    public final synchronized SampleSelector findFor(Class type) {
        int n = entries.size();

        // The first assignable entry in list order wins, so earlier entries take priority over
        // broader later ones.
        for(int i = 0; i < n; ++i) {
            ClassEntry filenamePatternEntry = (ClassEntry) entries.get(i);
            if (filenamePatternEntry.type.isAssignableFrom(type)) {
                return filenamePatternEntry.item;
            }
        }

        return null;
    }

    /**
     * Every kind value yields the same empty list.
     */
    public ServiceRegistry(int kind) {
        switch (kind) {
            case 1:
                entries = new ArrayList();
                return;
            case 2:
                entries = new ArrayList();
                return;
            default:
                entries = new ArrayList();
        }
    }
}
