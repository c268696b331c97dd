/*
 * Mutable holder of a gesture's position, deltas, ratio and two objects.
 */
package renvolix;

public final class GestureState {
   public float x;
   public float y;
   public Object first;
   public Object second;
   public float dx;
   public float dy;
   public float ratio;
}
