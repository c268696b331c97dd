/*
 * Scrolls a horizontal RecyclerView so the item second from the end sits a margin of
 * CommonUtils8.dpToPx(6.0f) inside the list's trailing edge, mirrored for right-to-left rows.
 * Constructor argument order picks the variant: variant 0 reads the count through
 * NewMainSetStoryAdapter, and variant 1 first checks that the target view exists. The RTL flag
 * comes from mainAdapter on the main page, or from categoryAdapter on category rows, where
 * mainAdapter is null. Nothing scrolls when the target view is not laid out.
 */
package renvolix;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.adapter.CategoryContentAdapter;
import com.garrilia.story.adapter.NewMainSetAdapter;
import com.garrilia.story.adapter.NewMainSetStoryAdapter;
import com.garrilia.story.base.adapter.BaseAdapter;

public final class AutoScrollRunnable implements Runnable {
    /**
     * Either 0 or 1, fixed by whichever constructor built the object; run() dispatches on it.
     */
    public final int variant;
    public final BaseAdapter adapter;
    public final LinearLayoutManager layoutManager;
    public final NewMainSetAdapter mainAdapter;
    public final RecyclerView recyclerView;
    /**
     * Set instead of mainAdapter for a row of the category page, whose RTL flag it gives.
     */
    public CategoryContentAdapter categoryAdapter;

    /**
     * Layout manager before the main adapter selects variant 1.
     */
    public AutoScrollRunnable(BaseAdapter adapter, LinearLayoutManager layoutManager, NewMainSetAdapter mainAdapter, RecyclerView recyclerView) {
        this.variant = 1;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.mainAdapter = mainAdapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                // Variant 0 needs adapter to be a NewMainSetStoryAdapter, or the cast throws. The
                // target is the second-to-last item, clamped at 0: 5 items give position 3, and 1
                // or 0 items give 0.
                int targetPosition = Math.max(((NewMainSetStoryAdapter) this.adapter).getItemCount() - 2, 0);
                boolean rtl = isRtl();
                LinearLayoutManager layoutManager = this.layoutManager;
                RecyclerView recyclerView = this.recyclerView;
                if (rtl) {
                    View targetView = layoutManager.findViewByPosition(targetPosition);
                    if (targetView != null) {
                        // RTL: scrolling by the view's left edge minus the margin leaves that edge
                        // at the margin. With left 50 and a margin of 18, dx is 32 and the left
                        // edge ends at 18.
                        recyclerView.smoothScrollBy(targetView.getLeft() - CommonUtils8.dpToPx(6.0f), 0);
                    }
                } else {
                    View targetView = layoutManager.findViewByPosition(targetPosition);
                    if (targetView != null) {
                        // LTR: right minus width, plus the margin, moves the right edge to width
                        // minus margin. With width 1080, right 1200 and margin 18, dx is 138 and
                        // the right edge lands at 1062.
                        int offset = -(recyclerView.getWidth() - targetView.getRight());
                        recyclerView.smoothScrollBy(CommonUtils8.dpToPx(6.0f) + offset, 0);
                    }
                }
                return;
            }
            default: {
                int targetPosition = Math.max(this.adapter.getItemCount() - 2, 0);
                LinearLayoutManager layoutManager = this.layoutManager;
                // Unlike variant 0, variant 1 returns early when the target view is absent; the
                // lookup is then repeated inside each branch.
                View view = layoutManager.findViewByPosition(targetPosition);
                if (view != null) {
                    view.getRight();
                    boolean rtl = isRtl();
                    RecyclerView recyclerView = this.recyclerView;
                    if (rtl) {
                        View targetView = layoutManager.findViewByPosition(targetPosition);
                        if (targetView != null) {
                            recyclerView.smoothScrollBy(targetView.getLeft() - CommonUtils8.dpToPx(6.0f), 0);
                        }
                    } else {
                        View targetView = layoutManager.findViewByPosition(targetPosition);
                        if (targetView != null) {
                            int offset = -(recyclerView.getWidth() - targetView.getRight());
                            recyclerView.smoothScrollBy(CommonUtils8.dpToPx(6.0f) + offset, 0);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Main adapter before the layout manager selects variant 0.
     */
    public AutoScrollRunnable(BaseAdapter adapter, NewMainSetAdapter mainAdapter, LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.variant = 0;
        this.adapter = adapter;
        this.mainAdapter = mainAdapter;
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    /**
     * A category page row (CategoryScrollListener): the row's story list and adapter, with the
     * page's RTL flag. Layout manager before the page's adapter gives variant 1, as above.
     */
    public AutoScrollRunnable(CategoryContentAdapter.CategoryHolder holder, LinearLayoutManager layoutManager, CategoryContentAdapter categoryAdapter) {
        this(holder.getStoryAdapter(), layoutManager, (NewMainSetAdapter) null, holder.getStoryList());
        this.categoryAdapter = categoryAdapter;
    }

    /**
     * The page's adapter before the layout manager gives variant 0.
     */
    public AutoScrollRunnable(CategoryContentAdapter.CategoryHolder holder, CategoryContentAdapter categoryAdapter, LinearLayoutManager layoutManager) {
        this(holder.getStoryAdapter(), (NewMainSetAdapter) null, layoutManager, holder.getStoryList());
        this.categoryAdapter = categoryAdapter;
    }

    /**
     * Prefers mainAdapter; when it is null, categoryAdapter must be set, as the category
     * constructors do, or this throws NullPointerException.
     */
    private boolean isRtl() {
        return this.mainAdapter != null ? this.mainAdapter.isRtl() : this.categoryAdapter.isRtl();
    }
}
