package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.File;

public class LogDefaults {

    public static int consoleLevel = 60;

    public static int fileLevel = 60;

    public static String logTag;

    public static String logPath = StringDecoder.decode("") + File.separator + StringDecoder.decode("") + File.separator + StringDecoder.decode("") + File.separator + StringDecoder.decode("") + File.separator + StringDecoder.decode("") + File.separator;

    public static String logSubdir = StringDecoder.decode("");

    public static long maxFileSize = 8388608L;

    public static int logMaxBytes = 262144;

    public static int bufferSize = 1024;

    public static int maxEntries = 10000;

    public static int logMaxLength = 24;

    public static long retentionMillis = 604800000L;

    public static String logDirName = AppPaths.rootName + File.separator + StringDecoder.decode("");
}
