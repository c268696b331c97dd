package renvolix;

import android.content.Context;

@Deprecated
public class SchemeLauncher {
    public static boolean isAllowedWithParams(Context context, String name, boolean flag, int i, int j) {
        return IntentHelper.launchPackage(context, name, flag, i, j);
    }

    public static boolean isAllowed(String name) {
        return IntentHelper.isDeepLink(name);
    }
}
