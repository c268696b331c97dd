/*
 * Describes a primitive serializable type by its serial name and kind, with no elements.
 * getParameterCount returns 0, annotations are an empty list, and the type is neither nullable nor
 * inline. Every method taking an element index or name throws IllegalStateException whatever the
 * argument.
 */
package renvolix;

import java.util.List;

public final class PrimitiveDescriptor implements ElementDescriptor {
   public final String serialName;
   public final PresetStyle kind;

   public PrimitiveDescriptor(String serialName, PresetStyle kind) {
      this.serialName = serialName;
      this.kind = kind;
   }

   @Override
   public List getAnnotationsAt(int index) {
      throw new IllegalStateException("Primitive descriptor does not have elements".toString());
   }

   @Override
   public List getAnnotations() {
      return EmptyCollections.EMPTY_LIST;
   }

   @Override
   public int indexOfName(String name) {
      throw new IllegalStateException("Primitive descriptor does not have elements".toString());
   }

   @Override
   public String getFqName() {
      return this.serialName;
   }

   /**
    * Because the count is 0, code that loops up to getParameterCount never reaches the throwing
    * element methods.
    */
   @Override
   public int getParameterCount() {
      return 0;
   }

   @Override
   public String getNameAt(int index) {
      throw new IllegalStateException("Primitive descriptor does not have elements".toString());
   }

   @Override
   public boolean isInline() {
      return false;
   }

   @Override
   public ElementKind getKind() {
      return this.kind;
   }

   @Override
   public String toString() {
      // The string serializer's descriptor prints as "PrimitiveDescriptor(kotlin.String)".
      return "PrimitiveDescriptor(" + this.serialName + ')';
   }

   @Override
   public ElementDescriptor getSupertypeAt(int index) {
      throw new IllegalStateException("Primitive descriptor does not have elements".toString());
   }

   @Override
   public boolean isNullable() {
      return false;
   }

   @Override
   public boolean hasFlag(int index) {
      throw new IllegalStateException("Primitive descriptor does not have elements".toString());
   }
}
