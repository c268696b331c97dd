package renvolix;

import android.text.format.Time;

import com.garrilia.story.android.StringDecoder;

public final class LogFormatter {
	public static final LogFormatter INSTANCE = new LogFormatter();
	
	public final String levelName(int level) {
		switch(level) {
			case 1:
			    return StringDecoder.decode("");
			case 2:
			    return StringDecoder.decode("");
			case 4:
			    return StringDecoder.decode("");
			case 8:
			    return StringDecoder.decode("");
			case 16:
			    return StringDecoder.decode("");
			case 32:
			    return StringDecoder.decode("");
			default:
			    return StringDecoder.decode("");
		}
	}

	public String format(int level, Thread thread, long time, String className, String message, Throwable t) {
		long milliseconds = time % 1000;

		Time dateTime = new Time();
		dateTime.set(time);

		StringBuilder builder = new StringBuilder();

    // Level and date/time
    builder
       .append(levelName(level))
       .append('/')
       .append(dateTime.format(StringDecoder.decode("")))
       .append('.');

    // Milliseconds
    if (milliseconds < 10) {
      builder.append(StringDecoder.decode(""));
    }
    else if (milliseconds < 100) {
      builder.append('0');
    }
    builder.append(milliseconds);

    builder.append(' ');

    // Thread
    builder.append('[');
    if (thread == null) {
      builder.append(StringDecoder.decode(""));
    }
    else {
      builder.append(thread.getName());
    }
    builder.append(']');

    // Log tag
    builder.append('[')
            .append(className)
            .append(']')
            .append(' ');

		builder.append(message);
		builder.append('\n');

		if(t != null) {
			builder.append(StringDecoder.decode(""));
			builder.append(android.util.Log.getStackTraceString(t));
			builder.append('\n');
		}

		return builder.toString();
	}
}
