/*
 * Migrates story folders kept on external storage into the my_story table of a SQLite database.
 * Both methods resolve the same ".my_story" directory through StorageType.TYPE_TWO and the shared
 * AppHolder context. hasStoryData reports whether a migration would find anything, and
 * initMyStoryData, given an open database, inserts the rows. Logging in both runs only when DEBUG
 * is set.
 */
package renvolix;

import android.util.Log;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.zennovik.data.StoryMediaFile;
import com.garrilia.story.zennovik.util.StoryUtil;

import java.io.File;
import java.util.List;

public abstract class MigrationUtil {
    /**
     * Copied once from AppConfig when the class loads; it gates every log call here.
     */
    public static final boolean DEBUG = AppConfig.DEBUG;

    // Returns true if any story folder under ".my_story" contains a config.json
    public static boolean hasStoryData() {
        // A null or empty directory path, a missing root, a null or empty listing, or no matching
        // subfolder all give false.
        String externalDir = StorageType.TYPE_TWO.getExternalDir(AppHolder.instance.context, ".my_story");
        if (externalDir != null && externalDir.length() != 0) {
            File file = new File(externalDir);
            if (DEBUG) {
                Log.d("MigrationUtil", "hasStoryData templateRootPath:" + externalDir);
                TextHelper.logBool("hasStoryData rootFile exists:", "MigrationUtil", file.exists());
            }
            if (externalDir.length() != 0 && file.exists()) {
                File[] listFiles = file.listFiles();
                if (DEBUG) {
                    Log.d("MigrationUtil", "hasStoryData files.size:" + (listFiles != null ? Integer.valueOf(listFiles.length) : null));
                }
                if (listFiles != null && listFiles.length != 0) {
                    // Returns at the first subdirectory that holds config.json; plain files at the
                    // root are ignored.
                    for (File file2 : listFiles) {
                        if (file2.isDirectory()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(file2.getAbsolutePath());
                            String str = File.separator;
                            if (CommonUtils6.fileExists(LogUtils.joinPath(sb.toString(), str, "config.json"))) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    // Inserts one my_story row for every story folder named "<time>_<name>"
    public static void initMyStoryData(SupportSQLiteDatabase supportSQLiteDatabase) {
        File[] listFiles;
        // Start time for the elapsed-time log at the end.
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = DEBUG;
        if (z) {
            Log.d("MigrationUtil", "initMyStoryData");
            Log.d("MigrationUtil", "initMyStoryData Thread.currentThread():" + Thread.currentThread());
        }
        String externalDir2 = StorageType.TYPE_TWO.getExternalDir(AppHolder.instance.context, ".my_story");
        if (externalDir2 != null && externalDir2.length() != 0) {
            File file2 = new File(externalDir2);
            if (z) {
                Log.d("MigrationUtil", "templateRootPath:" + externalDir2);
                TextHelper.logBool("rootFile exists:", "MigrationUtil", file2.exists());
            }
            // listFiles returns null when the path is not a readable directory; in that case, or
            // when there are no entries, nothing is inserted.
            if (externalDir2.length() == 0 || !file2.exists() || (listFiles = file2.listFiles()) == null || listFiles.length == 0) {
                return;
            }
            for (File file3 : listFiles) {
                if (z) {
                    StringFormatUtils.logConcat("for (file in files):", file3.getAbsolutePath(), "MigrationUtil");
                }
                // Any entry that is not a plain file is treated as a story folder, so it is
                // migrated even when it lacks config.json.
                if (!file3.isFile()) {
                    long parseLong;
                    String str;
                    try {
                        // Example: a folder named 123_Trip yields time 123 and name Trip. If
                        // splitOn yields fewer than two parts, get(1) throws.
                        List splitOn = StringUtils.splitOn(file3.getName(), new String[]{"_"}, 0, 6);
                        // The name part before "_" must parse as a long and a second part must exist.
                        // A malformed folder name is skipped and the remaining folders are still migrated.
                        parseLong = Long.parseLong((String) splitOn.get(0));
                        str = (String) splitOn.get(1);
                    } catch (Exception unused) {
                        continue;
                    }
                    String absolutePath = file3.getAbsolutePath();
                    StringBuilder sb = new StringBuilder();
                    sb.append(file3.getAbsolutePath());
                    String str2 = File.separator;
                    String joinPath = LogUtils.joinPath(sb.toString(), str2, "config.json");
                    // The stored paths are built from the folder path and are not checked for
                    // existence; only thumb.png is read, to get its size.
                    String joinPath2 = LogUtils.joinPath(file3.getAbsolutePath(), str2, "thumb.png");
                    StoryMediaFile mediaFile = StoryUtil.getMediaFile(joinPath2);
                    // The ratio is width over height in float division, so 1080 by 1920 gives
                    // 0.5625. When there is no media info it defaults to 1.0.
                    float width = mediaFile != null ? (float) mediaFile.getWidth() / mediaFile.getHeight() : 1.0f;
                    try {
                        // Duration is always inserted as 0. A failed insert is swallowed, so one
                        // bad row does not stop the migration of later folders.
                        supportSQLiteDatabase.execSQL("INSERT INTO my_story (name,thumb,time,absolutePath,jsonFilePath,duration,ratio) VALUES (?,?,?,?,?,?,?)", new Object[]{str, joinPath2, Long.valueOf(parseLong), absolutePath, joinPath, 0, Float.valueOf(width)});
                    } catch (Exception unused) {
                    }
                }
            }
            if (z) {
                // Logs the milliseconds spent since the method started.
                LogUtils.logElapsed(System.currentTimeMillis() - currentTimeMillis, "time:", "MigrationUtil");
            }
        }
    }
}
