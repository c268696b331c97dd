/*
 * Builds each bottom editing panel of the video editor, mostly in code. Each show method inflates
 * or assembles the views, wires their listeners, loads current values from the clip or the
 * timeline, and hands the finished panel to the BottomContainer through showView. The update
 * methods refresh the panel the container shows only when it is of the expected type, and do
 * nothing otherwise. container is set by bindView or attachView and cleared by detachView. Every
 * method except dismissAll uses container without a null check, so panels can only be shown or
 * updated while a view is attached.
 */
package com.veltatix.myvideo.activity.presenter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.veltatix.base.view.decoration.ItemDecoration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veltatix.base.model.BaseView;
import com.veltatix.base.model.Presenter;
import com.veltatix.base.utils.ResourceUtils;
import com.veltatix.engine.bean.MeicamAdjustData;
import com.meicam.sdk.NvsVideoFx;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamAudioFx;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.view.AdjustSubMenuView;
import com.veltatix.myvideo.view.BlurMenuView;
import com.veltatix.myvideo.view.BottomContainer;
import com.veltatix.myvideo.view.CanvasColorView;
import com.veltatix.myvideo.view.CanvasStyleView;
import com.veltatix.myvideo.view.RecordView;
import com.veltatix.myvideo.view.editview.CurveSpeedView;
import com.veltatix.myvideo.view.editview.SpeedEditView;
import com.veltatix.myvideo.view.CaptionEditView;
import com.veltatix.engine.bean.BaseInfo;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import android.widget.EditText;
import com.veltatix.myvideo.view.editview.MaskEditView;
import com.veltatix.myvideo.view.editview.EditChangeSpeedScrollView;
import com.veltatix.myvideo.view.editview.EditChangeSpeedView;
import com.veltatix.myvideo.view.editview.EditAnimationView;
import com.veltatix.myvideo.view.editview.SpeedChangedListener;
import com.garrilia.story.android.R;

import renvolix.Analytics;
import renvolix.AnalyticsTracker;
import renvolix.BaseAdjustView;
import renvolix.BottomSheetHost;
import renvolix.CaptionEditCallback;
import renvolix.CaptionListView;
import renvolix.CaptionStickerAdapter;
import renvolix.CallbackAdapter2;
import renvolix.ChangeVoiceView;
import renvolix.CheckedChangeListener;
import renvolix.ClickDispatcher2;
import renvolix.CollectionUtils2;
import renvolix.CurveSpeedUtils;
import renvolix.EditOptionAdapter;
import renvolix.EffectInfo;
import renvolix.ListUtils;
import org.greenrobot.eventbus.EventBus;
import renvolix.ProgressHandler;
import renvolix.ProgressLayout;
import renvolix.RangeSeekListener;
import renvolix.SizeAdjustPanel;
import renvolix.ScreenUtils;
import renvolix.SizeChangeListener;
import renvolix.MultiSeekBarListener;
import renvolix.StoryAssetInfo;
import renvolix.TaskRunnable4;
import renvolix.ViewHelperAction;

import java.util.ArrayList;
import java.util.List;

public class BottomViewHelper extends Presenter<BottomContainer> {
    
    public BottomContainer container;

    /**
     * The cast throws ClassCastException for anything but a BottomContainer.
     */
    public final void bindView(Object view) {
        container = (BottomContainer) view;
    }

    @Override
    public final void attachView(BaseView target) {
        container = (BottomContainer) target;
    }

    @Override
    public final void detachView() {
        container = null;
    }

    /**
     * Builds one adjust entry per menu name from three parallel resource arrays. Each entry's
     * strength is filled from the clip's adjust data, or from the timeline's when clip is null.
     * The fx-name array must be at least as long as the name array.
     */
    public final void showAdjustMenu(MeicamVideoClip clip) {
        Context context = container.getContext();
        Context applicationContext = context.getApplicationContext();
        String[] names = CurveSpeedUtils.SPEED_NAMES;
        TypedArray icons = applicationContext.getResources().obtainTypedArray(R.array.sub_adjust_menu_icon);
        String[] menuNames = applicationContext.getResources().getStringArray(R.array.sub_adjust_menu_name);
        String[] fxNames = applicationContext.getResources().getStringArray(R.array.sub_adjust_fx_name);
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < menuNames.length; i++) {
            // getResourceId gives -1 for an entry that holds no resource id.
            list.add(new EffectInfo(fxNames[i], icons.getResourceId(i, -1), menuNames[i]));
        }
        // Recycled once the loop has read every icon; the TypedArray must not be read after this.
        icons.recycle();
        if (!CollectionUtils2.isEmpty(list)) {
            MeicamAdjustData adjustData = clip != null ? clip.getMeicamAdjustData()
                    : TimelineData.getInstance().getMeicamAdjustData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Items are created as EffectInfo (effect id = fx name) and read back here as StoryAssetInfo.
                StoryAssetInfo item = (StoryAssetInfo) list.get(i);
                item.setEffectStrength(AnalyticsTracker.getAdjustValue(adjustData, item));
            }
        }
        AdjustSubMenuView adjustDialog = new AdjustSubMenuView(container.getContext(), list, clip != null);
        // Panel events come back here through ViewHelperAction with action 1; the animation panel
        // uses 0 and the curve panel uses 2.
        adjustDialog.setEventListener(new ViewHelperAction(this, 1));
        container.showView(adjustDialog);
    }

    /**
     * Builds a ProgressLayout from view_adjust_seek_bar and shows it. type is stored on the
     * layout, and updateAdjustValue compares it with the opacity menu name to decide whether to
     * refresh the progress.
     */
    public final void showSeekBarMenu(
            int maxValue, int progress, int descId, String type, CallbackAdapter2 listener
    ) {
        // The layout is created empty, filled by inflating view_adjust_seek_bar into it, and its
        // child views are then stored in its fields.
        ProgressLayout layout = new ProgressLayout(container.getContext(), null, 0);
        View view = LayoutInflater.from(layout.getContext()).inflate(R.layout.view_adjust_seek_bar, layout);
        layout.seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        layout.titleText = (TextView) view.findViewById(R.id.tv_start);
        layout.maxLabel = (TextView) view.findViewById(R.id.tv_end);
        layout.icon = (ImageView) view.findViewById(R.id.iv_confirm);
        layout.contentText = (TextView) view.findViewById(R.id.tv_content);
        layout.seekBar.setOnSeekBarChangeListener(new MultiSeekBarListener(layout, 0));
        layout.icon.setOnClickListener(new ClickDispatcher2(layout, 0));
        layout.seekBar.setOnSeekBarChangeListener(new MultiSeekBarListener(layout, 0));
        layout.icon.setOnClickListener(new ClickDispatcher2(layout, 0));
        // The maximum is set before the progress, so that a progress above the bar's previous
        // maximum is not clamped.
        layout.setSeekBarMax(maxValue);
        layout.setType(type);
        layout.setProgress(progress);
        layout.setContentText(descId);
        layout.setListener(listener);
        container.showView(layout);
    }

    /**
     * Builds the speed panel from view_edit_chang_speed, with progress as the starting speed shown
     * on the scroll view.
     */
    public final void showChangeSpeedMenu(
            float progress, boolean voiceChanged, ProgressHandler listener
    ) {
        EditChangeSpeedView speedLayout = new EditChangeSpeedView(container.getContext(), null, 0);
        View view = LayoutInflater.from(speedLayout.getContext()).inflate(R.layout.view_edit_chang_speed, speedLayout);
        speedLayout.confirmView = (ImageView) view.findViewById(R.id.iv_confirm);
        speedLayout.contentView = (TextView) view.findViewById(R.id.tv_content);
        speedLayout.changeVoiceBox = (CheckBox) view.findViewById(R.id.ck_change_voice);
        speedLayout.speedView = (EditChangeSpeedScrollView) view.findViewById(R.id.speed_view);
        speedLayout.contentView.setText(R.string.menu_sub_tab_change_speed_practice);
        // TaskRunnable4 with code 21 runs on the view 300 ms after this call, not at once.
        speedLayout.postDelayed(new TaskRunnable4(speedLayout, 21), 300L);
        speedLayout.confirmView.setOnClickListener(new ClickDispatcher2(speedLayout, 10));
        speedLayout.changeVoiceBox.setOnCheckedChangeListener(new CheckedChangeListener(speedLayout, 1));
        speedLayout.speedView.setOnSpeedChangedListener(new SpeedChangedListener(speedLayout));
        speedLayout.speed = progress;
        // The box shows the inverse of the flag: voiceChanged true leaves it unchecked, and false
        // checks it.
        speedLayout.changeVoiceBox.setChecked(!voiceChanged);
        speedLayout.speedView.setCurrentSpeed(progress);
        speedLayout.setListener(listener);
        container.showView(speedLayout);
    }

    /** The voice-over panel (RecordView): hold to record, let go to stop, confirm to close. */
    public final void showRecordView(RecordView.RecordListener listener) {
        RecordView recordView = new RecordView(container.getContext(), null, 0);
        recordView.setListener(listener);
        container.showView(recordView);
    }

    /**
     * The fade panel of the audio clip: its fade-in and fade-out in whole seconds (0 to 10), handed
     * to listener when a seek bar is let go; the confirm button closes it.
     */
    public final void showAudioFadeEdit(MeicamAudioClip audioClip, SizeChangeListener listener) {
        SizeAdjustPanel fadeView = new SizeAdjustPanel(container.getContext(), null, 0);
        View view = LayoutInflater.from(fadeView.getContext()).inflate(R.layout.view_edit_chang_transtion, fadeView);
        fadeView.confirmView = (ImageView) view.findViewById(R.id.iv_confirm);
        fadeView.firstSeekBar = (SeekBar) view.findViewById(R.id.sb_fade_in);
        fadeView.secondSeekBar = (SeekBar) view.findViewById(R.id.sb_fade_out);
        fadeView.firstValueText = (TextView) view.findViewById(R.id.tv_fade_in_time);
        fadeView.secondValueText = (TextView) view.findViewById(R.id.tv_fade_out_time);
        fadeView.firstSeekBar.setOnSeekBarChangeListener(new RangeSeekListener(fadeView, 0));
        fadeView.secondSeekBar.setOnSeekBarChangeListener(new RangeSeekListener(fadeView, 1));
        // Confirm reports false to the size-change listener if one is set, and does nothing
        // without one.
        fadeView.confirmView.setOnClickListener(v -> {
            if (fadeView.sizeChangeListener != null) {
                fadeView.sizeChangeListener.onVisibilityChanged(false);
            }
        });
        // Set before the values so that both bars already have their range. The integer division
        // below truncates, so a fade-in of 2,500,000 shows as 2.
        fadeView.setSeekBarMax(10);
        // Durations are in microseconds, the seek bars in whole seconds.
        fadeView.setValues((int) (audioClip.getFadeInDuration() / 1000000L), (int) (audioClip.getFadeOutDuration() / 1000000L));
        fadeView.setListener(listener);
        container.showView(fadeView);
    }

    /**
     * The speed-curve presets (CurveSpeedView): "original" first, then one item per preset (effect id =
     * the curve). The preset named as the clip's curve takes the clip's own (edited) curve. The
     * selection goes out as event 1037 after showView (ClipPresenter selects it).
     */
    public final void showCurveSpeedView(MeicamVideoClip clip) {
        Context applicationContext = container.getContext().getApplicationContext();
        List<EffectInfo> speedItems = new ArrayList<>();
        // The original entry takes index 0 with an empty effect id, so preset i sits at index i +
        // 1.
        speedItems.add(new EffectInfo("", R.mipmap.icon_original, applicationContext.getResources().getString(R.string.original)));
        // SPEED_CURVES and SPEED_ICONS are read with the same index, so both must be at least as
        // long as SPEED_NAMES.
        for (int i = 0; i < CurveSpeedUtils.SPEED_NAMES.length; i++) {
            speedItems.add(new EffectInfo(CurveSpeedUtils.SPEED_CURVES[i], CurveSpeedUtils.SPEED_ICONS[i], CurveSpeedUtils.SPEED_NAMES[i]));
        }
        int selectedIndex = AnalyticsTracker.findSpeedIndex(speedItems, clip);
        // Applied only when findSpeedIndex gave a valid index and the clip has a curve name;
        // otherwise every item keeps its stock curve.
        if (ListUtils.isValidIndex(selectedIndex, speedItems) && clip != null && !TextUtils.isEmpty(clip.getCurveSpeedName())) {
            speedItems.get(selectedIndex).setEffectId(clip.getCurveSpeed());
        }
        CurveSpeedView speedView = new CurveSpeedView(container.getContext(), speedItems, false);
        speedView.setNeedShowSeekBar(false);
        speedView.setEventListener(new ViewHelperAction(this, 2));
        container.showView(speedView);
        Analytics.postValue(selectedIndex, 1037);
    }

    /**
     * The clip animation panel (EditAnimationView) follows the selected clip: the animation package
     * in the clip's property effect ("Post Package Id"), that animation's length ("Package Effect
     * Out" less "Package Effect In") and the clip's length, as the animation menu opens it.
     */
    public final void updateTimeEdit(MeicamVideoClip clip) {
        // Does nothing for a null clip, or when another panel or no panel is shown.
        if (clip == null || !(container.getShowView() instanceof EditAnimationView)) {
            return;
        }
        // Without a clip object or a property fx, the package id is "" and the length is 0.
        NvsVideoFx propertyFx = clip.getObject() != null ? clip.getObject().getPropertyVideoFx() : null;
        String packageId = propertyFx != null ? propertyFx.getStringVal("Post Package Id") : "";
        // The long cast truncates the float difference: an in of 0 and an out of 500,000.7 give
        // 500,000.
        double effectDuration = propertyFx != null
                ? propertyFx.getFloatVal("Package Effect Out") - propertyFx.getFloatVal("Package Effect In") : 0;
        ((EditAnimationView) container.getShowView()).setEffect(packageId, (long) effectDuration,
                clip.getOutPoint() - clip.getInPoint());
    }

    /** The mask shapes (MaskEditView) with maskId / inverted selected. */
    public final void showMaskView(boolean inverted, int maskId, CallbackAdapter2 listener) {
        MaskEditView maskView = new MaskEditView(container.getContext());
        maskView.setMask(maskId, inverted);
        maskView.setListener(listener);
        container.showView(maskView);
    }

    /** The canvas colour bar (CanvasColorView), the clip's canvas colour selected. */
    public final void showCanvasColor(MeicamVideoClip clip, CallbackAdapter2 listener) {
        CanvasColorView colorView = new CanvasColorView(container.getContext());
        colorView.setListener(listener);
        colorView.colorView.selectColorByInfo(AnalyticsTracker.getBackgroundColor(clip));
        container.showView(colorView);
    }

    /** Selects the clip's canvas colour (AnalyticsTracker.getBackgroundColor) in the shown colour bar. */
    public final void updateCanvasColorView(MeicamVideoClip clip) {
        View view = container.getShowView();
        if (view instanceof CanvasColorView) {
            ((CanvasColorView) view).colorView.selectColorByInfo(AnalyticsTracker.getBackgroundColor(clip));
        }
    }

    /** The canvas blur strengths (BlurMenuView), the clip's blur radius selected. */
    public final void showCanvasBlur(MeicamVideoClip clip, CallbackAdapter2 listener) {
        BlurMenuView blurView = new BlurMenuView(container.getContext());
        blurView.setListener(listener);
        blurView.postStrength(AnalyticsTracker.getBlurRadius(clip));
        container.showView(blurView);
    }

    /** Selects the clip's blur radius (AnalyticsTracker.getBlurRadius) in the shown blur panel. */
    public final void updateBlurView(MeicamVideoClip clip) {
        View view = container.getShowView();
        if (view instanceof BlurMenuView) {
            ((BlurMenuView) view).postStrength(AnalyticsTracker.getBlurRadius(clip));
        }
    }

    /** The canvas style pictures (CanvasStyleView). The clip holds no canvas style to select. */
    public final void showCanvasStyle(MeicamVideoClip clip, CallbackAdapter2 listener) {
        CanvasStyleView styleView = new CanvasStyleView(container.getContext());
        styleView.setListener(listener);
        container.showView(styleView);
    }

    /**
     * The audio clip's change-voice panel (EditorMenuClickListener.kt's build): the builtin voice
     * effects, the clip's first audio fx selected ("" = none when it has no fx).
     */
    public final void showAudioEffect(MeicamAudioClip audioClip, CallbackAdapter2 listener) {
        // Vertical orientation is set before inflating, so the layout's children stack top to
        // bottom.
        ChangeVoiceView changeVoiceView = new ChangeVoiceView(container.getContext(), null, 0);
        changeVoiceView.setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(changeVoiceView.getContext()).inflate(R.layout.view_edit_chang_voice, changeVoiceView);
        changeVoiceView.recyclerView = (RecyclerView) view.findViewById(R.id.recycleView);
        changeVoiceView.confirmView = (ImageView) view.findViewById(R.id.iv_confirm);
        ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.sub_menu_audio_edit_change_voice);
        changeVoiceView.recyclerView.setLayoutManager(new LinearLayoutManager(changeVoiceView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        changeVoiceView.recyclerView.addItemDecoration(new ItemDecoration(0, ScreenUtils.dpToPx(12.5f)));
        EditOptionAdapter voiceAdapter = new EditOptionAdapter(3);
        changeVoiceView.voiceAdapter = voiceAdapter;
        changeVoiceView.recyclerView.setAdapter(voiceAdapter);
        changeVoiceView.confirmView.setOnClickListener(v -> changeVoiceView.onConfirm());
        // Taps on a voice go straight to the view's onItemClick.
        voiceAdapter.itemClickListener = changeVoiceView::onItemClick;
        List<EffectInfo> voiceItems = new ArrayList<>();
        // The first entry has an empty effect id and stands for no voice effect, which is the
        // entry "" selects below.
        voiceItems.add(new EffectInfo("", R.mipmap.icon_audio_change_none, ResourceUtils.getString(R.string.audio_fix_none)));
        voiceItems.add(new EffectInfo("Female Voice", R.mipmap.icon_audio_change_female, ResourceUtils.getString(R.string.audio_fix_female_voice)));
        voiceItems.add(new EffectInfo("Male Voice", R.mipmap.icon_audio_change_male, ResourceUtils.getString(R.string.audio_fix_male_voice)));
        voiceItems.add(new EffectInfo("Audio Reverb", R.mipmap.icon_audio_change_reverb, ResourceUtils.getString(R.string.audio_fix_reverb)));
        voiceItems.add(new EffectInfo("Audio Wahwah", R.mipmap.icon_audio_change_electronic, ResourceUtils.getString(R.string.audio_fix_wah)));
        voiceItems.add(new EffectInfo("AFast Cartoon Voice", R.mipmap.icon_audio_change_fast_cartoon, ResourceUtils.getString(R.string.audio_fix_fast_cartoon)));
        voiceItems.add(new EffectInfo("Audio Echo", R.mipmap.icon_audio_change_echo, ResourceUtils.getString(R.string.audio_fix_echo)));
        voiceItems.add(new EffectInfo("Monster Voice", R.mipmap.icon_audio_change_monster, ResourceUtils.getString(R.string.audio_fix_monster)));
        voiceItems.add(new EffectInfo("Cartoon Voice", R.mipmap.icon_audio_change_cartoon, ResourceUtils.getString(R.string.audio_fix_cartoon)));
        changeVoiceView.setData(voiceItems);
        // With a null clip, no position is set at all.
        if (audioClip != null) {
            List<MeicamAudioFx> audioFxList = audioClip.getMeicaAudioFxes();
            if (audioFxList != null && audioFxList.size() != 0) {
                MeicamAudioFx audioFx = audioFxList.get(0);
                // A null first fx leaves the selection untouched; otherwise its description picks
                // the entry.
                if (audioFx != null) {
                    changeVoiceView.setSelectedPosition(audioFx.getDesc());
                }
            } else {
                changeVoiceView.setSelectedPosition("");
            }
        }
        changeVoiceView.setListener(listener);
        container.showView(changeVoiceView);
    }

    /**
     * Refreshes the shown panel for a changed clip. For the adjust panel, it reads the selected
     * entry's value from the clip's adjust data, or the timeline's when clip is null. It then
     * posts that value on the default EventBus as event 1036 instead of setting the view. For the
     * seek-bar panel of type opacity, it sets the progress to the opacity times 100, so 0.75 gives
     * 75; that branch needs a non-null clip. Other panels are left alone.
     */
    public final void updateAdjustValue(MeicamVideoClip clip) {
        View view = container.getShowView();
        if (view instanceof AdjustSubMenuView) {
            AdjustSubMenuView adjustDialog = (AdjustSubMenuView) view;
            StoryAssetInfo item = adjustDialog.getSelectedItem();
            // With no entry selected, nothing is posted.
            if (item == null) {
                return;
            }
            float value = AnalyticsTracker.getAdjustValue(clip != null ? clip.getMeicamAdjustData() :
                    TimelineData.getInstance().getMeicamAdjustData(), item);

            Analytics speedCurveStatistics = new Analytics();
            speedCurveStatistics.setType(1036);
            speedCurveStatistics.setFloatValue(value);
            EventBus.getDefault().post(speedCurveStatistics);
        } else if (view instanceof ProgressLayout) {
            ProgressLayout seekLayout = (ProgressLayout) view;
            if (ResourceUtils.getString(R.string.sub_menu_name_edit_opacity).equals(seekLayout.getType())) {
                seekLayout.setProgress((int) (clip.getOpacity() * 100));
            }
        }
    }

    /** Closes the panel on show in the container. */
    public final void dismissAll() {
        // The null check lets this run after detachView, unlike the other methods.
        if (container != null && container.getShowView() != null) {
            container.clearView();
        }
    }

    /** The canvas style pictures after the selected clip changed: the clip holds no style to select, so the list stays. */
    public final void updateCanvasStyleView(MeicamVideoClip clip) {
        View view = container.getShowView();
        if (view instanceof CanvasStyleView) {
            ((CanvasStyleView) view).adapter.notifyDataSetChanged();
        }
    }

    /** The clip's animation panel (showClipMenu) after the selected clip changed: it follows the new clip. */
    public final void updateClipMenu(MeicamVideoClip clip) {
        updateTimeEdit(clip);
    }

    /**
     * The clip's animation panel (EditAnimationView) under the menu's title, set to the clip's
     * animation as updateTimeEdit keeps it.
     */
    public final void showClipMenu(String title, MeicamVideoClip clip) {
        EditAnimationView animationView = new EditAnimationView(container.getContext());
        // clip must be non-null. The panel starts with no package and zero length and is filled by
        // updateTimeEdit. That call must come after showView, because updateTimeEdit only acts on
        // the panel the container already shows.
        animationView.setEffectWithTitle("", 0L, clip.getOutPoint() - clip.getInPoint(), title);
        animationView.setListener(new ViewHelperAction(this, 0));
        container.showView(animationView);
        updateTimeEdit(clip);
    }

    /** The panel on show after its assets were downloaded: the animation panel reads its list again. */
    public final void resetView() {
        View view = container.getShowView();
        if (view instanceof EditAnimationView) {
            // The animation panel is refreshed for the timeline's selected clip; updateTimeEdit
            // returns at once if that clip is null.
            updateTimeEdit(TimelineData.getInstance().getSelectedMeicamClipInfo());
        } else if (view instanceof BaseAdjustView) {
            ((BaseAdjustView) view).bindAdapterData();
        }
    }

    /**
     * The compound caption list (CaptionListView): its "more" entry opens the compound caption
     * downloads (type 16); a picked one is added through listener.
     */
    public final void showCompoundCaptionView(CallbackAdapter2 listener) {
        Context context = container.getContext();
        CaptionListView listView = new CaptionListView(context, null, 0);
        // The list is a horizontal RecyclerView created in code, not inflated.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        listView.adapter = new CaptionStickerAdapter();
        recyclerView.setAdapter(listView.adapter);
        listView.addView(recyclerView);
        List<StoryAssetInfo> items = new ArrayList<>();
        EffectInfo more = new EffectInfo("", R.mipmap.icon_original, context.getString(R.string.more));
        more.setType(16);
        items.add(more);
        // The list starts with only the more entry.
        listView.adapter.setItems(items);
        listView.setListener(listener);
        container.showView(listView);
    }

    /**
     * The text edit of one caption of the compound caption (CaptionEditView): its text, which is
     * written to the caption on confirm before callback hears it; cancel leaves the text.
     */
    public final void showCaptionEdit(MeicamCompoundCaptionClip clip, int keyboardHeight, int index, CaptionEditCallback callback) {
        Context context = container.getContext();
        CaptionEditView editView = new CaptionEditView(context, null, 0);
        LinearLayout layout = new LinearLayout(context);
        editView.editText = new EditText(context);
        editView.cancelView = new ImageView(context);
        // Both buttons get the edit view as their one click listener, so their ids are what it can
        // tell them apart by.
        editView.cancelView.setId(R.id.iv_cancel);
        editView.cancelView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        editView.confirmView = new ImageView(context);
        editView.confirmView.setId(R.id.iv_confirm);
        editView.confirmView.setImageResource(android.R.drawable.ic_menu_save);
        layout.addView(editView.cancelView);
        // A width of 0 with weight 1 lets the text field take the width left between the two
        // buttons.
        layout.addView(editView.editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layout.addView(editView.confirmView);
        editView.addView(layout);
        editView.cancelView.setOnClickListener(editView);
        editView.confirmView.setOnClickListener(editView);
        NvsTimelineCompoundCaption caption = clip.getObject();
        // index picks the text slot of the compound caption; with no caption, the field starts
        // empty.
        editView.editText.setText(caption == null ? "" : caption.getText(index));
        editView.setKeyboardHeight(keyboardHeight);
        editView.setListener(new CaptionEditCallback() {
            @Override
            public void onVisibilityChanged(boolean isOk) {
                String text = editView.editText.getText().toString();
                // An empty text or a missing caption writes nothing and skips onCaptionChanged,
                // but onVisibilityChanged is always passed on.
                if (isOk && caption != null && !TextUtils.isEmpty(text)) {
                    caption.setText(index, text);
                    callback.onCaptionChanged(text);
                }
                callback.onVisibilityChanged(isOk);
            }
        });
        container.showView(editView);
    }

    /** The speed-curve edit (SpeedEditView) of the preset info on the clip: its curve over the clip's length. */
    public final void showSpeedCurveEdit(MeicamVideoClip clip, BaseInfo info, SpeedEditView.ClipEditListener listener) {
        SpeedEditView editView = new SpeedEditView(container.getContext());
        // The clip's own curve is used only when the preset's name equals the clip's curve name.
        // Otherwise the preset's effect id is used, or "" when there is no preset. A clip from
        // 1,000 to 5,000 gives a length of 4,000, and no clip gives 0.
        String curve = clip != null && info != null && info.getName() != null && info.getName().equals(clip.getCurveSpeedName())
                ? clip.getCurveSpeed() : info == null ? "" : info.getEffectId();
        editView.setData(curve, clip == null ? 0 : clip.getOutPoint() - clip.getInPoint());
        editView.setListener(listener);
        container.showView(editView);
    }
}
