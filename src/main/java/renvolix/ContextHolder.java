package renvolix;

import android.content.Context;

/**
 * A class that exposes an immutable Context reference.
 */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    /**
     * Does nothing here; subclasses can override it to free what they hold.
     */
    public void release() {

    }
}
