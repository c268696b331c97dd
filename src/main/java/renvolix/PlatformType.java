/*
 * Two constants whose ordinals follow declaration order, with UNKNOWN first.
 */
package renvolix;

public enum PlatformType {
    UNKNOWN, ANDROID_FIREBASE
}
