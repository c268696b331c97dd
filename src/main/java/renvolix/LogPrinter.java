package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;

public class LogPrinter {

    private boolean enabled = false;
    private int level = Log.INFO;

    private static String buildPrefix() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(BuildInfo.getSummary());
        return builder.toString();
    }

    public void enable(int printLevel) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(buildPrefix());
        builder.append(StringDecoder.decode(""));
        Log.i(StringDecoder.decode(""), "\n" + builder.toString());
        level = printLevel;
        this.enabled = true;
    }

    public void write(int logLevel, String tag, String content) {
        StringBuilder builder = new StringBuilder();
        builder.append(tag);
        builder.append(StringDecoder.decode(""));
        builder.append(content);
        String msg = builder.toString();
        this.print(logLevel, StringDecoder.decode(""), msg);
    }

    public void print(int logLevel, String tag, String content) {
        switch (logLevel) {
            case Log.DEBUG:
                Log.d(tag, content);
                break;
            case Log.INFO:
                Log.i(tag, content);
                break;
            case Log.WARN:
                Log.w(tag, content);
                break;
            case Log.ERROR:
                Log.e(tag, content);
                break;
            default:
                Log.i(tag, content);
                break;
        }
    }

    public boolean isLoggable(int logLevel) {
        return this.enabled && logLevel >= level;
    }
}
