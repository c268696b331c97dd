/*
 * Holds one shared TaskDispatcher, kind 3, whose target is a new empty Bundle.
 */
package renvolix;

import android.os.Bundle;

public abstract class EmptyHolder {

    public static final TaskDispatcher EMPTY;

    static {
        TaskDispatcher temp = new TaskDispatcher(3);
        temp.target = new Bundle();
        EMPTY = temp;
    }
}
