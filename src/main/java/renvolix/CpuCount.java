/*
 * Holds the processor count, read once when the class initializes.
 */
package renvolix;

public abstract class CpuCount {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}
