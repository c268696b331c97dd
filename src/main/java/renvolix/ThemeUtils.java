/*
 * Resolves theme attributes. resolveThemeAttribute returns the TypedValue, or null when the theme
 * lacks the attribute. getThemeInt returns that value's data, or reports a formatted message
 * naming the tag and resource and then returns 0.
 */
package renvolix;

import android.content.Context;
import android.util.TypedValue;

public abstract class ThemeUtils {

    public static TypedValue resolveThemeAttribute(Context context, int theme) {
        TypedValue tempValue = new TypedValue();
        // Passing true resolves references, so the returned data holds the final value rather than
        // a reference id.
        if (context.getTheme().resolveAttribute(theme, tempValue, true)) {
            return tempValue;
        } else {
            return null;
        }
    }

    /**
     * A missing attribute is an IllegalArgumentException that names the tag and the attribute.
     */
    public static int getThemeInt(Context context, int theme, String tag) {
        TypedValue value = resolveThemeAttribute(context, theme);
        if (value != null) {
            return value.data;
        }
        LogUtil2.reportFormatted("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{tag, context.getResources().getResourceName(theme)});
        return 0;
    }
}
