/*
 * Holds one shared AdReporter, created when the class loads with the argument 23.
 */
package renvolix;

public final class Defaults {
    public static final AdReporter defaultLimiter = new AdReporter(23);
}
