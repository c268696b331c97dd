/*
 * Callback receiving an event bundle with its source, name and timestamp.
 */
package renvolix;

import android.os.Bundle;

public interface EventLogger2 {
   void logEvent(Bundle bundle, String source, String name, long timestamp);
}
