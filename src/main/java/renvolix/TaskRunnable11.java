/*
 * Holds a target object, an int argument and a branch selector so that one UI call can be queued
 * and run later. The constructor only stores the three values. run dispatches on taskType, casts
 * target for that branch, and uses argument as an adapter position, a pixel height, a tab index or
 * a scroll offset. A taskType with no case, such as 2, 3, 6 or 10, makes run do nothing.
 */
package renvolix;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.myvideo.view.CaptionEditView;
import com.garrilia.story.MainActivity;
import com.garrilia.story.adapter.NewMainBannerAdapter;
import com.garrilia.story.adapter.NewMainSetAdapter;
import com.garrilia.story.adapter.StoryDetailAdapter;
import com.garrilia.story.adapter.StoryDetailHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.garrilia.story.fragment.story_detail.NormalStoryDetailFragment;
import com.garrilia.story.widget.StoryMusicWaveView;

import java.lang.ref.Reference;

/**
 * Runs one deferred single-int call. taskType picks the branch, and target is cast to the type
 * that branch expects, so a mismatched pair throws ClassCastException on run.
 */
public final class TaskRunnable11
        implements Runnable {
    public final int taskType;

    public final Object target;

    public final int argument;

    /**
     * Parameters come in the order target, argument, taskType, unlike the field order, so swapping
     * the two ints silently picks another branch.
     */
    public TaskRunnable11(Object target, int argument, int taskType) {
        super();
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    // Runs the deferred call selected by taskType on target with argument.
    @Override
    public final void run() {
        int argument = this.argument;
        Object target = this.target;
        switch (this.taskType) {
            case 1: {
                RecyclerView.Adapter adapter = ((BaseStoryDetailFragment) target).getAdapter();
                if (adapter == null) {
                    break;
                }
                // The payload 3 asks RecyclerView for a partial rebind of that position, delivered
                // to onBindViewHolder with a payload list, instead of a full rebind.
                adapter.notifyItemChanged(argument, Integer.valueOf(3));
                break;
            }
            case 4: {
                CaptionEditView panel = ((CaptionEditView) target);
                // A non-positive argument leaves both heights as they are. The panel is 94dp
                // taller than its font layout. For example, at density 2 with argument 300, the panel gets
                // 188 + 300 = 488px and the font layout gets 300px.
                if (argument > 0) {
                    ViewGroup.LayoutParams panelParams = panel.getLayoutParams();
                    panelParams.height = (DensityUtils.dpToPx(94.0F) + argument);
                    panel.setLayoutParams(panelParams);
                    ViewGroup.LayoutParams innerParams = panel.fontLayout.getLayoutParams();
                    innerParams.height = argument;
                    panel.fontLayout.setLayoutParams(innerParams);
                }
                break;
            }
            case 5: {
                MainActivity activity = ((MainActivity) target);
                if (!MainActivity.firstLaunch) {
                }
                // smoothScroll false jumps straight to the page, and the tab at the same index is
                // then selected so the two widgets agree. getTabAt returns null for an index out
                // of range, and then only the pager moves.
                activity.getBinding().getValue().viewPager.setCurrentItem(argument, false);
                com.google.android.material.tabs.TabLayout.Tab tab = activity.getBinding().getValue().tabLayout.getTabAt(argument);
                if (tab != null) {
                    tab.select();
                }
                break;
            }
            case 7: {
                NewMainBannerAdapter bannerAdapter = ((NewMainBannerAdapter) target);
                // This refreshes a window of up to five items centered on argument, clamped to the
                // list. Example: with 4 items and argument 1, start is max(0, -1) = 0 and end is
                // min(3, 3) = 3, so 4 items from 0 are notified. With 0 items, end is -1, which is
                // below start, so no notify is sent.
                int rangeStart = Math.max(0, (argument - 2));
                int rangeEnd = Math.min((bannerAdapter.getItemCount() - 1), (argument + 2));
                if (rangeEnd >= rangeStart) {
                    bannerAdapter.notifyItemRangeChanged(rangeStart, (rangeEnd - rangeStart + 1));
                }
                break;
            }
            case 8:
                ((NewMainSetAdapter) target).notifyItemChanged(argument);
                break;
            case 9: {
                NormalStoryDetailFragment fragment = ((NormalStoryDetailFragment) target);
                StoryDetailAdapter adapter = fragment.getAdapter();
                if (adapter == null) {
                    break;
                }
                // The adapter holds its RecyclerView only through a Reference, so a cleared or
                // unset reference leaves itemView null and no guide is shown.
                Reference recyclerViewRef = adapter.recyclerViewRef;
                View itemView = null;
                if (recyclerViewRef != null) {
                    RecyclerView recyclerView = (RecyclerView) recyclerViewRef.get();
                    if (recyclerView != null) {
                        // This returns null when the position has no laid-out holder, for example
                        // while it is off screen; holders of other types are ignored.
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(argument);
                        if (holder instanceof StoryDetailHolder) {
                            itemView = holder.itemView;
                        }
                    }
                }
                if (itemView == null) {
                    break;
                }
                View downloadView = itemView.findViewById(R.id.ll_download);
                FragmentActivity activity = fragment.getActivity();
                if (!GuideConfig.debug) {
                }
                // The guide needs an activity to show on, and a detached fragment returns null
                // here.
                if (activity == null) {
                    break;
                }
                // Builds an overlay guide anchored on the download view, with alpha 0, the overlay
                // flag set, the visible flag cleared, a listener tied to the same view and one
                // step component, then shows it over the activity.
                GuideBuilder guideBuilder = new GuideBuilder(4);
                guideBuilder.setTargetView(downloadView);
                guideBuilder.setAlpha(0);
                StyleState style = guideBuilder.config;
                style.hasOverlay = true;
                style.visibleFlag = false;
                guideBuilder.setListener(new GuideListener(downloadView, 2));
                guideBuilder.addComponent(new GuideStep(3));
                guideBuilder.build().show(activity);
                break;
            }
            case 11:
                ((StoryDetailAdapter) target).notifyItemChanged(argument);
                break;
            case 12:
                ((StoryMusicWaveView) target).binding.scrollMusic.scrollTo(argument, 0);
                break;
        }
    }
}
