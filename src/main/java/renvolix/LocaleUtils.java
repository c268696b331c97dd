/*
 * Reads the system display locale and applies a chosen locale to a Resources object by rewriting a
 * copy of its configuration.
 */
package renvolix;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.Locale;

public class LocaleUtils {
    private static final String TAG = StringDecoder.decode("");

    public static Locale getSystemLocale() {
        // Locale.Category lookup is available from API 24, but the strict comparison sends API 24
        // itself down the plain default path.
        if (Build.VERSION.SDK_INT > 24) {
            return Locale.getDefault(Locale.Category.DISPLAY);
        }
        return Locale.getDefault();
    }

    public static boolean applyLocale(Resources resources, Locale newLocale) {
        // Returns true only when the configuration was actually updated. A null locale, an empty
        // language or any exception gives false.
        if (newLocale == null) {
            return false;
        }
        try {
            if (!TextUtils.isEmpty(newLocale.getLanguage())
                    && Locale.getDefault() != newLocale) {
                Configuration configuration = new Configuration(resources.getConfiguration());
                configuration.locale = newLocale;
                // setLayoutDirection needs API 17, and this check also excludes 17 itself.
                if (Build.VERSION.SDK_INT > 17) {
                    configuration.setLayoutDirection(newLocale);
                }
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
