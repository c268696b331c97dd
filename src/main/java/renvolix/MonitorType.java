/*
 * Three monitoring categories as plain constants with no attached data or behaviour.
 */
package renvolix;

public enum MonitorType {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
