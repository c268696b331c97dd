/*
 * Keeps the template editor's pager in step with its tab bar. Selecting a tab moves the pager to
 * that tab's position, or to page 0 for a null tab, while unselect and reselect do nothing.
 */
package renvolix;

import com.google.android.material.tabs.TabLayout;
import com.garrilia.story.zennovik.widget.StoryEditTemplateView;

public final class TemplateTabListener implements TabLayout.OnTabSelectedListener {
    public final StoryEditTemplateView templateView;

    public TemplateTabListener(StoryEditTemplateView storyEditTemplateView) {
        this.templateView = storyEditTemplateView;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tabItem) {
        this.templateView.binding.vpEdit.setCurrentItem(tabItem != null ? tabItem.getPosition() : 0);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
