package renvolix;

import com.google.android.material.tabs.TabLayout;
import com.garrilia.story.zennovik.widget.StoryEditTemplateView;

/**
 * Switches the template pager to the selected tab's page.
 */
public final class TemplateTabListener implements TabLayout.b {
    public final StoryEditTemplateView templateView;

    public TemplateTabListener(StoryEditTemplateView storyEditTemplateView) {
        this.templateView = storyEditTemplateView;
    }

    @Override
    public final void a(TabItem tabItem) {
        // A null tab selects page 0.
        this.templateView.binding.pager.setCurrentItem(tabItem != null ? tabItem.position : 0);
    }
}
