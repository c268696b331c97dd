/*
 * Static helpers that each forward one setting to an Android ShortcutInfo.Builder, plus one that
 * sets the accepted content MIME types on an EditorInfo and one that does nothing. The setters
 * take a builder such as the one from createBuilder; none of them calls build.
 */
package renvolix;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;

import java.util.Set;

public abstract class ShortcutCompat {
    /**
     * The id must be unique among the app's shortcuts.
     */
    public static ShortcutInfo.Builder createBuilder(Context context, String id) {
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, id);
        return builder;
    }

    public static void noop() {
    }

    public static void setActivity(ShortcutInfo.Builder builder, ComponentName activity) {
        builder.setActivity(activity);
    }

    public static void setCategories(ShortcutInfo.Builder builder, Set categories) {
        builder.setCategories(categories);
    }

    /**
     * Assigns the field directly, so the editor holds the caller's own array.
     */
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    public static void setDisabledMessage(ShortcutInfo.Builder builder, CharSequence disabledMessage) {
        builder.setDisabledMessage(disabledMessage);
    }

    public static void setExtras(ShortcutInfo.Builder builder, PersistableBundle extras) {
        builder.setExtras(extras);
    }

    public static void setIcon(ShortcutInfo.Builder builder, Icon icon) {
        builder.setIcon(icon);
    }

    public static void setLongLabel(ShortcutInfo.Builder builder, CharSequence longLabel) {
        builder.setLongLabel(longLabel);
    }

    /**
     * Rank orders shortcuts and must not be negative.
     */
    public static void setRank(ShortcutInfo.Builder builder, int rank) {
        builder.setRank(rank);
    }
}
