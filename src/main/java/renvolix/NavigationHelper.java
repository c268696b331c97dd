package renvolix;

import android.util.Log;

import com.veltatix.base.bean.Navigation;
import com.veltatix.base.bean.menu.MenuItemBean;
import com.garrilia.story.base.common.AppConfig;

/**
 * Follows the editor's navigation bar: after an item's tap opened a page, the item and the pages are
 * logged (in debug builds), as the editor's menu listener logs its taps.
 */
public final class NavigationHelper {
    public static final NavigationHelper INSTANCE = new NavigationHelper();

    private NavigationHelper() {
    }

    public void onItemChanged(MenuItemBean menuItem, Navigation firstNavigation, Navigation secondNavigation) {
        if (AppConfig.DEBUG && menuItem != null) {
            Log.d("NavigationHelper", "item " + menuItem.getTitleId()
                    + (firstNavigation == null ? "" : " from " + firstNavigation.getName())
                    + (secondNavigation == null ? "" : " to " + secondNavigation.getName()));
        }
    }
}
