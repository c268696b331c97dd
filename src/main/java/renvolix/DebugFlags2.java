/*
 * Holds one shared instance and a global debug switch that starts off.
 */
package renvolix;

public final class DebugFlags2 {

    public static final DebugFlags2 INSTANCE = new DebugFlags2();

    public static boolean enabled = false;
}
