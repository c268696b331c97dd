package renvolix;

import android.content.Context;

@Deprecated
public class IdentityFacade {
    public static final String fetchIdentity(Context context) {
        return CarrierInfo.getSimOperatorName(context);
    }
}
