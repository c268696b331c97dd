/*
 * Shows a horizontal list of animation effects for a clip, with a seek bar that sets how long the
 * chosen effect runs. The constructor wires the views and listeners, then asks a
 * ResourceRepository to load resources. The repository reports back through the ListEventCallback
 * methods, which switch the state layout between loading, empty, error, no-network and data views.
 * onListLoaded keeps only the resources whose names belong to the current animationType group,
 * puts a "none" entry first, and calls refreshSelection to restore the highlight from selectedId
 * and selectedDuration. applyItem turns a picked item into an AnimationData whose in and out
 * points, in microseconds, depend on animationType and the seek bar value.
 */
package renvolix;

import kotlin.Lazy;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.engine.bean.AnimationData;
import com.veltatix.engine.bean.BaseInfo;
import com.veltatix.myvideo.adapter.AnimationAdapter;
import com.veltatix.myvideo.bean.CountedName;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutAnimationViewBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AnimationPanel extends RelativeLayout implements ListEventCallback {

    public static final boolean DEBUG;
    public static final String logTag;

    public final RecyclerView animationList;
    public final SeekBar seekBar;
    public final View confirmView;
    public final View closeView;
    public final TextView contentText;
    public final TextView durationText;
    public final TextView durationHintText;

    public final AnimationAdapter adapter;
    /**
     * Loads the panel's resources and reports the results back to this panel as its
     * ListEventCallback.
     */
    public final ResourceRepository stateHelper;

    /**
     * Holds a kotlin Lazy that is read only through getBinding, which casts its value to the
     * layout binding.
     */
    public final Object bindingLazy;
    /**
     * Id of the chosen effect; null or empty means the "none" entry, which refreshSelection
     * highlights at position 0.
     */
    public String selectedId;
    /**
     * Length of the chosen effect in microseconds; refreshSelection shows it in seconds and puts
     * it on the seek bar in milliseconds.
     */
    public long selectedDuration;
    public EffectItem selectedItem;
    /**
     * Clip length in microseconds; it sets the seek bar maximum and is the end point in the
     * end-pinned and whole-clip cases of applyItem.
     */
    public long totalDuration;
    public CallbackAdapter2 listener;
    /** The downloader of the panel's effect packages, built at the first download (MultiTypeCallbackAdapter). */
    public FilterListHelper dataSource;
    /**
     * Picks the name group in onListLoaded and the in/out point rule in applyItem: 35 pins the
     * effect to the clip start, 36 pins it to the clip end, and any other value covers the whole
     * clip.
     */
    public int animationType = 35;
    /**
     * Seek bar value in milliseconds; -1 means nothing has been set yet, in which case applyItem
     * falls back to 500 ms.
     */
    public int selectedProgress = -1;

    public AnimationPanel(Context context) {
        super(context, null, 0);
        bindingLazy = Lazies.create(LazyMode.NONE, new AnimationPanelAction(this, 0));

        LayoutAnimationViewBinding binding;
        // Inflating with this panel as root attaches the layout to it, so the lookups below search
        // the panel's own children; findViewById returns null for an absent id, which is why each
        // view is checked before use.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_animation_view, this);
        animationList = rootView.findViewById(R.id.rv_animation_list);
        seekBar = rootView.findViewById(R.id.seek_bar);
        confirmView = rootView.findViewById(R.id.iv_confirm);
        closeView = rootView.findViewById(R.id.iv_close);
        contentText = rootView.findViewById(R.id.tv_content);
        durationText = rootView.findViewById(R.id.tv_duration);
        durationHintText = rootView.findViewById(R.id.tv_duration_hint);
        adapter = new AnimationAdapter();

        RecyclerView listView = animationList;
        if (listView != null) {
            listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            listView.setAdapter(adapter);
        }
        AnimationAdapter adapter2 = adapter;
        if (adapter2 != null) {
            adapter2.itemClickListener = new MultiTypeCallbackAdapter(this, 0);
        }
        SeekBar seekBarRef = seekBar;
        if (seekBarRef != null) {
            seekBarRef.setOnSeekBarChangeListener(new MultiSeekBarListener(this, 3));
        }
        View confirmRef = confirmView;
        if (confirmRef != null) {
            confirmRef.setOnClickListener(new PanelClickListener(this, 0));
        }
        View closeRef = closeView;
        if (closeRef != null) {
            closeRef.setOnClickListener(new PanelClickListener(this, 1));
        }

        binding = getBinding();
        binding.stateLayout.setReloadOnclickListener(new AnimationPanelAction(this, 1));
        // The repository is created only after every view, listener and the state layout are in
        // place, because the results of the load arrive through this panel's callbacks, which use
        // the binding and the adapter.
        stateHelper = new ResourceRepository(context, this);
        stateHelper.loadResourcesAsync(8, false, true);
    }

    /**
     * Shows the loading state and hides the list container; each load callback below follows this
     * pattern with a different LoadState.
     */
    @Override
    public void onClear() {
        getBinding().stateLayout.setLayoutState(LoadState.LOADING);
        setContainerVisible(false);
    }

    @Override
    public void onRetry() {
        getBinding().stateLayout.setLayoutState(LoadState.EMPTY);
        setContainerVisible(false);
    }

    @Override
    public void onLoadFailed() {
        getBinding().stateLayout.setLayoutState(LoadState.ERROR);
        setContainerVisible(false);
    }

    /**
     * Casts the Lazy's value; the stateLayout and contentLayout of the binding are used by the
     * load callbacks and by setContainerVisible.
     */
    private LayoutAnimationViewBinding getBinding() {
        return (LayoutAnimationViewBinding) ((Lazy) bindingLazy).getValue();
    }

    @Override
    public void onLoadComplete() {
        getBinding().stateLayout.setLayoutState(LoadState.NO_NET);
        setContainerVisible(false);
    }

    /**
     * Makes item the selection and builds AnimationData from it, choosing the in and out points by
     * animationType. It moves the seek bar to match and hands the data to Analytics.logEvent with
     * a different code in each branch. Expects item and item.resource to be non-null.
     */
    public final void applyItem(final EffectItem item) {
        final AnimationData data;
        int progress;
        long segment;
        data = new AnimationData();
        selectedItem = item;
        setDurationVisible(true);
        selectedId = item.id;
        data.setId(selectedId);
        data.setPath(selectedItem.path);
        data.setImgPath(selectedItem.getCoverPath());
        data.setIsPayed(selectedItem.resource.isPayed());
        // In and out points are in microseconds, the seek bar works in milliseconds
        switch (animationType) {
            // Effect pinned to the clip start: the out point is the seek value times 1000. For
            // example, progress 800 gives a range of 0 to 800000 µs; with no value yet (-1) it
            // falls back to 500000 µs and sets the seek bar to 500.
            case 35:
                data.setInPoint(0L);
                progress = selectedProgress;
                if (progress == -1) {
                    data.setOutPoint(500000L);
                    if (seekBar != null) {
                        seekBar.setProgress(500);
                    }
                } else {
                    data.setOutPoint((long) (progress * 1000));
                    if (seekBar != null) {
                        seekBar.setProgress(selectedProgress);
                    }
                }
                Analytics.logEvent(data, 1066);
                break;
            // Effect pinned to the clip end: the in point is counted back from totalDuration. For
            // example, totalDuration 3000000 with progress -1 gives in point 2500000 and out point
            // 3000000.
            case 36:
                progress = selectedProgress;
                segment = totalDuration;
                if (progress == -1) {
                    data.setInPoint(segment - 500000L);
                    if (seekBar != null) {
                        seekBar.setProgress(500);
                    }
                } else {
                    data.setInPoint(segment - (progress * 1000));
                    if (seekBar != null) {
                        seekBar.setProgress(selectedProgress);
                    }
                }
                data.setOutPoint(totalDuration);
                Analytics.logEvent(data, 1067);
                break;
            // Any other type spans the whole clip, and the seek bar is set to the full length in
            // milliseconds; for example, 3000000 µs gives 3000.
            default:
                data.setInPoint(0L);
                data.setOutPoint(totalDuration);
                if (seekBar != null) {
                    seekBar.setProgress((int) (totalDuration / 1000));
                }
                Analytics.logEvent(data, 1068);
                break;
        }
    }

    public final void setContainerVisible(boolean value) {
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the hidden container keeps its layout
        // space, unlike the GONE that setDurationVisible uses.
        getBinding().contentLayout.setVisibility(value ? 0 : 4);
    }

    /**
     * Shows or hides the hint, the duration text and the seek bar together; hidden ones use GONE
     * and give up their layout space.
     */
    public final void setDurationVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        TextView hintView = durationHintText;
        if (hintView != null) {
            hintView.setVisibility(visibility);
        }
        TextView durationTextView = durationText;
        if (durationTextView != null) {
            durationTextView.setVisibility(visibility);
        }
        SeekBar seekBarRef = seekBar;
        if (seekBarRef != null) {
            seekBarRef.setVisibility(visibility);
        }
    }

    /**
     * Re-syncs the seek bar and the list highlight with selectedId and selectedDuration;
     * onListLoaded calls it after replacing the adapter data.
     */
    public final void refreshSelection() {
        int position = -1;
        SeekBar seekBarRef = seekBar;
        if (seekBarRef != null) {
            // The maximum is the clip length in milliseconds; for example, totalDuration 3000000
            // gives 3000.
            seekBarRef.setMax((int) (totalDuration / 1000));
        }
        CharSequence id = selectedId;
        // With no selection, this highlights position 0, the "none" entry that onListLoaded puts
        // first, clears the seek value and hides the duration controls.
        if (id == null || id.length() == 0) {
            selectedProgress = -1;
            SeekBar seekBarRef2 = seekBar;
            if (seekBarRef2 != null) {
                seekBarRef2.setProgress(0);
            }
            AnimationAdapter adapterRef = adapter;
            if (adapterRef != null) {
                adapterRef.setSelectedPosition(0);
            }
            setDurationVisible(false);
        } else {
            String targetId = selectedId;
            if (targetId != null) {
                AnimationAdapter adapterRef = adapter;
                if (adapterRef != null) {
                    java.util.List items = (java.util.List) adapterRef.getData();
                    if (items != null) {
                        // Linear search for the item whose id matches. The index stops at the
                        // match or, when nothing matches, runs to the list size, so position falls
                        // out of range and the duration controls are hidden below. If the list is
                        // null, position stays -1 with the same result.
                        int index = 0;
                        int size = items.size();
                        for (int i = 0; i < size; i++) {
                            if (targetId.equals(((EffectItem) items.get(i)).id)) {
                                position = index;
                                break;
                            }
                            index = i + 1;
                        }
                        position = index;
                    }
                }
            }
            AnimationAdapter adapterRef = adapter;
            if (adapterRef != null) {
                if (position < 0 || position >= adapterRef.getData().size()) {
                    setDurationVisible(false);
                } else {
                    setDurationVisible(true);
                    // Worked example: a selectedDuration of 1500000 µs is formatted as 1.5 seconds
                    // through the animation_view_during string, and sets both the seek bar and
                    // selectedProgress to 1500 ms.
                    float duration = (float) selectedDuration;
                    String durationFormat = getContext().getString(R.string.animation_view_during);
                    Object[] durationValue = new Object[1];
                    // Microseconds to seconds
                    durationValue[0] = (Float.valueOf(duration) / 1.0f) / ((float) 1000) / ((float) 1000);
                    String formatted = String.format(durationFormat, Arrays.copyOf(durationValue, durationValue.length));
                    TextView textViewRef = durationText;
                    if (textViewRef != null) {
                        textViewRef.setText(formatted);
                    }
                    SeekBar seekBarRef3 = seekBarRef;
                    if (seekBarRef3 != null) {
                        seekBarRef3.setProgress((int) (selectedDuration / 1000L));
                    }
                    selectedProgress = (int) (selectedDuration / 1000L);
                    adapterRef.setSelectedPosition(position);
                    // Points selectedItem at the adapter's own object for the restored position.
                    selectedItem = (EffectItem) adapterRef.getItem(position);
                }
            }
        }
    }

    public final void setListener(CallbackAdapter2 handler) {
        listener = handler;
    }

    @Override
    public void onListLoaded(List items) {
        if (items != null && !items.isEmpty()) {
            getBinding().stateLayout.setLayoutState(LoadState.DATA);
            setContainerVisible(true);
            ArrayList itemList = new ArrayList();
            int type = animationType;
            ArrayList targetList = new ArrayList();
            // Walks the names of the current animationType group; each key the switch knows is
            // paired with its label string resource, and unknown keys give null and are dropped.
            for (java.util.Iterator itr = ((java.lang.Iterable) AnimationNames.getNamesForGroup(type)).iterator(); itr.hasNext(); ) {
                String key = (String) itr.next();
                CountedName model;
                switch (key) {
                    case "intro_roll_right":
                        model = new CountedName(key, R.string.animation_in_roll_right);
                        break;
                    case "outro_slide_up":
                        model = new CountedName(key, R.string.animation_out_slide_up);
                        break;
                    case "outro_slide_left":
                        model = new CountedName(key, R.string.animation_out_slide_left);
                        break;
                    case "outro_slide_right":
                        model = new CountedName(key, R.string.animation_out_slide_right);
                        break;
                    case "outro_slide_down":
                        model = new CountedName(key, R.string.animation_out_slide_down);
                        break;
                    case "intro_slide_left":
                        model = new CountedName(key, R.string.animation_in_slide_left);
                        break;
                    case "intro_rock_horizontal":
                        model = new CountedName(key, R.string.animation_in_rock_horizontal);
                        break;
                    case "intro_flip":
                        model = new CountedName(key, R.string.animation_in_flip);
                        break;
                    case "intro_whirl":
                        model = new CountedName(key, R.string.animation_in_whirl);
                        break;
                    case "intro_rock_vertical":
                        model = new CountedName(key, R.string.animation_in_rock_vertical);
                        break;
                    case "intro_shake":
                        model = new CountedName(key, R.string.animation_in_shake);
                        break;
                    case "intro_slide_right":
                        model = new CountedName(key, R.string.animation_in_slide_right);
                        break;
                    case "intro_fade_in":
                        model = new CountedName(key, R.string.animation_in_fade_in);
                        break;
                    case "outro_zoom_out":
                        model = new CountedName(key, R.string.animation_out_zoom_out);
                        break;
                    case "outro_fade_out":
                        model = new CountedName(key, R.string.animation_out_fade_out);
                        break;
                    case "intro_slide_down":
                        model = new CountedName(key, R.string.animation_in_slide_down);
                        break;
                    case "outro_zoom_in":
                        model = new CountedName(key, R.string.animation_out_zoom_in);
                        break;
                    case "whole_fall_spin":
                        model = new CountedName(key, R.string.animation_group_fall_spin);
                        break;
                    case "whole_roll_in_out":
                        model = new CountedName(key, R.string.animation_group_roll_in_out);
                        break;
                    case "whole_deform_left":
                        model = new CountedName(key, R.string.animation_group_deform_left);
                        break;
                    case "whole_zoom_spin":
                        model = new CountedName(key, R.string.animation_group_zoom_spin);
                        break;
                    case "whole_wobble":
                        model = new CountedName(key, R.string.animation_group_wobble);
                        break;
                    case "whole_split_up_and_down1":
                        model = new CountedName(key, R.string.animation_group_split_up_and_down1);
                        break;
                    case "whole_distorting_mirror":
                        model = new CountedName(key, R.string.animation_group_distorting_mirror);
                        break;
                    case "whole_smaller":
                        model = new CountedName(key, R.string.animation_group_smaller);
                        break;
                    case "whole_deform_right":
                        model = new CountedName(key, R.string.animation_group_deform_right);
                        break;
                    case "whole_zoom1":
                        model = new CountedName(key, R.string.animation_group_zoom1);
                        break;
                    case "whole_bounce2":
                        model = new CountedName(key, R.string.animation_group_bounce2);
                        break;
                    case "whole_blinds2":
                        model = new CountedName(key, R.string.animation_group_blinds2);
                        break;
                    case "whole_spin_attract":
                        model = new CountedName(key, R.string.animation_group_spin_attract);
                        break;
                    case "whole_swing2":
                        model = new CountedName(key, R.string.animation_group_swing2);
                        break;
                    case "whole_sway_out":
                        model = new CountedName(key, R.string.animation_group_sway_out);
                        break;
                    case "whole_trisection2":
                        model = new CountedName(key, R.string.animation_group_trisection2);
                        break;
                    case "whole_blinds1":
                        model = new CountedName(key, R.string.animation_group_blinds1);
                        break;
                    case "whole_divide_c2":
                        model = new CountedName(key, R.string.animation_group_divide_c2);
                        break;
                    case "whole_sway_in":
                        model = new CountedName(key, R.string.animation_group_sway_in);
                        break;
                    case "whole_bounce1":
                        model = new CountedName(key, R.string.animation_group_bounce1);
                        break;
                    case "whole_split_up_and_down2":
                        model = new CountedName(key, R.string.animation_group_split_up_and_down2);
                        break;
                    case "whole_distorting_mirror2":
                        model = new CountedName(key, R.string.animation_group_distorting_mirror2);
                        break;
                    case "whole_puzzle2":
                        model = new CountedName(key, R.string.animation_group_puzzle2);
                        break;
                    case "whole_zoom2":
                        model = new CountedName(key, R.string.animation_group_zoom2);
                        break;
                    case "whole_swing":
                        model = new CountedName(key, R.string.animation_group_swing);
                        break;
                    case "whole_slippery_slide2":
                        model = new CountedName(key, R.string.animation_group_slippery_slide2);
                        break;
                    case "whole_slippery_slide1":
                        model = new CountedName(key, R.string.animation_group_slippery_slide1);
                        break;
                    default:
                        model = null;
                        break;
                }
                if (model != null) {
                    targetList.add(model);
                }
            }
            // The outer loop runs over group names and the inner one over resources, so items
            // follow the group's name order rather than the load order. Each resource whose name
            // equals a key gives one item, and resources with names outside the group are skipped.
            java.util.Iterator it = targetList.iterator();
            while (it.hasNext()) {
                CountedName model = (CountedName) it.next();
                java.util.Iterator modelIt = items.iterator();
                while (modelIt.hasNext()) {
                    Resource resource = (Resource) modelIt.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(resource.getName(), model.getName())) {
                        EffectItem effectItem = new EffectItem();
                        effectItem.path = resource.getPath();
                        effectItem.setName(AppUtils5.getResourceString(model.getCount()));
                        effectItem.setCoverPath(resource.getPreviewUrl());
                        effectItem.setType(animationType);
                        effectItem.effectMode = BaseInfo.EFFECT_MODE_CUSTOM;
                        // The resource name serves as the item id, which is what refreshSelection
                        // compares against selectedId and what applyItem copies into it.
                        effectItem.id = resource.getName();
                        effectItem.resource = resource;
                        itemList.add(effectItem);
                    }
                }
            }
            if (itemList.isEmpty()) {
                onRetry();
                return;
            }
            // The "none" entry has effectMode 0 and goes at index 0, so refreshSelection can
            // highlight it when selectedId is empty.
            EffectItem noneItem = new EffectItem();
            noneItem.effectMode = 0;
            noneItem.setName(getResources().getString(R.string.no));
            noneItem.setCoverPath(AppUtils5.getResourceUri(R.drawable.ic_edit_none));
            itemList.add(0, noneItem);
            AnimationAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setNewData(itemList);
            }
            // Restores the highlight and the seek bar after the data has been replaced.
            refreshSelection();
            return;
        }
        onRetry();
    }

    static {
        // Copies the app's debug flag; the log tag is filled in only for debug builds.
        DEBUG = AppConfig.DEBUG;
        logTag = AppConfig.DEBUG ? "edit_ani" : "";
    }
}
