/*
 * Holds one shared yyyy-MM-dd SimpleDateFormat, built once when the class loads.
 */
package renvolix;

import java.text.SimpleDateFormat;

public abstract class DateFormats {

    public static final SimpleDateFormat dateFormat;

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }
}
