package renvolix;

/**
 * Combines four listener interfaces so one object can be registered for all of them.
 */
public interface StatusObserver extends PlaybackControl.RepeatModeListenerApi, Callback3, ResponseCallback, SessionEventListener {
}
