/*
 * Names an element descriptor's array type by adding "Array" to its fully qualified name.
 */
package renvolix;

public final class ArrayTypeName extends Field2 {
  public final String arrayName;

  public ArrayTypeName(ElementDescriptor origin) {
    super(origin);
    // Computed once: "a.b.Item" becomes "a.b.ItemArray".
    arrayName = origin.getFqName() + "Array";
  }

  @Override
  public final String getTypeName() {
    return arrayName;
  }
}
