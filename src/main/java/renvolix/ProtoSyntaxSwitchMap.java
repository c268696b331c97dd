/*
 * Maps protobuf syntax ordinals to switch case numbers: PROTO3 gets case 1, others 0, and a
 * missing constant is skipped.
 */
package renvolix;

import com.google.protobuf.ProtoSyntax;

public abstract class ProtoSyntaxSwitchMap {
   public static final int[] $SwitchMap$com$google$protobuf$ProtoSyntax = new int[ProtoSyntax.values().length];

   static {
      try {
         $SwitchMap$com$google$protobuf$ProtoSyntax[ProtoSyntax.PROTO3.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
   }
}
