package renvolix;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the adoto SDK's event tracker (EventManager's, made by its start): it keeps each
 * event that it is handed, in order.
 */
public final class StateReceiver {
    public final List<String> events = new ArrayList<>();

    public synchronized void dispatch(String event) {
        events.add(event);
    }
}
