/*
 * Static pass-through that hands the shortcut list unchanged to
 * ShortcutManager.addDynamicShortcuts; it holds no state.
 */
package renvolix;

import android.content.pm.ShortcutManager;

import java.util.List;

public abstract class ShortcutHelper {

    public static void addDynamicShortcuts(ShortcutManager shortcutManager, List shortcutInfoList) {
        shortcutManager.addDynamicShortcuts(shortcutInfoList);
    }
}
