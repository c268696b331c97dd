package app;

/**
 * The ad that an AdEventListener's load events name. The app's ad managers report their events without
 * one (AdEventListener2), so these events pass null.
 */
public final class AdInfo {
}
