/*
 * The two horizontal sides a swipe can go toward: left or right.
 */
package renvolix;

public enum SwipeSide {
   LEFT,
   RIGHT;
}
