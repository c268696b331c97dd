/*
 * Lists transition effects in a horizontal strip for the cut between clips clipIndex - 1 and
 * clipIndex, and applies the chosen one to the main video track. The constructor copies the effect
 * list. initView builds the list, adapter and seek bar, and initData refills the adapter from that
 * copy and restores the highlight from selectedName. applyTransition records the choice, notifies
 * the listener, stores the transition and narrows playback to the area around the cut. The
 * apply-to-all button hands this cut's transition to TimelineDataUtil.setMainTrackTransitionAll.
 */
package com.veltatix.myvideo.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.meicam.sdk.NvsVideoTransition;
import com.veltatix.base.model.BaseFragment;
import com.veltatix.base.view.decoration.ItemDecoration;
import com.veltatix.engine.bean.BaseInfo;
import com.veltatix.engine.bean.MeicamTransition;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.garrilia.story.android.R;
import com.garrilia.story.base.common.AppConfig;

import renvolix.CaptionEditor;
import renvolix.DensityUtils;
import renvolix.DispatchCallback;
import kotlin.jvm.internal.Intrinsics;
import renvolix.FilterListHelper;
import renvolix.MultiSeekBarListener;
import renvolix.ToastUtils;
import renvolix.EffectResourceInfo;
import renvolix.TransitionSelectionHandler;

import java.util.ArrayList;
import java.util.List;

public class TransitionFragment extends BaseFragment implements View.OnClickListener {
    public static final boolean isDebug = AppConfig.DEBUG;
    public static final String TAG = isDebug ? "effect_f" : "";

    public RecyclerView recyclerView;
    public TransitionAdapter adapter;
    /**
     * This is a separate list from the caller's, so later changes to the caller's list don't show
     * here. initData copies it again into the adapter each time it runs.
     */
    public final ArrayList<EffectResourceInfo> transitions = new ArrayList<>();
    /**
     * Name of the chosen effect. initData reselects it after refilling the adapter, and
     * selectByName and applyTransition overwrite it.
     */
    public String selectedName;
    public MeicamTransition transition;
    public TransitionSelectListener listener;
    /**
     * Index of the clip after the cut. Its transition is read and written at clipIndex - 1, and
     * the preview range uses clips clipIndex - 1 and clipIndex.
     */
    public int clipIndex;
    public View topView;
    public SeekBar seekBar;
    public FilterListHelper transitionHelper;

    public interface TransitionSelectListener {

    }

    /**
     * A null or empty list leaves transitions empty, so the strip shows no items.
     */
    public TransitionFragment(List<EffectResourceInfo> transitions, int index, TransitionSelectListener listener) {
        if (transitions != null && !transitions.isEmpty()) {
            this.transitions.addAll(transitions);
        }
        clipIndex = index;
        this.listener = listener;
    }

    /**
     * No-argument form, as the platform needs for recreating fragments. It leaves transitions
     * empty, listener null and clipIndex 0.
     */
    public TransitionFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_transition;
    }

    @Override
    public final void initData() {
        // adapter stays null until initView has run. In that case the list isn't touched, and
        // selectByName returns at once as well.
        if (adapter != null) {
            List<EffectResourceInfo> data = adapter.items;
            data.clear();
            data.addAll(transitions);
            adapter.notifyDataSetChanged();
        }
        selectByName(selectedName);
    }

    @Override
    public final void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        topView = rootView.findViewById(R.id.rl_top_view);
        rootView.findViewById(R.id.tv_apply_to_all).setOnClickListener(this);
        seekBar = rootView.findViewById(R.id.seek_bar);
        adapter = new TransitionAdapter();

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new ItemDecoration(DensityUtils.dpToPx(3.0F), DensityUtils.dpToPx(3.0F)));
        }
        if (adapter != null) {
            adapter.itemClickListener = new DispatchCallback(24, adapter, this);
        }
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new MultiSeekBarListener(this, 8));
        }
    }

    @Override
    public final void onLazyLoad() {

    }

    /**
     * selectedName and the listener are updated before the timeline work. They therefore change
     * even when the preview step below returns early.
     */
    public final void applyTransition(EffectResourceInfo info) {
        // Does nothing while the fragment has no context, so a detached fragment neither notifies
        // nor edits the timeline.
        if (getContext() != null) {
            Context context = getContext();
            Resources resources;
            String noneName;
            if (context != null && (resources = context.getResources()) != null) {
                noneName = resources.getString(R.string.top_menu_no);
            } else {
                noneName = null;
            }
            // An entry named like string top_menu_no hides topView but keeps its space
            // (INVISIBLE), and any other entry shows it.
            boolean match = Intrinsics.areEqual(noneName, info.getName());
            if (match) {
                if (topView != null) {
                    topView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (topView != null) {
                    topView.setVisibility(View.VISIBLE);
                }
            }
            selectedName = info.getName();
            if (listener != null) {
                ((TransitionSelectionHandler) listener).onTransitionSelected(info, false);
            }
            CaptionEditor captionEditor = CaptionEditor.getInstance();
            MeicamTransition transition;
            // Custom effects are keyed by effectId with a cover path, built-in ones by effectId
            // with a cover resource id, and every other mode by packageId with a cover path. All
            // of them target slot clipIndex - 1.
            if (info.effectMode == BaseInfo.EFFECT_MODE_CUSTOM) {
                transition = new MeicamTransition(clipIndex - 1, "custom", info.effectId, info.getCoverPath());
            } else if (info.effectMode == BaseInfo.EFFECT_MODE_BUILTIN) {
                transition = new MeicamTransition(clipIndex - 1, "builtin", info.effectId, info.getCoverId());
            } else {
                transition = new MeicamTransition(clipIndex - 1, "package", info.packageId, info.getCoverPath());
            }
            // If binding to the main track's SDK object returns null, the transition is still
            // recorded but no preview range is set.
            NvsVideoTransition nvsTransition = transition.bindToTimeline(TimelineDataUtil.getMainTrack().getObject());
            if (nvsTransition == null) {
                TimelineDataUtil.addMainTransition(transition);
            } else {
                // Copies the SDK transition's values into the data object before it is recorded,
                // so the stored copy matches what the timeline holds.
                transition.loadData(nvsTransition);
                TimelineDataUtil.addMainTransition(transition);
                NvsTimeline nvsTimeline = captionEditor.timeline;
                if (nvsTimeline == null) {
                    return;
                }
                NvsVideoTrack videoTrack = nvsTimeline.getVideoTrackByIndex(0);
                // The count check guards clip clipIndex - 1, and the null check below guards clip
                // clipIndex. For example, clipIndex 3 needs at least 3 clips to get this far.
                if (videoTrack.getClipCount() < clipIndex) {
                    return;
                }
                NvsClip clip1 = videoTrack.getClipByIndex(clipIndex - 1);
                if (clip1 == null) {
                    return;
                }

                long startPoint = clip1.getInPoint();
                long endPoint = clip1.getOutPoint();

                NvsClip clip2 = videoTrack.getClipByIndex(clipIndex);
                if (clip2 == null) {
                    return;
                }
                long startPoint2 = clip2.getInPoint();
                long endPoint2 = clip2.getOutPoint();

                // Play one second on each side of the transition, kept inside both clips
                long rangeStart = endPoint - 1000000L >= startPoint ? endPoint - 1000000L : startPoint;
                long rangeEnd = startPoint2 + 1000000L <= endPoint2 ? startPoint2 + 1000000L : endPoint2;

                // Example: clip one runs 4,000,000 to 4,500,000 and clip two runs 4,500,000 to
                // 9,000,000. rangeStart is 4,000,000, because 3,500,000 would fall before clip
                // one, and rangeEnd is 5,500,000.
                captionEditor.setTrimRange(rangeStart, rangeEnd);
            }
        }
    }

    /**
     * Only the first item whose name matches is used. A null or empty name selects position 0, and
     * a name with no match sets selectedPosition to -1. Example: with items None, Fade, Slide, the
     * name Slide selects 2.
     */
    public final void selectByName(String name) {
        if (adapter == null) {
            return;
        }
        if (!TextUtils.isEmpty(name)) {
            List<EffectResourceInfo> infos = adapter.items;
            int position = 0;
            boolean found = false;
            for (EffectResourceInfo info : infos) {
                boolean match = Intrinsics.areEqual(name, info != null ? info.getName() : null);
                if (match) {
                    int oldPosition = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    adapter.notifyItemChanged(oldPosition);
                    adapter.notifyItemChanged(position);
                    found = true;
                    break;
                }
                position++;
            }
            if (!found) {
                int oldPosition = adapter.selectedPosition;
                adapter.selectedPosition = -1;
                adapter.notifyItemChanged(oldPosition);
                adapter.notifyItemChanged(-1);
            }
        } else {
            int oldPosition = adapter.selectedPosition;
            adapter.selectedPosition = 0;
            adapter.notifyItemChanged(oldPosition);
            adapter.notifyItemChanged(0);
        }

        // The seek bar shows the stored transition's duration for this cut, cast to int. With no
        // stored transition it keeps its current progress.
        MeicamTransition transitionByIndex = TimelineDataUtil.getMainTrackTransitionByIndex(clipIndex - 1);
        if (transitionByIndex != null) {
            if (seekBar != null) {
                seekBar.setProgress((int) transitionByIndex.getDuration());
            }
        }
        selectedName = name;
        int selectedPosition = adapter.selectedPosition;
        // When getItem returns null for the selected position, topView keeps its current
        // visibility.
        EffectResourceInfo info = adapter.getItem(selectedPosition);
        if (info != null) {
            boolean match = Intrinsics.areEqual(getResources().getString(R.string.top_menu_no), info.getName());
            if (match) {
                if (topView != null) {
                    topView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (topView != null) {
                    topView.setVisibility(View.VISIBLE);
                }

            }
        }

        // Position 0 is already at the start of the strip, so only later positions scroll, and -1
        // never does.
        if (selectedPosition > 0) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(selectedPosition);
            }
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.tv_apply_to_all) {
            ToastUtils.show(v.getContext(), R.string.apply_to_all_clips);
            // Copies this cut's stored transition to every cut. The listener then gets the
            // highlighted item with true, while applyTransition passes false.
            TimelineDataUtil.setMainTrackTransitionAll(TimelineDataUtil.getMainTrackTransitionByIndex(clipIndex - 1));
            if (adapter != null) {
                if (listener != null) {
                    EffectResourceInfo item = adapter.getItem(adapter.selectedPosition);
                    ((TransitionSelectionHandler) listener).onTransitionSelected(item, true);
                }
            }
        }
    }


}
