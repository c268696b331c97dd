/*
 * Declares read accessors for an element: a qualified name, a kind, indexed names, nested
 * descriptors, annotation lists, name lookup and flags.
 */
package renvolix;

import java.util.List;

public interface ElementDescriptor {
    String getFqName();
    PresetBase getKind();
    int getParameterCount();
    ElementDescriptor getSupertypeAt(int i);
    String getNameAt(int i);
    List getAnnotations();
    List getAnnotationsAt(int i);
    int indexOfName(String str);
    boolean hasFlag(int i);
    boolean isInline();
    boolean isNullable();
}
