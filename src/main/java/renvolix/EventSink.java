package renvolix;

import android.os.Bundle;

/**
 * Takes one coded event with its extras (PushManager's sink hands them on to the app's event
 * channel).
 */
public interface EventSink {
    void onEvent(int event, Bundle bundle);
}
