/*
 * Treats a descriptor as inline only when it reports isInline and is also one of the descriptors
 * listed in INLINE_TYPES.
 */
package renvolix;

import java.util.Set;

public abstract class InlineTypes {
   public static final Set INLINE_TYPES = ArrayUtils.toSet(new ElementDescriptor[]{UIntSerializer.descriptor, ULongSerializer.descriptor, ByteConstants.descriptor, UShortSerializer.descriptor});

   public static final boolean isInlineClass(ElementDescriptor type) {
      return type.isInline() && INLINE_TYPES.contains(type);
   }
}
