/*
 * Keeps the multi bottom view in step with its tabs. Selecting a tab moves the pager to the same
 * position, copies the tab text into the content label and posts a follow-up runnable to the view.
 * Unselect and reselect do nothing.
 */
package renvolix;

import com.google.android.material.tabs.TabLayout;
import com.veltatix.myvideo.view.MYMultiBottomView;
import com.veltatix.myvideo.view.TabSelectedRunnable;

public final class MultiBottomTabListener implements TabLayout.OnTabSelectedListener {
    public final MYMultiBottomView view;

    public MultiBottomTabListener(MYMultiBottomView view) {
        this.view = view;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        view.viewPager.setCurrentItem(tab.getPosition());
        view.contentText.setText(tab.getText());
        view.post(new TabSelectedRunnable(this));
        // The keyboard is hidden for every tab except the first.
        if (tab.getPosition() > 0) {
            CommonUtils2.hideKeyboard(view.captionInput);
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
