/*
 * Panel for a story's background music. It inflates its layout, checks every required child view,
 * and wires the replace, volume, reset and loop rows and the wave view's two start-time callbacks
 * to handler objects. Two Music objects sit side by side: music holds what a reset restores, and
 * editMusic is what the timeline uses. resetMusic copies the first into the second, then refreshes
 * the wave view, the timeline audio and the loop row in that order, and finally asks for a replay.
 * The owner supplies timeline, music and editMusic; while music is null, a reset only hides the
 * wave scroll area and the duration label.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStoryEditMusicBinding;
import com.garrilia.story.android.databinding.LayoutStoryMusicWaveViewBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Duration;
import com.garrilia.story.bean.Music;
import com.garrilia.story.bean.Start;
import com.garrilia.story.bean.TimeRange;
import com.garrilia.story.widget.StoryMusicWaveView;

import renvolix.ProfileClickListener2;
import renvolix.SwitchCallable;
import renvolix.MusicViewClickListener;
import renvolix.ThrowHelper;
import renvolix.StringUtils3;
import renvolix.ParamFunction;
import renvolix.CallbackDispatcher;
import kotlin.Unit;
import renvolix.StoryTimelineBuilder;

public final class StoryEditMusicView extends FrameLayout {
    /**
     * Copied from the app config. It only gates the log line written when a reset finds the same
     * track.
     */
    public static final boolean DEBUG = AppConfig.DEBUG;
    /**
     * Its duration feeds the wave view and the loop check. While it is null, both use 0 as the
     * duration.
     */
    public NvsTimeline timeline;

    public final LayoutStoryEditMusicBinding binding;

    /**
     * Only checked for null. A reset pushes editMusic into the timeline audio only when this is
     * set, but the call itself is the static changeAudioPath given timeline.
     */
    public StoryTimelineBuilder timelineHelper;

    /**
     * Music currently used by the timeline.
     */
    public Music editMusic;
    /**
     * Music that a reset restores.
     */
    public Music music;
    /**
     * Typed by its accessors as taking a Float. The shown code only stores and returns it.
     */
    public ParamFunction onMusicVolumeSelect;
    /**
     * Invoked with Boolean.TRUE at the end of a reset that changed the track, if it is set.
     */
    public ParamFunction onMusicChangeToRePlay;

    /**
     * Each lookup first sets i to the id it is about to find. The binding and listeners are set up
     * only once all nine views are present.
     */
    public StoryEditMusicView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_story_edit_music, this, false);
        addView(view);
        int i = R.id.cons_music_wave;
        // cons_music_wave is only checked for presence; the binding is not given it.
        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cons_music_wave)) != null) {
            i = R.id.fl_loop;
            ConstraintLayout flLoop = ViewBindings.findChildViewById(view, i);
            if (flLoop != null) {
                i = R.id.fl_loop_m;
                FrameLayout flLoopM = ViewBindings.findChildViewById(view, i);
                if (flLoopM != null) {
                    i = R.id.fl_replace;
                    LinearLayout flReplace = ViewBindings.findChildViewById(view, i);
                    if (flReplace != null) {
                        i = R.id.fl_reset;
                        LinearLayout flReset = ViewBindings.findChildViewById(view, i);
                        if (flReset != null) {
                            i = R.id.fl_volume;
                            LinearLayout flVolume = ViewBindings.findChildViewById(view, i);
                            if (flVolume != null) {
                                i = R.id.iv_music_loop_check;
                                ImageView ivMusicLoopCheck = ViewBindings.findChildViewById(view, i);
                                if (ivMusicLoopCheck != null) {
                                    i = R.id.music_wave_view;
                                    StoryMusicWaveView musicWaveView = ViewBindings.findChildViewById(view, i);
                                    if (musicWaveView != null) {
                                        i = R.id.tv_music_loop;
                                        TextView tvMusicLoop = ViewBindings.findChildViewById(view, i);
                                        if (tvMusicLoop != null) {
                                            binding = new LayoutStoryEditMusicBinding((ConstraintLayout) view, flLoop,
                                                    flLoopM, flReplace, flReset, flVolume, ivMusicLoopCheck, musicWaveView, tvMusicLoop);
                                            // Volume, reset and loop share one listener class,
                                            // told apart by the second argument. Replace uses a
                                            // different listener built from the context rather
                                            // than from this view.
                                            flReplace.setOnClickListener(new ProfileClickListener2(context, 3));
                                            flVolume.setOnClickListener(new MusicViewClickListener(this, 0));
                                            flReset.setOnClickListener(new MusicViewClickListener(this, 1));
                                            flLoop.setOnClickListener(new MusicViewClickListener(this, 2));
                                            musicWaveView.setOnStartMusicChangeTime(new SwitchCallable(this, 3));
                                            musicWaveView.setOnStartMusicChanged(new CallbackDispatcher(this, 7));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, so i still holds the id of the first missing view.
        // For example, it is R.id.fl_reset when flReset is null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        // throws a NullPointerException carrying the message
        ThrowHelper.throwNullPointer(message);
        // Never runs, because the helper throws. It lets the compiler treat this path as ending,
        // so the final binding needs no assignment here.
        throw null;
    }

    /**
     * Restores the edited music from {@link #music} and refreshes the wave view and timeline.
     */
    public final void resetMusic() {
        // wave and audioData are the same view: wave is used for its inner binding, audioData for
        // the audio calls.
        StoryMusicWaveView wave = this.binding.musicWaveView;
        StoryMusicWaveView audioData = this.binding.musicWaveView;
        boolean notNull = this.music != null;
        LayoutStoryMusicWaveViewBinding waveBinding = wave.binding;
        // With no music to restore, the scroll area and duration label go INVISIBLE, keeping their
        // space, and nothing else happens.
        if (notNull) {
            waveBinding.scrollMusic.setVisibility(View.VISIBLE);
            waveBinding.tvDuration.setVisibility(View.VISIBLE);
        } else {
            waveBinding.scrollMusic.setVisibility(View.INVISIBLE);
            waveBinding.tvDuration.setVisibility(View.INVISIBLE);
        }
        Music musicData = this.music;
        if (musicData != null) {
            Music current = this.editMusic;
            // Tracks are compared by name, null-safe. When the names match nothing is copied or
            // reloaded; only debug builds log before returning.
            if (kotlin.jvm.internal.Intrinsics.areEqual(current != null ? current.getName() : null, musicData.getName())) {
                if (StoryEditMusicView.DEBUG) {
                    Log.d("story_edit_music", "同一首音频 return");
                    return;
                }
            } else {
                // Each field copy is skipped while editMusic is null. The wave view update, loop
                // refresh and replay callback below still run.
                if (this.editMusic != null) {
                    this.editMusic.setName(musicData.getName());
                }
                if (this.editMusic != null) {
                    this.editMusic.setDisplayName(musicData.getDisplayName());
                }
                if (this.editMusic != null) {
                    this.editMusic.setVolume(musicData.getVolume());
                }
                if (this.editMusic != null) {
                    this.editMusic.setMusicType(musicData.getMusicType());
                }
                if (this.editMusic != null) {
                    this.editMusic.setLoop(musicData.isLoop());
                }
                // The range is rebuilt from new Duration and Start objects rather than reusing
                // music's TimeRange, so editMusic does not share those objects with music.
                Duration duration = new Duration(musicData.getTimeRange().getDuration().getTimeScale(), musicData.getTimeRange().getDuration().getValue());
                Log.e("story_edit_music", "resetMusic: " + duration + "  "
                        + musicData.getTimeRange().getDuration().getTimeScale() + " "
                        + musicData.getTimeRange().getDuration().getValue());
                Start start2 = new Start(musicData.getTimeRange().getStart().getTimeScale(), musicData.getTimeRange().getStart().getValue());
                TimeRange timeRange = new TimeRange(duration, start2);
                Log.e("story_edit_music", "resetMusic: " + timeRange);
                if (this.editMusic != null) {
                    this.editMusic.setTimeRange(timeRange);
                }
                // seconds to microseconds
                int scale = 1000000;
                String name3 = musicData.getName();
                NvsTimeline currentTimeline = this.timeline;
                long timelineDuration = 0;
                if (currentTimeline != null) {
                    timelineDuration = currentTimeline.getDuration();
                }
                // The start offset is value / timeScale in microseconds. For example, value 3000
                // over timeScale 1000 gives 3.0 × 1,000,000 = 3,000,000. The timeline duration
                // passed here is 0 when there is no timeline.
                StoryMusicWaveView.setAudioData(audioData, name3, timelineDuration, musicData.getDisplayName(),
                        (long) ((((float) timeRange.getStart().getValue()) / timeRange.getStart().getTimeScale()) * scale), 48);
                audioData.loopMusic(musicData.isLoop());
                if (this.timelineHelper != null) {
                    // timeline and editMusic are passed even if either is null; only
                    // timelineHelper is checked.
                    StoryTimelineBuilder.changeAudioPath(this.timeline, this.editMusic);
                }
                boolean loop = musicData.isLoop();
                // The music length uses the same conversion. For example, value 15000 over
                // timeScale 1000 gives 15,000,000, which becomes the first argument of
                // updateLoopState.
                long musicDuration = (long) ((((float) timeRange.getDuration().getValue()) / timeRange.getDuration().getTimeScale()) * scale);
                NvsTimeline latestTimeline = this.timeline;
                updateLoopState(musicDuration, latestTimeline != null ? latestTimeline.getDuration() : 0L, loop);
                ParamFunction change = this.onMusicChangeToRePlay;
                if (change != null) {
                    change.invoke(Boolean.TRUE);
                }
            }
        }
    }

    /**
     * resetMusic passes the music length first and the timeline duration second. The row is
     * clickable only when the first value is positive and the gap is at least 100000. For example,
     * 5,000,000 and 8,000,000 leave a gap of 3,000,000 and enable it. 8,000,000 and 8,050,000
     * leave it unclickable at 0.6 alpha.
     */
    public final void updateLoopState(long musicStartTime, long musicEndTime, boolean state) {
        View checkView = this.binding.flLoop;
        View loopView = this.binding.tvMusicLoop;
        // checkView and clickView are the same fl_loop view. Only the tv_music_loop label is
        // dimmed.
        View clickView = this.binding.flLoop;
        checkView.setSelected(state);
        View loopMark = this.binding.flLoopM;
        // The loop mark takes no space (GONE) while looping is off; the row's selected state
        // mirrors the same flag.
        loopMark.setVisibility(state ? View.VISIBLE : View.GONE);
        boolean clickable;
        // looping needs at least 0.1 s (in microseconds) between the two times
        if (musicStartTime > 0L && musicEndTime - musicStartTime >= 100000L) {
            clickable = true;
        } else {
            clickable = false;
        }

        if (clickable) {
            clickView.setClickable(true);
            loopView.setAlpha(1.0F);
        } else {
            clickView.setClickable(false);
            loopView.setAlpha(0.6F);
        }
    }

    public final LinearLayout getReplaceMusicView() {
        return this.binding.flReplace;
    }

    public final ParamFunction<Boolean, Unit> getOnMusicChangeToRePlay() {
        return this.onMusicChangeToRePlay;
    }

    public final void setOnMusicChangeToRePlay(ParamFunction<? super Boolean, Unit> paramFunction) {
        this.onMusicChangeToRePlay = paramFunction;
    }

    public final ParamFunction<Float, Unit> getOnMusicVolumeSelect() {
        return this.onMusicVolumeSelect;
    }

    public final void setOnMusicVolumeSelect(ParamFunction<? super Float, Unit> paramFunction) {
        this.onMusicVolumeSelect = paramFunction;
    }

    /**
     * Forwards the value to the wave view unchanged.
     */
    public final void setProgress(long progress) {
        this.binding.musicWaveView.setProgress(progress);
    }

}
