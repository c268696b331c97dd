/*
 * Runs one of three deferred jobs, picked by kind from the constructor used: kind 0 hands a state
 * and view to a BottomSheetBehavior, kind 1 reports a download state and error to the request's
 * cachedResult, and kind 2 appends a line to a per-day log file. The fields code, target and
 * payload mean different things per kind, so run casts them back accordingly.
 */
package renvolix;

import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogWriter implements Runnable {
    public final int kind;
    public final int code;
    public final Object target;
    public final Object payload;

    /**
     * Kind 2: level must be at least 2; the holder gives the tag in primary and a message prefix
     * in tertiary, to which logData is appended.
     */
    public LogWriter(int level, MultiRoleHolder tag, String logData) {
        this.kind = 2;
        this.code = level;
        this.target = tag;
        this.payload = logData;
    }

    public LogWriter(StoryDownloadRequest request, int state, Exception error) {
        this.kind = 1;
        this.target = request;
        this.code = state;
        this.payload = error;
    }

    public LogWriter(BottomSheetBehavior behavior, View view, int state) {
        this.kind = 0;
        this.payload = behavior;
        this.target = view;
        this.code = state;
    }

    @Override
    public final void run() {
        String substring;
        String tag;
        String str;
        String fileAbsolutePath;
        switch (this.kind) {
            case 0:
                int i = this.code;
                View view = (View) this.target;
                ((BottomSheetBehavior) this.payload).l(i, view);

                return;
            case 1:
                ((StoryDownloadRequest) this.target).cachedResult.notifyDownloadState((StoryDownloadRequest) this.target, this.code, (Exception) this.payload);

                return;
            default:
                boolean y = false;
                int level = this.code;
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.target;
                tag = (String) multiRoleHolder.primary;
                str = ((String) multiRoleHolder.tertiary).concat((String) this.payload);
                if (AppLogger.dateFormat == null) {
                    // Made once and shared; the pattern yields 10 date characters, a space at
                    // index 10 and then the time, which is why the substrings split at 10 and 11.
                    AppLogger.dateFormat = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss.SSS ", Locale.getDefault());
                }
                String timestamp = AppLogger.dateFormat.format(new Date());
                substring = timestamp.substring(0, 10);
                String time = timestamp.substring(11);
                StringBuilder sb = new StringBuilder();

                LogConfig config = AppLogger.config;
                // The path is built from config.prefix, "util_", the date, an underscore and the
                // process name with ':' replaced by '_' plus ".txt"; a process "app:sync" gives
                // "app_sync.txt", and a null name gives just ".txt".
                StringAppender.prependAppend(sb, config.prefix, "util_", substring, "_");
                String processName = config.processName;
                fileAbsolutePath = StringFormatUtils.prependAppend(processName == null ? "" : processName.replace(":", "_"), ".txt", sb);
                File file = new File(fileAbsolutePath);
                // An existing path counts only if it is a regular file; otherwise the parent must
                // exist or be made, and y is true only when createNewFile made the file, so false
                // or an IOException ends in the error log.
                if (file.exists()) {
                    y = file.isFile();
                } else if (FileUtils3.ensureDirectory(file.getParentFile())) {
                    try {
                        AppLogger.prepareHeader(fileAbsolutePath, substring);
                        boolean created = file.createNewFile();
                        if (created) {
                            AppLogger.writeHeader(fileAbsolutePath, substring);
                        }
                        y = created;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (!y) {
                    Log.e("LogUtils", "create " + fileAbsolutePath + " failed!");
                } else {
                    StringBuilder builder = CommonUtils.newBuilderFrom(time);
                    char[] symbols = AppLogger.symbols;
                    // symbols start at level 2
                    level -= 2;
                    // Level 2 picks symbols[0], level 3 symbols[1]; the line is the time with its
                    // trailing space, that symbol, '/', tag, message and AppLogger.suffix.
                    String line = builder.append(symbols[level]).append("/").append(tag).append(str).append(AppLogger.suffix).toString();
                    AdTracker.appendToFile(FileUtils3.openForAppend(fileAbsolutePath), line, true);
                }
                return;
        }
    }
}
