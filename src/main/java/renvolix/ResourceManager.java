package renvolix;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The resources that the story maker's effects use from the app's storage (IntellectPresenter's cartoon
 * model): a resource is found by its type and name in that type's folder of the app's external files, a
 * found one is taken in use by load, and release (after an export, ExportCompleteCoroutine) lets go of
 * every one in use.
 */
public final class ResourceManager {
    public static final ResourceManager instance = new ResourceManager();
    private final Set<String> loaded = new LinkedHashSet<>();

    public static ResourceManager getInstance() {
        return instance;
    }

    /** The resource's file when the app holds it, else null. */
    public String findPath(ResourceTypes type, String name) {
        Context context = CookieBuilder.context;
        String folder = context == null ? null : StorageType.TYPE_TWO.getExternalDir(context, type.folder);
        if (folder == null) {
            return null;
        }
        File file = new File(folder, name);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    public static void load(String path) {
        synchronized (instance.loaded) {
            instance.loaded.add(path);
        }
    }

    public void release() {
        synchronized (loaded) {
            loaded.clear();
        }
    }
}
