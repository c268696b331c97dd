/*
 * Callback receiving an int, a string and a list as one result.
 */
package renvolix;

import java.util.List;

public interface TaskListener {
    void onResult(int i, String str, List list);
}
