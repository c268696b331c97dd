/*
 * Shows a scrollable audio waveform under a fixed selection window, so the user can pick which
 * stretch of a music file fills a clip of a given length. setAudioData scales the waveform so the
 * window covers the needed duration, sizes the waveform and mask views, and scrolls to the trim-in
 * point, mirrored in right-to-left layouts. progressRatio is set there as pixels per unit of audio
 * time and shared with setProgress, which turns a playback time into the width the mask clears.
 * Until setAudioData runs, setProgress gives no meaningful width. loopMusic only resizes the
 * waveform view and flags it to repeat its bars.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStoryMusicWaveViewBinding;
import com.garrilia.story.base.common.AppConfig;

import renvolix.CommonUtils;
import renvolix.CommonUtils6;
import renvolix.CommonUtils8;
import renvolix.DispatcherHolder;
import renvolix.UtilityHub;
import renvolix.ExecutorPool;
import renvolix.CacheKeys2;
import renvolix.LogUtils;
import renvolix.ParamFunction;
import renvolix.TaskRunnable11;
import renvolix.ThrowHelper;
import kotlin.Unit;
import renvolix.ZeroArgFunction;

public final class StoryMusicWaveView extends FrameLayout {
    public static final boolean debug = AppConfig.DEBUG;
    /**
     * Read back from the waveform view in setAudioData; 0 when the file's duration or sample count
     * could not be read.
     */
    public long audioDuration;
    /**
     * Trim-in time kept by setAudioData; the initial scroll offset is this value times
     * progressRatio.
     */
    public long trimIn;
    public ZeroArgFunction onStartMusicChangeTime;
    public ParamFunction onStartMusicChanged;
    /**
     * Gap on each side between the screen edge and the selection window, also used as the waveform
     * view's left and right margins.
     */
    public final int sideMargin = CommonUtils8.dpToPx(30.0f);
    public final int screenWidth = CommonUtils8.getRealScreenWidth();
    /**
     * Largest scroll offset: the waveform width minus the window width. It is also the base for
     * mirrored offsets in right-to-left layouts.
     */
    public int maxScrollX;
    public final LayoutStoryMusicWaveViewBinding binding;
    /**
     * Pixels of waveform per unit of audio time; it stays -1 until setAudioData first runs.
     */
    public float progressRatio;

    public final long getAudioDuration() {
        return this.audioDuration;
    }

    public final ZeroArgFunction<Unit> getOnStartMusicChangeTime() {
        return this.onStartMusicChangeTime;
    }

    public final ParamFunction<Long, Unit> getOnStartMusicChanged() {
        return this.onStartMusicChanged;
    }

    public final void setOnStartMusicChangeTime(final ZeroArgFunction<?> zeroArgFunction) {
        this.onStartMusicChangeTime = zeroArgFunction;
    }

    public final void setOnStartMusicChanged(final ParamFunction<? super Long, ?> paramFunction) {
        this.onStartMusicChanged = paramFunction;
    }

    /**
     * Inflates the layout without attaching it, adds it, then looks up each required child in
     * turn. n always holds the ID being searched, so a missing child throws with that ID's
     * resource name. The return in the innermost branch is the only way out without throwing.
     */
    public StoryMusicWaveView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        progressRatio = -1.0f;
        final View inflate = LayoutInflater.from(context).inflate(R.layout.layout_story_music_wave_view, (ViewGroup) this, false);
        addView(inflate);
        int n = R.id.nvs_wave_view;
        final StoryWaveformView storyWaveformView = (StoryWaveformView) ViewBindings.findChildViewById(inflate, R.id.nvs_wave_view);
        if (storyWaveformView != null) {
            n = R.id.scroll_music;
            final CustomHorizontalScrollView customHorizontalScrollView = (CustomHorizontalScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_music);
            if (customHorizontalScrollView != null) {
                n = R.id.tv_duration;
                final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_duration);
                if (textView != null) {
                    n = R.id.tv_music_name;
                    final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_music_name);
                    if (textView2 != null) {
                        n = R.id.wave_mask;
                        final StoryWaveformMaskView storyWaveformMaskView = (StoryWaveformMaskView) ViewBindings.findChildViewById(inflate, R.id.wave_mask);
                        if (storyWaveformMaskView != null) {
                            this.binding = new LayoutStoryMusicWaveViewBinding((ConstraintLayout) inflate, storyWaveformView, customHorizontalScrollView, textView, textView2, storyWaveformMaskView);
                            customHorizontalScrollView.setCustomOnScrollChangedListener(new StoryMusicWaveViewScrollListener(this));
                            final Resources resources = this.getResources();
                            if (resources != null) {
                                final Configuration configuration = resources.getConfiguration();
                                // Mirror the waveform and its mask in right-to-left layouts
                                if (configuration != null && configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                                    storyWaveformView.setScaleX(-1.0f);
                                    storyWaveformMaskView.setScaleX(-1.0f);
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five children was not found.
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
        throw null;
    }

    /**
     * Static form that takes a bit mask: bit 0x8 drops the caller's trimIn and starts at 0.
     * needDuration is the length the selection window stands for and divides the waveform width.
     */
    public static void setAudioData(final StoryMusicWaveView view, final String audioFilePath, final long needDuration, final String musicName, long trimIn, final int mask) {
        if ((mask & 0x8) != 0x0) {
            trimIn = 0L;
        }
        final LayoutStoryMusicWaveViewBinding binding = view.binding;
        // A null or empty name hides the label with GONE, so it takes no space in the layout.
        if (musicName != null && musicName.length() != 0) {
            binding.tvMusicName.setVisibility(View.VISIBLE);
            binding.tvMusicName.setText(musicName);
        } else {
            binding.tvMusicName.setVisibility(View.GONE);
        }
        final StoryWaveformView waveformView = binding.nvsWaveView;
        final StoryWaveformMaskView maskView = binding.waveMask;
        final TextView durationView = binding.tvDuration;
        final CustomHorizontalScrollView scrollView = binding.scrollMusic;
        waveformView.setAudioFilePath(audioFilePath);
        // Setting the path makes the waveform view read the file's duration. The label shows the
        // needed duration, not the file's length, and is hidden when the file gave no duration.
        if ((view.audioDuration = waveformView.getAudioDuration()) > 0L) {
            durationView.setVisibility(View.VISIBLE);
            final ExecutorPool executor = DispatcherHolder.executor;
            durationView.setText(UtilityHub.formatDuration(needDuration));
        } else {
            durationView.setVisibility(View.GONE);
        }
        final long audioDuration = view.audioDuration;
        final float audioDurationF = audioDuration;
        final int sideMargin = view.sideMargin;
        final int selectBorderWidth = view.screenWidth - sideMargin * 2;
        // The waveform width scales the window by how many times the audio outlasts the needed
        // span. For example, a 1080 px screen and 90 px margins give a 900 px window, and audio of
        // 60 against a needed 15 gives 4 × 900 = 3600 px.
        final int waveWidth = (int) (audioDurationF / needDuration * selectBorderWidth);
        // Continuing the example, 3600 px over an audio duration of 60 gives 60 px per time unit.
        view.progressRatio = waveWidth / audioDurationF;
        final long extraDuration = audioDuration - needDuration;
        final boolean debug = StoryMusicWaveView.debug;
        if (debug) {
            Log.d("StoryMusicWaveView", CacheKeys2.formatLog(extraDuration, "abs:", "StoryMusicWaveView", "selectBorderW:")
                    .append(selectBorderWidth).append(",waveWidth:").append(waveWidth).toString());
        }
        // Scrolling is allowed only when the audio exceeds the needed span by more than 100000
        // time units; a smaller surplus keeps the waveform fixed.
        scrollView.setCanScroll(extraDuration > 100000L);
        // With 3600 px of waveform and a 900 px window, the scroll range is 0 to 2700 px.
        view.maxScrollX = waveWidth - selectBorderWidth;
        waveformView.waveWidth = waveWidth;
        waveformView.marginLeft = sideMargin;
        waveformView.marginRight = sideMargin;
        // The waveform view is widened by both margins so its first and last samples can line up
        // with the window edges at the scroll limits.
        final int totalWidth = waveWidth + sideMargin + sideMargin;
        final ViewGroup.LayoutParams layoutParams = waveformView.getLayoutParams();
        layoutParams.width = totalWidth;
        waveformView.setLayoutParams(layoutParams);
        if (StoryWaveformView.debug) {
            final int currentWaveWidth = waveformView.waveWidth;
            Log.d("StoryWaveformView", LogUtils.newBuilderWithTwoInts(totalWidth, "setWidthAndMarginLeftRight totalWidth:", sideMargin, ",marginL:", ",marginR:")
                    .append(sideMargin).append(",waveWidth:").append(currentWaveWidth).toString());
        }
        waveformView.invalidate();
        // The mask spans the full screen width, while its cleared strip starts at sideMargin, at
        // the window's left edge.
        final int realScreenWidth = CommonUtils8.getRealScreenWidth();
        maskView.marginLeft = sideMargin;
        final ViewGroup.LayoutParams maskLayoutParams = maskView.getLayoutParams();
        maskLayoutParams.width = realScreenWidth;
        maskView.setLayoutParams(maskLayoutParams);
        maskView.invalidate();
        if (debug) {
            final long audioDuration3 = view.audioDuration;
            final ExecutorPool executor = DispatcherHolder.executor;
            final String formatVideoTime = UtilityHub.formatDuration(audioDuration3);
            final int maxScrollX = view.maxScrollX;
            final StringBuilder builder = CommonUtils.newBuilderWithLong(needDuration, "needDuration:", ",audioDuration:");
            builder.append(audioDuration3);
            builder.append(",formatVideoTime:");
            builder.append(formatVideoTime);
            CommonUtils6.appendFourPartsVoid(selectBorderWidth, waveWidth, ",selectBorderW:", ",waveWidth:", builder);
            builder.append(",trimIn:").append(trimIn).append(",canScrollWaveWidth:");
            Log.d("StoryMusicWaveView", builder.append(maxScrollX).toString());
        }
        // Trim, mask progress and scroll are reset before the new trim-in is applied, so nothing
        // from a previous file carries over.
        view.trimIn = 0L;
        maskView.progress = 0;
        scrollView.setScrollX(0);
        view.trimIn = trimIn;
        final Resources resources = view.getResources();
        Configuration configuration;
        float scrollX;
        if (resources != null && (configuration = resources.getConfiguration()) != null
                && configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // In right-to-left layouts the waveform is mirrored, so the offset counts from the far
            // end. A trimIn of 5 at 60 px per unit with maxScrollX 2700 gives 2700 - 300 = 2400
            // px.
            scrollX = view.maxScrollX - trimIn * view.progressRatio;
        } else {
            // Left-to-right, a trimIn of 5 at 60 px per unit gives 300 px.
            scrollX = trimIn * view.progressRatio;
        }
        final int targetScrollX = (int) scrollX;
        // The computed offset is handed to a runnable posted on the scroll view 10 ms later, after
        // the width changes above have been requested.
        scrollView.postDelayed(new TaskRunnable11(view, targetScrollX, 12), 10L);
        if (debug) {
            LogUtils.logWithInt(targetScrollX, "setAudioData scrollX:", "StoryMusicWaveView");
        }
    }

    /**
     * The make-same music panel's form: the window stands for the music clip's span on the timeline
     * (outPoint - inPoint), or the timeline's duration when the clip gives no span.
     */
    public final void setAudio(final String audioFilePath, final long timelineDuration, final String musicName,
            final long trimIn, final long inPoint, final long outPoint) {
        // A span of zero or less, such as both points being 0, falls back to the timeline
        // duration. Mask 0 keeps trimIn as given.
        final long span = outPoint - inPoint;
        setAudioData(this, audioFilePath, span > 0L ? span : timelineDuration, musicName, trimIn, 0);
    }

    /** setAudio with its defaults: bit 0x8 of mask gives trimIn 0. */
    public static void setAudio(final StoryMusicWaveView view, final String audioFilePath, final long timelineDuration,
            final String musicName, final long trimIn, final long inPoint, final long outPoint, final int mask,
            final Object marker) {
        // The mask bit is applied here, and setAudio then passes mask 0, so setAudioData leaves
        // the resulting trimIn unchanged.
        view.setAudio(audioFilePath, timelineDuration, musicName, (mask & 0x8) != 0 ? 0L : trimIn, inPoint, outPoint);
    }

    public final void loopMusic(final boolean loopEnabled) {
        final StoryWaveformView c = this.binding.nvsWaveView;
        c.loopEnabled = loopEnabled;
        // The non-looping width is the waveform plus both margins, as set in setAudioData. Looping
        // stretches the view to the screen width minus the right margin, which is where the
        // repeated drawing stops.
        int n = c.waveWidth + c.marginLeft + c.marginRight;
        if (loopEnabled) {
            n = c.screenWidth - c.marginRight;
        }
        final ViewGroup.LayoutParams layoutParams = c.getLayoutParams();
        layoutParams.width = n;
        c.setLayoutParams(layoutParams);
        if (StoryWaveformView.debug) {
            LogUtils.logWithInt(n, "loopMusic totalWidth:", "StoryWaveformView");
        }
        c.invalidate();
    }

    public final void setProgress(final long n) {
        // Maps a playback time to cleared mask pixels; for example, 10 at 60 px per unit clears
        // 600 px. Before setAudioData the ratio is -1, so the width comes out negative.
        this.binding.waveMask.setProgress((int)(this.progressRatio * n));
    }
}
