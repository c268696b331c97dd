/*
 * Listener with no members that only implements the GMS callback marker interface.
 */
package renvolix;

public final class NoOpCallback implements GmsCallbacks.ListenerMarker {}
