/*
 * Callback that receives a named event together with a map of values.
 */
package renvolix;

import java.util.Map;

public interface EventTracker {

    void track(final String name, final Map values);
}
