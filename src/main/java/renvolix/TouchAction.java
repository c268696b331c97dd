/*
 * Three-value enum naming touch phases: enter, move and exit.
 */
package renvolix;

public enum TouchAction {
   enter,
   move,
   exit
}
