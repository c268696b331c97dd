/*
 * Implements ModuleLoader.VersionSource by forwarding both version queries straight to static
 * ModuleVersions methods, with no state or checks of its own.
 */
package renvolix;

import android.content.Context;

public final class ModuleLoaderDelegate implements ModuleLoader.VersionSource {
    @Override
    public final int remoteVersion(Context context, String name, boolean flag) {
        return ModuleVersions.queryRemoteVersion(context, name, flag);
    }

    @Override
    public final int localVersion(Context context, String name) {
        return ModuleVersions.queryLocalVersion(context, name);
    }
}
