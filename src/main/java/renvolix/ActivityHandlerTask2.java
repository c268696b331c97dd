/*
 * Holds a string and a kind so that an ActivityHandler task can run later: kind 0 passes the
 * string to ActivityHandler.V, and any other kind passes it to ActivityHandler.O.
 */
package renvolix;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.IRunActivityHandler;

public final class ActivityHandlerTask2 implements IRunActivityHandler {
    public final int kind;
    public final String value;

    public ActivityHandlerTask2(String str,int i) {
        kind = i;
        value = str;
    }

    @Override
    public final void run(ActivityHandler activityHandler) {
        switch(kind){
            case 0:
                ActivityHandler.V(this.value, activityHandler);
                break;
            default:
                ActivityHandler.O(this.value, activityHandler);
        }
    }
}
