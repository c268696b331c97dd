package renvolix;

/**
 * The base of a descriptor that is named after another one (ArrayTypeName, an element type's
 * array): it keeps the origin and gives its own type name.
 */
public abstract class Field2 {
    public final ElementDescriptor origin;

    public Field2(ElementDescriptor origin) {
        this.origin = origin;
    }

    public abstract String getTypeName();
}
