package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FileLogConfig {

    private File logDir;

    private String namePrefix = StringDecoder.decode("");

    private int bufferSize = 4096;

    private int maxFiles = 10;

    static {
        DeviceUtils.DateFormats.newDateFormat(StringDecoder.decode(""));
    }

    public FileLogConfig(File dir, int flushInterval, int level, int bufferSize, String namePrefix, long maxFileSize, int maxFiles, String uploadUrl, long retentionTime) {
        this.setLogDir(dir);
        this.setFlushInterval(flushInterval);
        this.setLevel(level);
        this.setBufferSize(bufferSize);
        this.setNamePrefix(namePrefix);
        this.setMaxFileSize(maxFileSize);
        this.setMaxFiles(maxFiles);
        this.setUploadUrl(uploadUrl);
        this.setRetentionTime(retentionTime);
    }

    private File[] getLogFilesAt(long time) {
        File file = this.ensureLogDir();
        String filename = buildFileName(formatDate(time));
        try {
            file = new File(file, filename);
        } catch (Throwable t) {
            LogManager.fatal(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
        String logDir = AppUtils.getLogDirectory();
        File file2 = null;
        if (!TextUtils.isEmpty(logDir) || logDir != null) {
            try {
                File dir = new File(logDir, LogDefaults.logDirName);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                file2 = new File(dir, filename);
            } catch (Exception e) {
                LogManager.fatal(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }

        return new File[]{file, file2};
    }

    public static String formatDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
        return format.format(calendar.getTime());
    }

    private String buildFileName(String subject) {
        return StringDecoder.decode("")
                + subject + StringDecoder.decode("");
    }

    public void setLevel(int level) {
    }

    public void setLogDir(File dir) {
        this.logDir = dir;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public File[] getCurrentLogFiles() {
        return this.getLogFilesAt(System.currentTimeMillis());
    }

    public File ensureLogDir() {
        File dir = this.getLogDir();
        if (dir != null) {
            dir.mkdirs();
        }

        return dir;
    }

    public void setFlushInterval(int flushInterval) {
    }

    public void setMaxFileSize(long maxFileSize) {
    }

    public void setUploadUrl(String uploadUrl) {
    }

    public String getNamePrefix() {
        return this.namePrefix;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setRetentionTime(long retentionTime) {
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public void setMaxFiles(int maxFiles) {
        this.maxFiles = maxFiles;
    }

    public File getLogDir() {
        return this.logDir;
    }

    public int getMaxFiles() {
        return this.maxFiles;
    }
}
