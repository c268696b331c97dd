/*
 * A plain mutable holder of two boolean flags and an int level, with no behavior of its own.
 */
package renvolix;

public final class ToggleState2 {
   public boolean enabled;
   public boolean visible;
   public int level;
}
