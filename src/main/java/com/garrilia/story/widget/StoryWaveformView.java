/*
 * Draws an audio file's waveform as one-pixel-wide bars from per-group sample data that
 * NvsWaveformDataGenerator produces in the background. setAudioFilePath reads the file's duration
 * and sample count and marks the data stale. The next onDraw then starts generation with a group
 * size fitted to the view width, and onWaveformDataReady stores the result and redraws. A width
 * change that alters the group size restarts generation. The generator is released on detach and
 * rebuilt on the next attach or path change.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.meicam.sdk.NvsWaveformDataGenerator;
import com.garrilia.story.base.common.AppConfig;

import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.LogUtils;
import renvolix.StringFormatUtils;
import kotlin.text.StringsKt;

public final class StoryWaveformView extends View implements NvsWaveformDataGenerator.WaveformDataCallback {
    public static final boolean debug = AppConfig.DEBUG;
    public final int screenWidth = CommonUtils8.getRealScreenWidth();
    /**
     * Set by the owner's loopMusic; onDraw then repeats the bars up to the right margin. Any new
     * path turns it off.
     */
    public boolean loopEnabled;
    public long audioDuration;
    /**
     * Generation waits for onDraw, where the view's width is known; this flag requests it.
     */
    public boolean needRegenerate;
    /**
     * ID of the pending generation task, or 0 when none is running; kept so the task can be
     * cancelled.
     */
    public long waveformTaskId;
    public String audioFilePath;
    /**
     * Two bytes per sample group, which onDraw reads as a pair of signed levels; null until data
     * arrives.
     */
    public byte[] leftWaveformData;
    /**
     * Number of audio samples each group summarizes, as reported with the data; 0 until the first
     * result.
     */
    public long samplesPerGroup;
    public long audioSampleCount;
    public boolean needClear;
    public final Rect rectCache;
    public int marginLeft;
    public int marginRight;
    public int waveWidth;
    /**
     * Span of audio shown across the waveform width; set to the full file duration whenever a file
     * is loaded.
     */
    public long visibleDuration;
    public NvsWaveformDataGenerator waveformGenerator;
    private boolean generatorReleased;
    public final Paint waveformPaint;

    public final long getAudioDuration() {
        return this.audioDuration;
    }

    public StoryWaveformView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        waveformGenerator = new NvsWaveformDataGenerator();
        (waveformPaint = new Paint()).setStyle(Paint.Style.FILL);
        waveformPaint.setAntiAlias(false);
        waveformPaint.setColor(Color.parseColor("#ffffff"));
        // SRC writes the bar colour as it is, replacing the pixels beneath instead of blending
        // with them.
        waveformPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        rectCache = new Rect();
        if (!this.isInEditMode()) {
            waveformGenerator.setWaveformDataCallback(this);
        }
    }

    public final void setAudioFilePath(final String audioFilePath) {
        loopEnabled = false;
        // A non-empty path equal to the current one keeps the existing data and task, although
        // loop mode has already been turned off.
        if (this.audioFilePath != null && this.audioFilePath.length() != 0 && StringsKt.equals(this.audioFilePath, audioFilePath, false)) {
            return;
        }
        leftWaveformData = null;
        needClear = true;
        this.invalidate();
        // A null or empty path makes the view forget the file and cancel any task. audioDuration
        // is then 0, so onDraw draws nothing.
        if (audioFilePath == null || audioFilePath.length() == 0) {
            this.audioFilePath = null;
            this.audioDuration = 0L;
            this.audioSampleCount = 0L;
            this.visibleDuration = 0L;
            this.cancelWaveformTask();
            this.invalidate();
            return;
        }
        this.ensureWaveformGenerator();
        final NvsWaveformDataGenerator waveformGenerator = this.waveformGenerator;
        final long audioFileDuration = waveformGenerator.getAudioFileDuration(audioFilePath);
        final long audioFileSampleCount = waveformGenerator.getAudioFileSampleCount(audioFilePath);
        if (StoryWaveformView.debug) {
            LogUtils.logWithLong(audioFileSampleCount, "StoryWaveformView", CommonUtils.newBuilderWithLong(audioFileDuration, "audioFileDuration:", ",audioFileSampleCount:"));
        }
        // A file whose duration or sample count cannot be read is treated like no file, and its
        // audioDuration of 0 makes the owner hide its duration label.
        if (audioFileDuration <= 0L || audioFileSampleCount <= 0L) {
            this.audioFilePath = null;
            this.audioDuration = 0L;
            this.audioSampleCount = 0L;
            this.visibleDuration = 0L;
            return;
        }
        this.audioFilePath = audioFilePath;
        this.audioDuration = audioFileDuration;
        this.audioSampleCount = audioFileSampleCount;
        this.visibleDuration = audioFileDuration;
        needRegenerate = true;
        // Any task for the previous file is cancelled; the new one starts on the next draw.
        this.cancelWaveformTask();
        this.invalidate();
    }

    public final void setPaintColor(final int color) {
        waveformPaint.setColor(color);
        this.invalidate();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (this.isInEditMode() || audioDuration <= 0L) {
            return;
        }
        if (needClear) {
            needClear = false;
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        if (needRegenerate) {
            needRegenerate = false;
            // The task ID is kept so that a later path or width change can cancel this task.
            waveformTaskId = waveformGenerator.generateWaveformData(audioFilePath, calculateSamplesPerGroup(), 0L, 0L, 0);
        }
        final byte[] waveformData = this.leftWaveformData;
        if (waveformData == null || samplesPerGroup <= 0L) {
            return;
        }
        // Each group takes two bytes, so n is the number of groups available.
        final int n = waveformData.length / 2;
        if (n == 0) {
            return;
        }
        int n2;
        // A waveWidth of zero, meaning the owner has not set it yet, falls back to the whole view
        // width.
        if (waveWidth == 0) {
            n2 = this.getWidth();
        }
        else {
            n2 = waveWidth;
        }
        final int height = this.getHeight();
        // The start sample is always 0, and n5 is every sample of the visible duration, which here
        // equals the whole file.
        final long n3 = (long)(audioSampleCount * (0.0 / audioDuration));
        final long n5 = (long)(audioSampleCount * (visibleDuration / (double)audioDuration));
        if (n5 == 0L) {
            return;
        }
        int left = marginLeft;
        boolean b;
        // When looping, the waveform is repeated until it reaches the right edge
        do {
            if (StoryWaveformView.debug) {
                Log.d("StoryWaveformView", "for times---");
            }
            for (int i = 0; i < n2; ++i) {
                // Pixel i maps to the group holding sample n5 × i / n2. For example, 441000
                // samples over 1000 px at 441 samples per group puts pixel 500 on group 500.
                // Groups past the end of the data are skipped.
                final int n6 = (int)(((long)(n5 * (i / (double)n2)) + n3) / samplesPerGroup);
                if (n6 < n) {
                    final int n7 = n6 * 2;
                    final float n8 = waveformData[n7 + 1] / 128.0f;
                    final float n9 = waveformData[n7] / 128.0f;
                    // Levels are divided by 128 to about -1..1 and mapped to y, with -1 at the
                    // bottom and +1 at the top. With a height of 100, bytes 64 and -64 give y
                    // values of 25 and 75.
                    int n10 = (int)((1.0f - (n8 + 1.0f) / 2.0f) * height);
                    final int n11 = (int)((1.0f - (n9 + 1.0f) / 2.0f) * height);
                    // Equal levels would give a bar of zero height, so the top moves up one pixel
                    // to keep every bar visible.
                    if (n10 - n11 == 0) {
                        --n10;
                    }
                    final int n12 = n11 - n10;
                    // Bars are centred vertically by their length, so the 50 px bar from the
                    // example spans 25 to 75.
                    final int n13 = (height - n12) / 2;
                    rectCache.set(left + i, n13, left + i + 1, n12 + n13);
                    if (canvas != null) {
                        canvas.drawRect(rectCache, waveformPaint);
                    }
                }
            }
            // The next pass starts where the last drawn bar ended. Looping stops once that reaches
            // screenWidth minus the right margin, and only one pass runs when looping is off.
            left = rectCache.right;
            final int n14 = screenWidth - marginRight;
            b = left >= n14;
            if (StoryWaveformView.debug) {
                Log.d("StoryWaveformView", LogUtils.newBuilderWithTwoInts(left, "endLeft:", n14, ",screenWidth - waveMarginRight:", ",isLoopDone:").append(b).toString());
            }
        } while (this.loopEnabled && !b);
    }

    @Override
    public final void onSizeChanged(final int n, final int n2, final int n3, final int n4) {
        if (StoryWaveformView.debug) {
            LogUtils.logWithTwoInts(n, "onSizeChanged w:", n3, ",oldw:", "StoryWaveformView");
        }
        // Only width changes matter. Without data the flag is just set; with data, the task
        // restarts only if the rounded group size differs.
        if (n3 != n) {
            if (samplesPerGroup <= 0L) {
                needRegenerate = true;
                this.cancelWaveformTask();
            }
            else if (this.calculateSamplesPerGroup() != samplesPerGroup) {
                needRegenerate = true;
                this.cancelWaveformTask();
                this.invalidate();
            }
        }
        super.onSizeChanged(n, n2, n3, n4);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach the generator was released, so a loaded file that still lacks data is
        // regenerated on the next draw.
        if (generatorReleased) {
            this.ensureWaveformGenerator();
            if (audioFilePath != null && leftWaveformData == null) {
                needRegenerate = true;
                this.invalidate();
            }
        }
    }

    private void ensureWaveformGenerator() {
        // Does nothing unless onDetachedFromWindow has released the generator.
        if (!generatorReleased) {
            return;
        }
        generatorReleased = false;
        waveformGenerator = new NvsWaveformDataGenerator();
        if (!this.isInEditMode()) {
            waveformGenerator.setWaveformDataCallback(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // The generator is released here and created again when it is next needed.
        this.cancelWaveformTask();
        waveformGenerator.setWaveformDataCallback(null);
        waveformGenerator.release();
        generatorReleased = true;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWaveformDataReady(final long n, final String s, final long n2, final long samplesPerGroup, final byte[] leftWaveformData, final byte[] array) {
        // The result carries its own group size, which onDraw uses for indexing. The task ID is
        // cleared because the task has finished.
        this.leftWaveformData = leftWaveformData;
        this.samplesPerGroup = samplesPerGroup;
        if (StoryWaveformView.debug) {
            Log.d("StoryWaveformView", "onWaveformDataReady m_samplesPerGroup:" + samplesPerGroup + ",m_leftWaveformData.size:"
                    + String.valueOf(leftWaveformData != null ? Integer.valueOf(leftWaveformData.length) : null));
        }
        waveformTaskId = 0L;
        this.invalidate();
    }

    public final long calculateSamplesPerGroup() {
        // Rounded division of the visible samples by the view width, never below 1: 441000 samples
        // across 1000 px give (441000 + 500) / 1000 = 441.
        final long n = (long)(audioSampleCount * (visibleDuration / (double)audioDuration));
        final int width = this.getWidth();
        // Before layout the width is 0, so 1 sample per group is returned instead of dividing by
        // zero.
        if (width <= 0) {
            return 1L;
        }
        return Math.max((n + width / 2L) / width, 1L);
    }

    public final void cancelWaveformTask() {
        if (this.isInEditMode()) {
            return;
        }
        // Skipped in edit mode, where no callback is set; an ID of 0 means nothing is pending.
        if (waveformTaskId != 0L) {
            waveformGenerator.cancelTask(waveformTaskId);
            waveformTaskId = 0L;
        }
    }

    @Override
    public final void onWaveformDataGenerationFailed(final long n, final String s, final long n2) {
        if (StoryWaveformView.debug) {
            StringFormatUtils.logConcat("onWaveformDataGenerationFailed p1:", s, "StoryWaveformView");
        }
    }
}
