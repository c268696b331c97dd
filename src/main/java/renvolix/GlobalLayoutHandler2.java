/*
 * Runs once after the next layout of the main fragment's list and then unregisters itself. If the
 * fragment is resumed, the adapter preloads its visible items. When the pass is not from the top,
 * the new-user guide applies and the first item has type 6, the handler waits for the banner
 * pager's inner RecyclerView to lay out and hands on to a LayoutListenerDispatcher. Otherwise, an
 * experiment mode of 1 starts banner autoplay.
 */
package renvolix;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.bean.NewMainSet;
import com.garrilia.story.fragment.NewMainFragment;
import com.garrilia.story.widget.GalleryBanner;

public final class GlobalLayoutHandler2 implements ViewTreeObserver.OnGlobalLayoutListener {

    public final NewMainFragment fragment;
    /**
     * When true, only the preload step runs and the guide and autoplay steps are skipped.
     */
    public final boolean fromTop;

    public GlobalLayoutHandler2(NewMainFragment fragment, boolean fromTop) {
        this.fragment = fragment;
        this.fromTop = fromTop;
    }

    @Override
    public final void onGlobalLayout() {
        final var fragment = this.fragment;
        final var observer = fragment.getBinding().recyclerView.getViewTreeObserver();
        if (observer != null) {
            // Removed first so this listener acts once and not on every later layout pass.
            observer.removeOnGlobalLayoutListener(this);
        }

        // In any state other than resumed, preloading is skipped but the later steps still run.
        if (fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            final var adapter = fragment.mNewMainSetAdapter;
            if (adapter == null) {
                // Kotlin's lateinit check: if the adapter was never set, this throws
                // UninitializedPropertyAccessException.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mNewMainSetAdapter");
                throw null;
            }
            adapter.preloadVisibleItems();
        }
        if (!fromTop) {
            if (GuideConfig.shouldShowNewUserGuide()) {
                var adapter = fragment.mNewMainSetAdapter;
                if (adapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mNewMainSetAdapter");
                    throw null;
                }
                if (!adapter.items.isEmpty()) {
                    adapter = fragment.mNewMainSetAdapter;
                    if (adapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mNewMainSetAdapter");
                        throw null;
                    }
                    if (((NewMainSet) adapter.items.get(0)).getType() == 6) {
                        SystemClock.elapsedRealtime();
                        // Values outside 0..2 count as 1, so 5 becomes 1. Modes 1 and 2 wait for
                        // the banner pager. Mode 0 falls through to the check below, which fails
                        // for 0, so nothing more happens.
                        int mode = ExperimentConfig.getInt("qHBINQj", 0);
                        if (mode < 0 || mode >= 3) {
                            mode = 1;
                        }
                        if (mode != 0) {
                            final var layoutManager2 = (LinearLayoutManager) fragment.getBinding().recyclerView.getLayoutManager();
                            // getClass() only serves as a null check: a null layout manager throws
                            // NullPointerException here.
                            layoutManager2.getClass();
                            // If no child has been laid out yet, the method returns without
                            // starting autoplay.
                            final var recyclerView = layoutManager2.getChildAt(0);
                            if (recyclerView == null) {
                                return;
                            }

                            final var galleryBanner = (GalleryBanner) recyclerView.findViewById(R.id.banner_new_main);
                            final ViewGroup recyclerView2 = (ViewGroup) ((galleryBanner != null) ? galleryBanner.getViewPager2() : null);
                            // The pager's first child is its internal RecyclerView
                            final View firstPage = (recyclerView2 != null) ? recyclerView2.getChildAt(0) : null;
                            final RecyclerView recyclerView3 = (firstPage instanceof RecyclerView) ? (RecyclerView) firstPage : null;
                            final var observer2 = (recyclerView3 != null) ? recyclerView3.getViewTreeObserver() : null;
                            if (observer2 != null) {
                                final var runnable = new LayoutListenerDispatcher(recyclerView3, galleryBanner, fragment, 2);
                                observer2.addOnGlobalLayoutListener(runnable);
                            }
                            // Returns even if the pager has no inner RecyclerView, so the autoplay
                            // step below is skipped.
                            return;
                        }
                    }
                }
            }

            SystemClock.elapsedRealtime();
            final int mode = ExperimentConfig.getInt("qHBINQj", 0);
            // Normalised the same way: 7 counts as 1 and starts autoplay, while 0 and 2 leave the
            // banner alone.
            if ((((mode < 0) || (mode >= 3)) ? 1 : mode) == 1) {
                final var setAdapter = fragment.mNewMainSetAdapter;
                if (setAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mNewMainSetAdapter");
                    throw null;
                }
                setAdapter.setBannerPlaying(true);
                return;
            }
        }
    }
}
