package renvolix;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.fragment.NewMainFragment;
import com.garrilia.story.utils.GuideHelper;
import com.garrilia.story.widget.GalleryBanner;

/**
 * Home's banner row under the new-user guide (GlobalLayoutHandler2, kind 2): once the banner's pages
 * are laid out, the guide's banner page points at the first one (GuideHelper.showPlainGuide), and when
 * it is gone the banner plays on as NewMainClickHandler's guide-dismissed step does.
 */
public final class LayoutListenerDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecyclerView pages;
    public final GalleryBanner banner;
    public final NewMainFragment fragment;
    public final int kind;

    public LayoutListenerDispatcher(RecyclerView pages, GalleryBanner banner, NewMainFragment fragment, int kind) {
        this.pages = pages;
        this.banner = banner;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        pages.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View firstPage = pages.getChildAt(0);
        if (firstPage == null) {
            return;
        }
        NewMainClickHandler dismissed = new NewMainClickHandler(fragment, kind);
        GuideConfig.activeGuide = GuideHelper.showPlainGuide(firstPage, fragment.getActivity(), () -> {
            dismissed.invoke(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        });
    }
}
