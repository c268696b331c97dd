package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import com.garrilia.story.android.StringDecoder;

public class StorageUtils {
    public static final String DIRECTORY_NAME = StringDecoder.decode("");
    public static final String FILE_NAME = StringDecoder.decode("");
    public static final String ENTRY_NAME = StringDecoder.decode("");

    private static final String TAG = StringDecoder.decode("");


    public static int ensureDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return -1;
        }

        final File dir = new File(path);
        if (dir.exists()) {
            Log.w(TAG, StringDecoder.decode(""));
            return 1;
        }

        if (dir.mkdirs()) {
            Log.d(TAG, StringDecoder.decode(""));
            return 0;
        }

        Log.e(TAG, StringDecoder.decode(""));
        return -1;
    }

    public static String getFilesDirPath(Context context) {
        if (context == null)
            return null;
        final String path = context.getFilesDir().getAbsolutePath() + File.separator + DIRECTORY_NAME;
        ensureDirectory(path);
        return path;
    }

    public static String findCachedFile(Context context) {
        if (context == null)
            return null;
        String path = getFilesDirPath(context);
        File fileDir = new File(path);
        if (fileDir.isDirectory()) {
            File[] files = fileDir.listFiles();
            if (files == null)
                return null;
            for (File file : files) {
                if (ENTRY_NAME.equals(file.getName())) {
                    return file.getAbsolutePath();
                }
            }
        }

        final File fileInFilesDir = new File(path, FILE_NAME);
        if (fileInFilesDir.exists())
            return fileInFilesDir.getAbsolutePath();

        return null;
    }
}
