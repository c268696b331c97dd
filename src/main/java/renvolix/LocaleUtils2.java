/*
 * Returns the display-category default locale above API 24, and the plain default locale on API 24
 * and below.
 */
package renvolix;

import android.os.Build;

import java.util.Locale;

public class LocaleUtils2 {
    public static Locale currentLocale() {
        if (Build.VERSION.SDK_INT > 24) {
            return Locale.getDefault(Locale.Category.DISPLAY);
        } else
            return Locale.getDefault();
    }
}
