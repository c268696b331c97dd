package renvolix;

import android.content.Context;

import java.io.File;

/**
 * The editor's storage folders: the folder of its downloaded and custom assets by asset type (EffectManager's
 * categories; -1 the root, where the custom stickers' list is kept), and the app's external folders by name.
 */
public final class StorageDirs {
    public static final StorageDirs instance = new StorageDirs();

    private StorageDirs() {
    }

    /** The asset folder of that type (-1: the assets' root), made when missing. */
    public static String getPath(int type) {
        File dir = type < 0 ? EffectManager.getCategoryDir(0).getParentFile() : EffectManager.getCategoryDir(type);
        dir.mkdirs();
        return dir.getPath();
    }

    /** The app's external folder of that name (StorageType's), null without external storage. */
    public String getDir(Context context, String name) {
        return StorageType.instance.getExternalDir(context, name);
    }
}
