/*
 * Produces one constant string at class initialization by running StringDecoder.decode over an
 * embedded byte array; the result is stored in the final field encoded and shared by every reader.
 */
package renvolix;

import com.garrilia.story.android.StringDecoder;

public abstract class EncodedStrings {
   /**
    * Assigned exactly once in the static block, so it is set before any access.
    */
   public static final String encoded;

   static {
      byte[] bytes = new byte[]{-73, 34, -58, -10, 118, 34, -93, 2, -73, 34, -122, 86, 22, 39, 71, 34, -93, 2, 35, -62, 34, 7, 39, -10, 54, 86, 55, 55, 34, -93, 2, 35, -62, 34, 55, 71, 22, 39, 71, 87, 7, 34, -93, 2, 35, -62, 34, 22, 54, 71, -11, -10, 7, 86, -26, 34, -93, 2, 35, -62, 34, -42, 22, -106, -26, 34, -93, 2, 51, -62, 34, 54, 39, 22, 55, -122, 34, -93, 2, 19, -41, -62, 34, 39, 86, 23, 34, -93, 2, -73, 34, 22, 71, 71, 39, 34, -93, 2, 35, -62, 34, 102, -106, -58, 86, 34, -93, 2, 35, -62, 34, 38, -106, -89, 34, -93, 2, 35, -62, 34, 71, 22, 118, 34, -93, 2, 35, -41, -41};
      // The byte table is passed unchanged to StringDecoder.decode.
      encoded = StringDecoder.decode(bytes);
   }
}
