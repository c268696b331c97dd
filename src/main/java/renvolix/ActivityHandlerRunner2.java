/*
 * Holds a fixed mode and flag and, when run with an activity handler, forwards both to one of two
 * static calls chosen by the mode.
 */
package renvolix;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustInstance;
import com.adjust.sdk.IRunActivityHandler;

public final class ActivityHandlerRunner2
implements IRunActivityHandler {

    public final int mode;

    public final boolean enabled;

    public ActivityHandlerRunner2(boolean enabled, int mode) {
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final void run(ActivityHandler activityHandler) {
        switch (mode) {
            case 0 -> ActivityHandler.L(this.enabled, activityHandler);
            // Any mode other than 0, negatives included, lands here.
            default -> AdjustInstance.a(this.enabled, activityHandler);
        }
    }
}
