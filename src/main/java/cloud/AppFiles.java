package cloud;

import android.content.Context;

import com.garrilia.story.base.utils.ZennovikFileUtilKt;


import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class AppFiles {
    public static final AppFiles instance = new AppFiles();

    private AppFiles() {
    }

    public static File getFilesDir(Context ctx) {
        return ctx.getFilesDir();
    }

    public static File findFile(Context ctx, String fileName) {
        File file = new File(ctx.getFilesDir(), fileName);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    public static void deleteFiles(Context ctx, List<CacheEntry2> items) {
        for (CacheEntry2 item : items) {
            File file = findFile(ctx, item.fileName);
            if (file != null) {
                ZennovikFileUtilKt.deleteFile(file);
            }
        }
    }

    // Prefers a copy in the files directory and falls back to the bundled asset.
    public static InputStream openStream(Context ctx, String fileName) {
        try {
            InputStream open;
            File file = findFile(ctx, fileName);
            if (file != null) {
                return new FileInputStream(file);
            }
            try {
                open = ctx.getAssets().open(fileName);
            } catch (IOException ignored) {
                open = null;
            }
            return open;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
