package renvolix;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustInstance;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.adjust.sdk.IRunActivityHandler;

public final class AdjustActivityRunnable implements IRunActivityHandler {
    public final int mode;
    public final AdjustThirdPartySharing sharing;

    public AdjustActivityRunnable(AdjustThirdPartySharing sharing, int mode) {
        this.mode = mode;
        this.sharing = sharing;
    }

    @Override
    public final void run(ActivityHandler handler) {
        switch (mode) {
            case 0:
                ActivityHandler.H(sharing, handler);break;
            default:
                AdjustInstance.b(sharing, handler);break;
        }
    }
}
