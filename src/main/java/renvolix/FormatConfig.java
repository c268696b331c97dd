package renvolix;

import java.text.NumberFormat;

public abstract class FormatConfig {
    public volatile static long lastUpdate = -1;

    public static final int DEFAULT_MODE = 0;

    static {
        NumberFormat format = NumberFormat.getInstance();
        format.setMaximumFractionDigits(2);
    }
}
