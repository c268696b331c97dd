/*
 * Feeds a RecyclerView of search results in which every row is a Story. Stories with ordinary ids
 * show as template feed cards. A story whose id is exactly -100000 shows as a status panel
 * (loading, no network, error, no result or empty), and any id below that shows as a title row.
 * The constructor and appendItems share seenStoryIds, so appendItems skips any id already held,
 * and both add stories to usableStories beside the display rows. Status and title rows are made
 * full-span when attached to a staggered grid, and the status panel's retry button calls
 * reloadListener.
 */
package com.garrilia.story.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garrilia.story.adapter.holder.TemplateViewHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.base.fragment.BaseMVPFragment;
import com.garrilia.story.bean.Story;
import com.garrilia.story.widget.ExceptionLayout;

import renvolix.CallbackDispatcher;
import renvolix.CommonUtils8;
import renvolix.CookieBuilder;
import renvolix.ListUtils;
import renvolix.LoadState;
import renvolix.LogUtils;
import renvolix.StoryItemClickListener;
import renvolix.ZeroArgFunction;

import java.util.ArrayList;
import java.util.HashSet;

public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to each bound TemplateViewHolder as its pauseObserver.
     */
    public BaseMVPFragment fragment;
    public final boolean isAdEnabled;
    /**
     * Retry action given to the status panel; it is read at bind time, so it must be set before
     * the status row is bound to reach the panel.
     */
    public ZeroArgFunction reloadListener;
    /**
     * Ids of every story added so far, including the negative status and title ids; the set only
     * grows.
     */
    public final HashSet seenStoryIds;
    /**
     * Stories kept apart from the display rows: from the constructor only those with ids above
     * zero, from appendItems every newly accepted story.
     */
    public final ArrayList usableStories;
    /**
     * Display rows; this is the same list object the constructor was given.
     */
    public final ArrayList items;
    public SearchResultAdapter.OnItemClickListener itemClickListener;

    /**
     * Screen height minus the navigation bar height when the system has a config_showNavigationBar
     * resource; for example 2340 px with a 126 px bar gives 2214 px. Used to size the loading and
     * no-network panels.
     */
    public static int getAvailableScreenHeight() {
        int screenHeight = CommonUtils8.getScreenHeight();
        boolean hasBottomBar = CookieBuilder.context.getResources().getIdentifier("config_showNavigationBar", "bool", "android") != 0;
        int navHeight = 0;
        if (hasBottomBar) {
            String navId = "navigation_bar_height";
            int resId = CookieBuilder.context.getResources().getIdentifier(navId, "dimen", "android");
            navHeight = CookieBuilder.context.getResources().getDimensionPixelSize(resId);
        }

        return screenHeight - navHeight;
    }

    /**
     * Adds stories whose ids were not seen before, keeping their order, and tells the RecyclerView
     * what changed. Repeats inside the same list are dropped too, because each accepted id is
     * recorded at once.
     */
    public final void appendItems(ArrayList list) {
        int startIndex = this.items.size();

        for (Object item : list) {
            Story story = (Story) item;
            if (!this.seenStoryIds.contains(story.getId())) {
                this.seenStoryIds.add(story.getId());
                this.items.add(story);
                this.usableStories.add(story);
            }
        }

        int startAppend = this.items.size();
        int addedCount = startAppend - startIndex;
        // For example, 10 rows plus 3 new stories gives notifyItemRangeInserted(10, 3).
        if (addedCount > 0) {
            int positionStart = startIndex;
            this.notifyItemRangeInserted(positionStart, addedCount);
        } else {
            int refreshStart = Math.max(0, this.items.size() - 2);
            int refreshLength = Math.min(2, this.items.size());
            this.notifyItemRangeChanged(refreshStart, refreshLength);
        }
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Picks the layout from the story id: exactly -100000 gives 3 (status panel), below -100000
     * gives 4 (title), and anything else or an out-of-range position gives 1 (card).
     */
    public int getItemViewType(int position) {
        Story item = (Story) ListUtils.getOrNull(position, this.items);
        if (item != null) {
            if (item.getId() == -100000L) {
                return 3;
            }

            if (item.getId() < -100000L) {
                return 4;
            }
        }

        return 1;
    }

    /**
     * Binds by holder kind. Cards get the story and fresh listeners that capture this position,
     * title rows need nothing, and status panels read the story's collect status to pick their
     * height and state.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TemplateViewHolder) {
            Story item = (Story) ListUtils.getOrNull(position, this.items);
            if (item != null) {
                TemplateViewHolder itemHolder = (TemplateViewHolder) holder;
                itemHolder.bindStory(item);
                // The listener and callback are rebuilt on each bind so a recycled holder carries
                // its current position and story.
                holder.itemView.setOnClickListener(new StoryItemClickListener(this, position, item, 3));
                itemHolder.pauseObserver = this.fragment;
                itemHolder.playbackCallback = new CallbackDispatcher(this, 3);
            }
        } else if (!(holder instanceof SearchResultAdapter.TitleViewHolder)) {
            if (holder instanceof SearchResultAdapter.NoDataViewHolder) {
                Story item = (Story) ListUtils.getOrNull(position, this.items);
                if (item != null) {
                    SearchResultAdapter.NoDataViewHolder entryHolder = (SearchResultAdapter.NoDataViewHolder) holder;
                    ZeroArgFunction listener = this.reloadListener;
                    ExceptionLayout layout = entryHolder.exceptionLayout;
                    // Collect status picks the panel. 0 (loading) and 1 (no network) fill the
                    // available height minus 100 dp. 2 (error), 3 (no result), 4 (empty) and 5
                    // (empty without retry) use a fixed 180 dp. Other values leave the recycled
                    // layout as it was.
                    switch (item.getCollectStatus()) {
                        case 0:
                            if (layout != null) {
                                layout.getLayoutParams().height = getAvailableScreenHeight() - CommonUtils8.dpToPx(100.0F);
                                layout.setLayoutState(LoadState.LOADING);
                                layout.setReloadOnclickListener(listener);
                            }
                            break;
                        case 1:
                            if (layout != null) {
                                layout.getLayoutParams().height = getAvailableScreenHeight() - CommonUtils8.dpToPx(100.0F);
                                layout.setLayoutState(LoadState.NO_NET);
                                layout.setReloadOnclickListener(listener);
                            }
                            break;
                        case 2:
                            if (layout != null) {
                                layout.getLayoutParams().height = CommonUtils8.dpToPx(180.0F);
                                layout.setLayoutState(LoadState.ERROR);
                                layout.setReloadOnclickListener(listener);
                            }
                            break;
                        case 3:
                            if (layout != null) {
                                layout.getLayoutParams().height = CommonUtils8.dpToPx(180.0F);
                                // The search-empty icon and text are set together with the EXTEND
                                // state.
                                layout.customIconRes = R.drawable.icon_search_empty;
                                layout.customTextRes = R.string.text_search_no_result;
                                layout.setLayoutState(LoadState.EXTEND);
                                layout.setReloadOnclickListener(listener);
                            }
                            break;
                        case 4:
                            if (layout != null) {
                                layout.getLayoutParams().height = CommonUtils8.dpToPx(180.0F);
                                layout.setLayoutState(LoadState.EMPTY);
                                layout.setReloadOnclickListener(listener);
                            }
                            break;
                        // This is the only state that sets no retry listener.
                        case 5:
                            if (layout != null) {
                                layout.getLayoutParams().height = CommonUtils8.dpToPx(180.0F);
                                layout.setLayoutState(LoadState.EMPTY_NO_TRY);
                            }
                    }

                }
            }
        }
    }

    /**
     * Inflates the layout for the type chosen by getItemViewType; any type other than 3 or 4
     * becomes a story card.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 3:
                view = LogUtils.inflate(parent, R.layout.adapter_search_no_data, parent, false);
                holder = this.new NoDataViewHolder(view);
                return holder;
            case 4:
                view = LogUtils.inflate(parent, R.layout.adapter_search_recommand_title, parent, false);
                holder = this.new TitleViewHolder(view);
                return holder;
            default:
                view = LogUtils.inflate(parent, R.layout.adapter_item_template_feed_simple, parent, false);
                holder = new TemplateViewHolder(view);
                return holder;
        }
    }

    /**
     * In a staggered grid, status and title rows are set to full span so they stretch across all
     * columns instead of filling one cell.
     */
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null) {
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                if (this.getItemViewType(holder.getLayoutPosition()) == 2 ||
                        this.getItemViewType(holder.getLayoutPosition()) == 4 ||
                        this.getItemViewType(holder.getLayoutPosition()) == 3) {
                    ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                }
            }
        }
    }

    /**
     * Takes the given list as the display rows without copying it and records all its ids. It
     * builds usableStories from the stories with positive ids, so the status and title
     * placeholders are left out.
     */
    public SearchResultAdapter(final ArrayList items, final boolean isAdEnabled) {
        this.items = items;
        this.isAdEnabled = isAdEnabled;
        this.seenStoryIds = new HashSet();
        ArrayList items2 = new ArrayList();

        Story story;
        for (Object o : items) {

            story = (Story) o;
            this.seenStoryIds.add(story.getId());
            if (story.getId() > 0L) {
                items2.add(story);
            }
        }

        this.usableStories = items2;
    }

    /**
     * Receives a chosen result's position, its story and a refresh flag.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Story item, boolean refresh);
    }

    /**
     * Holds the ExceptionLayout found by id; it may be null, which each bind branch checks.
     */
    public final class NoDataViewHolder extends RecyclerView.ViewHolder {
        public final ExceptionLayout exceptionLayout;

        public NoDataViewHolder(View view) {
            super(view);
            this.exceptionLayout = (ExceptionLayout) view.findViewById(R.id.el_exception_layout);
        }
    }

    /**
     * Title rows show only what the inflated layout holds, so this holder keeps no view
     * references.
     */
    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View view) {
            super(view);
        }
    }
}
