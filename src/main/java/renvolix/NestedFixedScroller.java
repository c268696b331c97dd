/*
 * Manages vertical scrolling for a refresh layout's content. setupFixedViews searches the content
 * tree breadth-first for the innermost scrollable view and makes it the scroll target; when that
 * view is a CoordinatorLayout, it disables nested scrolling on the refresh layout and hooks its
 * AppBarLayouts. setupFixedViews can also move given top and bottom views into a wrapping
 * FrameLayout, leaving Spaces in their old places. translateFixedViews shifts either the content
 * or the pinned views by a drag offset. startFling returns this object as the animator listener,
 * and onAnimationUpdate then scrolls the target by the change between successive animated values.
 */
package renvolix;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.garrilia.story.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.LinkedList;

public class NestedFixedScroller implements ScrollHandler, ValueAnimator.AnimatorUpdateListener {
    /**
     * Views moved into the wrapping FrameLayout by setupFixedViews; translateFixedViews moves each
     * one only for its own sign of offset.
     */
    public View fixedBottomView;
    public View fixedTopView;
    /**
     * The view given at construction: fixed views are looked up by id beneath it, and it is the
     * view translated when neither of them moves.
     */
    public final View initialView;
    /**
     * Last animated value already applied, so each update scrolls only by the change; startFling
     * seeds it with the velocity.
     */
    public int lastOffset = 0;
    public boolean bottomEnabled = true;
    public boolean topEnabled = true;
    public MultiCallbackHolder2 scrollChecker = new MultiCallbackHolder2(7);
    /**
     * Starts as the constructor view and becomes the wrapping FrameLayout once fixed views are set
     * up.
     */
    public View contentView;
    /**
     * View that flings scroll; setupFixedViews replaces it with the innermost scrollable view it
     * finds.
     */
    public View scrollTarget;

    public NestedFixedScroller(View view) {
        this.scrollTarget = view;
        this.initialView = view;
        this.contentView = view;
    }

    /**
     * Checks children from last to first, so the topmost child under the point wins. A hit
     * ViewPager or non-scrollable child is searched recursively with the point shifted by the
     * offset the hit test reports, while a hit scrollable child is returned directly. No hit at
     * any level yields defaultView.
     */
    public static View findScrollTarget(View view, PointF pointF, View defaultView) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            PointF childOffset = new PointF();
            for (int childCount = viewGroup.getChildCount(); childCount > 0; childCount--) {
                View childAt = viewGroup.getChildAt(childCount - 1);
                if (ViscousFluidInterpolator.isChildHit(viewGroup, childAt, pointF.x, pointF.y, childOffset)) {
                    if ((childAt instanceof ViewPager) || !ViscousFluidInterpolator.isScrollableTarget(childAt)) {
                        pointF.offset(childOffset.x, childOffset.y);
                        View target = findScrollTarget(childAt, pointF, defaultView);
                        // Shifts the point back because the same PointF is shared across recursion
                        // levels and the caller's loop keeps using it.
                        pointF.offset(-childOffset.x, -childOffset.y);
                        return target;
                    }
                    return childAt;
                }
            }
        }
        return defaultView;
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener startFling(int velocity) {
        View view = this.scrollTarget;
        if (view != null && velocity != 0) {
            if (velocity < 0 && view.canScrollVertically(1)) {
                this.lastOffset = velocity;
                return this;
            }
            if (velocity > 0 && this.scrollTarget.canScrollVertically(-1)) {
                this.lastOffset = velocity;
                return this;
            }
        }
        return null;
    }

    /**
     * Always false while bottomEnabled is off; otherwise the checker decides for the content view.
     */
    public final boolean canScrollUp() {
        return this.bottomEnabled && this.scrollChecker.shouldIgnore(this.contentView);
    }

    /**
     * Always false while topEnabled is off; otherwise the checker decides for the content view.
     */
    public final boolean canScrollDown() {
        return this.topEnabled && this.scrollChecker.shouldIntercept(this.contentView);
    }

    /**
     * A positive dy moves the view with fixedTopViewId down, a negative dy moves the one with
     * fixedBottomViewId, and the opposite sign resets a leftover translation to 0; an id of -1
     * skips that lookup. If either of those views moved, the initial view stays at 0, otherwise
     * the whole initial view moves by dy. The field views then get max(0, dy) for the top and
     * min(0, dy) for the bottom; for example, dy = -40 keeps the top at 0 and moves the bottom up
     * 40.
     */
    public final void translateFixedViews(int dy, int fixedTopViewId, int fixedBottomViewId) {
        boolean translated = false;
        if (fixedTopViewId != -1) {
            View view = this.initialView.findViewById(fixedTopViewId);
            if (view != null) {
                if (dy > 0) {
                    view.setTranslationY(dy);
                    translated = true;
                } else if (view.getTranslationY() > 0.0f) {
                    view.setTranslationY(0.0f);
                }
            }
        }
        if (fixedBottomViewId != -1) {
            View bottomView = this.initialView.findViewById(fixedBottomViewId);
            if (bottomView != null) {
                if (dy < 0) {
                    bottomView.setTranslationY(dy);
                    translated = true;
                } else if (bottomView.getTranslationY() < 0.0f) {
                    bottomView.setTranslationY(0.0f);
                }
            }
        }
        if (!translated) {
            this.initialView.setTranslationY(dy);
        } else {
            this.initialView.setTranslationY(0.0f);
        }
        View topView = this.fixedTopView;
        if (topView != null) {
            topView.setTranslationY(Math.max(0, dy));
        }
        View bottomView = this.fixedBottomView;
        if (bottomView != null) {
            bottomView.setTranslationY(Math.min(0, dy));
        }
    }

    public final void setupFixedViews(MultiCallbackHolder multiCallbacks, View fixedTopView, View fixedBottomView) {
        View content = this.contentView;
        boolean isInEditMode = content.isInEditMode();
        View view = null;
        // Descend through nested scrolling parents until a real scrollable child is found
        while (view == null || (view instanceof NestedScrollingParent && !(view instanceof NestedScrollingChild))) {
            // On the first pass the content view itself may qualify; later passes skip it so the
            // search moves into its descendants.
            boolean includeSelf = view == null;
            // Breadth-first queue, so the shallowest scrollable view is found first.
            LinkedList<View> linkedList = new LinkedList<>();
            linkedList.add(content);
            View found = null;
            while (linkedList.size() > 0 && found == null) {
                View current = linkedList.poll();
                if (current != null) {
                    if ((includeSelf || current != content) && ViscousFluidInterpolator.isScrollableTarget(current)) {
                        found = current;
                    } else if (current instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) current;
                        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                            linkedList.add(viewGroup.getChildAt(i));
                        }
                    }
                }
            }
            if (found != null) {
                content = found;
            }
            // Stops when nothing deeper was found, which also ends the loop for a nested-scrolling
            // parent with no scrollable descendant.
            if (content == view) {
                break;
            }
            try {
                // Outside edit mode, a CoordinatorLayout turns off the refresh layout's own nested
                // scrolling and gets an OffsetListener on each AppBarLayout child. Failures,
                // including a target that is not a SmartRefreshLayout, are only printed, so setup
                // continues.
                if (!isInEditMode && (content instanceof CoordinatorLayout)) {
                    ((SmartRefreshLayout) multiCallbacks.target).setNestedScrollingEnabled(false);
                    ViewGroup coordinator = (ViewGroup) content;
                    for (int childCount = coordinator.getChildCount() - 1; childCount >= 0; childCount--) {
                        View childAt = coordinator.getChildAt(childCount);
                        if (childAt instanceof AppBarLayout) {
                            ((AppBarLayout) childAt).a(new OffsetListener(this));
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            view = content;
        }
        if (view != null) {
            this.scrollTarget = view;
        }
        // Moves the fixed views into a new FrameLayout that takes the content view's index in the
        // refresh layout, so they are laid over the content instead of scrolling inside it.
        if (fixedTopView != null || fixedBottomView != null) {
            this.fixedTopView = fixedTopView;
            this.fixedBottomView = fixedBottomView;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) multiCallbacks.target;
            FrameLayout frameLayout = new FrameLayout(this.contentView.getContext());
            int indexOfChild = smartRefreshLayout.getLayout().indexOfChild(this.contentView);
            smartRefreshLayout.getLayout().removeView(this.contentView);
            // -1 is MATCH_PARENT, so the content fills the wrapper.
            frameLayout.addView(this.contentView, 0, new ViewGroup.LayoutParams(-1, -1));
            ViewGroup.LayoutParams layoutParams = this.contentView.getLayoutParams();
            smartRefreshLayout.getLayout().addView(frameLayout, indexOfChild, layoutParams);
            this.contentView = frameLayout;
            if (fixedTopView != null) {
                fixedTopView.setTag(R.id.srl_tag, "fixed-top");
                ViewGroup.LayoutParams topParams = fixedTopView.getLayoutParams();
                ViewGroup topParent = (ViewGroup) fixedTopView.getParent();
                int topIndex = topParent.indexOfChild(fixedTopView);
                topParent.removeView(fixedTopView);
                // The old slot receives a Space measured to the view's height, so the surrounding
                // layout keeps its gap; the same height-adjusted params are reused for the view
                // inside the wrapper.
                topParams.height = ViscousFluidInterpolator.measureChildHeight(fixedTopView);
                topParent.addView(new Space(this.contentView.getContext()), topIndex, topParams);
                // Index 1 places it above the content view at index 0.
                frameLayout.addView(fixedTopView, 1, topParams);
            }
            if (fixedBottomView != null) {
                fixedBottomView.setTag(R.id.srl_tag, "fixed-bottom");
                ViewGroup.LayoutParams bottomParams = fixedBottomView.getLayoutParams();
                ViewGroup bottomParent = (ViewGroup) fixedBottomView.getParent();
                int bottomIndex = bottomParent.indexOfChild(fixedBottomView);
                bottomParent.removeView(fixedBottomView);
                // The params are copied into FrameLayout params before the height changes; gravity
                // 80 is Gravity.BOTTOM, which pins the view to the wrapper's bottom edge.
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(bottomParams);
                bottomParams.height = ViscousFluidInterpolator.measureChildHeight(fixedBottomView);
                bottomParent.addView(new Space(this.contentView.getContext()), bottomIndex, bottomParams);
                frameParams.gravity = 80;
                // This view is also inserted at index 1, so when both views exist the bottom view
                // sits between the content and the top view.
                frameLayout.addView(fixedBottomView, 1, frameParams);
            }
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        try {
            float scaleY = this.scrollTarget.getScaleY();
            View view = this.scrollTarget;
            if (view instanceof AbsListView) {
                float density = ViscousFluidInterpolator.density;
                ((AbsListView) view).scrollListBy((int) ((intValue - this.lastOffset) * scaleY));
            } else {
                view.scrollBy(0, (int) ((intValue - this.lastOffset) * scaleY));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        this.lastOffset = intValue;
    }
}
