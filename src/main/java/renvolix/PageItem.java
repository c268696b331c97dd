package renvolix;

import androidx.fragment.app.Fragment;

/**
 * One page of the home pager: the fragment it shows and the icon of its bottom tab.
 */
public final class PageItem {
    public final Fragment fragment;
    public final int iconRes;

    public PageItem(Fragment fragment, int iconRes) {
        this.fragment = fragment;
        this.iconRes = iconRes;
    }
}
