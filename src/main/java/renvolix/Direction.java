/*
 * Four movement directions, two horizontal and two vertical.
 */
package renvolix;

public enum Direction {
  leftToRight,
  rightToLeft,
  topToBottom,
  bottomToTop;
}
