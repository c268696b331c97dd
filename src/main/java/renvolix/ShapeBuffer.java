/*
 * Allocates a flat float array sized by the product of a shape's dimensions, and keeps the shape
 * and that size.
 */
package renvolix;

public final class ShapeBuffer {
   public int[] shape;
   public float[] data;
   public int size;

   public ShapeBuffer(int[] shape) {
      this.shape = shape;
      // An empty shape is rejected through LogUtil before any allocation.
      if (shape.length == 0) {
         LogUtil.throwException("Empty array can't be reduced.");
         throw null;
      }

      // Multiply all dimensions together to get the element count.
      int product = shape[0];
      int lastIndex = shape.length - 1;
      if (1 <= lastIndex) {
         int index = 1;

         while(true) {
            product *= shape[index];
            if (index == lastIndex) {
               break;
            }

            ++index;
         }
      }

      // A shape of {2, 3, 4} gives 24 floats; any zero dimension gives an empty array.
      this.size = product;
      this.data = new float[product];
   }
}
