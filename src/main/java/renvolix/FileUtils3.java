package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 文件工具工具类
 */
public final class FileUtils3 {

    private static final String TAG = StringDecoder.decode("");

    /**
     * 计算文件或文件夹的总大小
     *
     * @param path 路径
     * @return float
     */
    public static final float sizeMb(String path) {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
        float sizeMb = (float) (sizeOf(new File(path)) / 1024.0 / 1024.0);
        return sizeMb;
    }

    /**
     * 计算文件夹的总大小
     *
     * @param file 文件
     * @return long 字节 B
     */
    public static final long sizeOf(File file) {
        Intrinsics.checkNotNullParameter(file, StringDecoder.decode(""));
        long length = 0;
        if (!file.exists()) {
            return length;
        }
        if (file.isFile()) {
            length += fileLength(file);
        }else {
            File[] files = file.listFiles();
            if (files != null) {
                for (File it : files) {
                    long size = 0;
                    if (it.isFile()) {
                        size = fileLength(it);
                    }else if (it.isDirectory()) {
                        size = sizeOf(it);
                    }
                    length += size;
                }
            }
        }
        return length;
    }

    /**
     * Pick the best file name matching the [density] from [entries].
     */
    public static final String pickByDensity(float density, List<String> entries) {
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        if (density > 1.55556f) {
            return findContaining(entries, StringDecoder.decode(""));
        } else if (density > 1.11111f) {
            return findContaining(entries, StringDecoder.decode(""));
        } else if (density > 0.88889f) {
            return findContaining(entries, StringDecoder.decode(""));
        } else if (density > 0.625f) {
            return findContaining(entries, StringDecoder.decode(""));
        }
        return findContaining(entries, StringDecoder.decode(""));
    }

    public static final String findContaining(List<String> entries, String token) {
        Intrinsics.checkNotNullParameter(entries, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(token, StringDecoder.decode(""));
        for (String it : entries) {
            // 任一条件匹配即返回该项
            if (StringsKt.contains(it, Intrinsics.stringPlus(token, StringDecoder.decode("")), false)
                    || StringsKt.contains(it, Intrinsics.stringPlus(token, StringDecoder.decode("")), false)
                    || StringsKt.contains(it, Intrinsics.stringPlus(token, StringDecoder.decode("")), false)
                    || StringsKt.startsWith(it, StringDecoder.decode(""), false)) {
                return it;
            }
        }
        return null;
    }

    /**
     * 递归删除文件或者文件夹
     */
    public static final void deleteRecursively(File file) {
        Intrinsics.checkNotNullParameter(file, StringDecoder.decode(""));
        file.getName();
        if (!file.exists()) {
            return;
        }
        File[] fileArray = file.listFiles();
        if (!(fileArray == null || fileArray.length < 1)) {
            for (File it: fileArray) {
                if (it.isFile()) {
                    it.delete();
                }else if (it.isDirectory()) {
                    deleteRecursively(it);
                }
            }
        }
        file.delete();
    }

    public static final synchronized void deletePath(String path) {
        if (path == null || path.length() == 0) {
            return;
        }
        deleteRecursively(new File(path));
    }

    private static final long fileLength(File file) {
        if (file.exists() && !file.isDirectory()) {
            return file.length();
        }
        return 0;
    }

    public static final List<String> listMatchingFiles(String dirPath) {
        if (dirPath == null || dirPath.length() == 0) {
            return null;
        }
        File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            return null;
        }
        ArrayList<String> result = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File it : files) {
                if (StringsKt.equals(FilesKt.getExtension(it), StringDecoder.decode(""), true)
                        || StringsKt.equals(FilesKt.getExtension(it), StringDecoder.decode(""), true)
                        || StringsKt.equals(FilesKt.getExtension(it), StringDecoder.decode(""), true)
                        || StringsKt.startsWith(it.getName(), StringDecoder.decode(""), false)) {
                    result.add(it.getAbsolutePath());
                }
            }
        }
        return result;
    }
}
