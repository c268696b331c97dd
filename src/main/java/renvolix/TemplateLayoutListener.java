/*
 * One-shot global layout listener: after the container's next layout it unregisters itself, then
 * calls the fragment's logVisibleExposure and preloadVisibleItems on the binding's mRvTemplate.
 * When scrollToLast is true, it also sets the fragment's guide flag, story and guide view from the
 * first story and the container's first child, then calls tryShowGuide.
 */
package renvolix;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.garrilia.story.bean.Story;
import com.garrilia.story.fragment.TemplateChildFragment;
import com.garrilia.story.widget.VerticalContainer;

import java.util.ArrayList;

public final class TemplateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VerticalContainer container;
    public final TemplateChildFragment fragment;
    public final ArrayList stories;
    public final boolean scrollToLast;

    public TemplateLayoutListener(VerticalContainer verticalContainer, TemplateChildFragment templateChildFragment, boolean scrollToLast, boolean extraFlag, ArrayList stories) {
        this.container = verticalContainer;
        this.fragment = templateChildFragment;
        this.scrollToLast = scrollToLast;
        this.stories = stories;
    }

    @Override
    public final void onGlobalLayout() {
        VerticalContainer container = this.container;
        // Removing the listener first makes the work run once, since global layout fires on every
        // layout pass.
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TemplateChildFragment fragment = this.fragment;
        fragment.logVisibleExposure();
        if (TemplateChildFragment.DEBUG) {
            Log.d("TemplateChildFragment", "init itemVisibleToPreload");
        }
        fragment.preloadVisibleItems(fragment.getBinding().mRvTemplate);
        if (this.scrollToLast) {
            fragment.needShowGuide = true;
            // Needs a non-empty stories list when scrollToLast is true, or get(0) throws; with no
            // children, getChildAt(0) gives a null guide view.
            fragment.story = (Story) this.stories.get(0);
            fragment.guideView = container.getChildAt(0);
            fragment.tryShowGuide();
        }
    }
}
