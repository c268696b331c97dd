package com.garrilia.story.zennovik.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.common.AppConfig;
import renvolix.ClickThrottle;
import com.garrilia.story.statistics.CommonStatistickKt;
import com.garrilia.story.widget.StoryMusicWaveView;

import com.garrilia.story.activity.MusicActivity;

import renvolix.ParamFunction;
import renvolix.ZeroArgFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MakeSameStoryEditMusicView extends FrameLayout {
    private static final boolean DEBUG = AppConfig.DEBUG;
    public static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);
    
    private NvsTimeline timeline;
    private com.veltatix.engine.b_2 editor;
    private MeicamAudioClip originalClip;
    private MeicamAudioClip musicClip;
    private Function1<? super Float, Unit> onMusicVolumeSelect;
    private Function1<? super Boolean, Unit> onMusicChangeToRePlay;

    public MakeSameStoryEditMusicView(Context context) {
        this(context, null, 0, 6, null);
    }

    public MakeSameStoryEditMusicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public MakeSameStoryEditMusicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_story_edit_music, this);

        ((LinearLayout) findViewById(R.id.fl_replace)).setOnClickListener(v -> onReplaceClick(context, v));
        ((LinearLayout) findViewById(R.id.fl_volume)).setOnClickListener(v -> onVolumeClick(this, v));
        ((LinearLayout) findViewById(R.id.fl_reset)).setOnClickListener(v -> onResetClick(this, v));

        ((StoryMusicWaveView) findViewById(R.id.music_wave_view))
            .setOnStartMusicChangeTime(new ReplayTrigger());
        ((StoryMusicWaveView) findViewById(R.id.music_wave_view))
            .setOnStartMusicChanged(new TimeChangeListener());
    }

    // Default-argument constructor: bit 2 of the mask drops attrs, bit 4 resets defStyle
    public MakeSameStoryEditMusicView(Context context, AttributeSet attrs, int defStyle, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    private String resolveDrawText(int type, String draw) {
        if (type != 101) {
            if (type != 102) {
                return "";
            }
        }
        return draw == null ? "" : draw;
    }

    private void applyMusicClip() {
        MeicamAudioClip orig = this.originalClip;
        if (orig == null) return;
        MeicamAudioClip current = this.musicClip;
        if (Intrinsics.areEqual(current == null ? null : current.getFilePath(), orig.getFilePath())) {
            if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
            return;
        }
        MeicamAudioClip copy = this.musicClip;
        if (copy != null) {
            copy.assign(orig);
        }
        ((StoryMusicWaveView) findViewById(R.id.music_wave_view)).setAudio(
            orig.getFilePath(),
            this.timeline == null ? 0L : this.timeline.getDuration(),
            resolveDrawText(orig.getAudioType(), orig.getDrawText()),
            orig.getTrimIn(),
            orig.getInPoint(),
            orig.getOutPoint()
        );
        com.veltatix.engine.b_2 editor = this.editor;
        if (editor != null) {
            editor.a(this.timeline, this.musicClip);
        }
        Function1<Boolean, Unit> listener = getOnMusicChangeToRePlay();
        if (listener == null) return;
        listener.invoke(true);
    }

    private static void onReplaceClick(Context context, View v) {
        if (!ClickThrottle.canTrigger()) return;
        CommonStatistickKt.logOperation(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null);
        NvsStreamingContext.getInstance().stop();
        MusicActivity.startForResult((Activity) context, 0);
    }

    private static void onVolumeClick(MakeSameStoryEditMusicView this$0, View v) {
        if (!ClickThrottle.canTrigger()) return;
        CommonStatistickKt.logOperation(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null);
        MeicamAudioClip clip = this$0.musicClip;
        if (clip == null) return;
        Function1<Float, Unit> listener = this$0.getOnMusicVolumeSelect();
        if (listener == null) return;
        listener.invoke(clip.getVolume());
    }

    private void setTrimPosition(float position) {
        if (DEBUG) Log.d(TAG, StringDecoder.decode("") + position);
        CommonStatistickKt.logOperation(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null);
        MeicamAudioClip clip = this.musicClip;
        if (clip == null) return;
        clip.setTrimIn((long) (position * 1000000.0f));
        clip.setTrimOut(clip.getTrimIn() + (clip.getOutPoint() - clip.getInPoint()));
        com.veltatix.engine.b_2 editor = this.editor;
        if (editor != null) {
            editor.b(this.timeline, this.musicClip);
        }
        if (DEBUG) {
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(clip.getTrimIn());
            sb.append(StringDecoder.decode(""));
            sb.append(clip.getTrimOut());
            sb.append(StringDecoder.decode(""));
            sb.append(clip.getTrimOut() - clip.getTrimIn());
            sb.append(StringDecoder.decode(""));
            sb.append(clip.getOutPoint() - clip.getInPoint());
            Log.d(tag, sb.toString());
        }
    }

    public static void seekMusicTo(MakeSameStoryEditMusicView this$0, float position) {
        this$0.setTrimPosition(position);
    }

    private static void onResetClick(MakeSameStoryEditMusicView this$0, View v) {
        if (!ClickThrottle.canTrigger()) return;

        CommonStatistickKt.logOperation(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null);
        this$0.applyMusicClip();
    }

    public final void setVolume(float volume) {
        MeicamAudioClip clip = this.musicClip;
        if (clip != null) {
            clip.setVolume(volume);
        }
        com.veltatix.engine.b_2 editor = this.editor;
        if (editor != null) {
            editor.c(this.timeline, this.musicClip);
        }
    }

    public final void bindTimeline(NvsTimeline timeline, com.veltatix.engine.b_2 editor) {
        if (this.timeline == null) this.timeline = timeline;
        if (this.editor == null) this.editor = editor;
        if (DEBUG) Log.d(TAG, StringDecoder.decode("") + this.musicClip);

        MeicamAudioClip clip = editor.c();
        if (this.musicClip == null) {
            this.musicClip = clip;
            this.originalClip = (MeicamAudioClip) clip.clone();
            MeicamAudioClip music = this.musicClip;
            if (music != null) {
                StoryMusicWaveView waveView = (StoryMusicWaveView) findViewById(R.id.music_wave_view);
                String path = music.getFilePath();
                waveView.setAudio(
                    path,
                    timeline.getDuration(),
                    resolveDrawText(music.getAudioType(), music.getDrawText()),
                    music.getTrimIn(),
                    music.getInPoint(),
                    music.getOutPoint()
                );
            }
        }

        if (this.musicClip != null) {
            StoryMusicWaveView waveV = (StoryMusicWaveView) findViewById(R.id.music_wave_view);
            if (waveV != null) {
                waveV.setProgress(NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline));
            }
        }
    }

    public final void setMusic(String path, String name, int audioType) {
        MeicamAudioClip audioClip = this.musicClip;
        if (audioClip != null) {
            NvsTimeline local = this.timeline;
            long tlDuration = local == null ? 0L : local.getDuration();
            StoryMusicWaveView waveView = (StoryMusicWaveView) findViewById(R.id.music_wave_view);
            StoryMusicWaveView.setAudio(waveView, path, tlDuration,
                name,
                0L,
                audioClip.getInPoint(),
                audioClip.getOutPoint(),
                8, null
            );
            long audioDuration = ((StoryMusicWaveView) findViewById(R.id.music_wave_view)).getAudioDuration();
            audioClip.setFilePath(path);
            audioClip.setDrawText(name);
            audioClip.setAudioType(audioType);
            MeicamAudioClip orig = this.originalClip;
            audioClip.setVolume(orig == null ? 0.7f : orig.getVolume());
            audioClip.setTrimIn(0);
            audioClip.setTrimOut(audioClip.getTrimIn() + (audioClip.getOutPoint() - audioClip.getInPoint()));
            audioClip.setOriginalDuring(audioDuration);

            if (DEBUG) {
                String tag = TAG;
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(""));
                sb.append(tlDuration);
                sb.append(StringDecoder.decode(""));
                sb.append(audioDuration);
                sb.append(StringDecoder.decode(""));
                sb.append(audioClip.getTrimOut());
                Log.d(tag, sb.toString());
            }
        }
        com.veltatix.engine.b_2 local = this.editor;
        if (local != null) {
            local.a(this.timeline, this.musicClip);
        }
    }

    public final Function1<Boolean, Unit> getOnMusicChangeToRePlay() {
        return (Function1<Boolean, Unit>) this.onMusicChangeToRePlay;
    }

    public final Function1<Float, Unit> getOnMusicVolumeSelect() {
        return (Function1<Float, Unit>) this.onMusicVolumeSelect;
    }

    public final void setOnMusicChangeToRePlay(Function1<? super Boolean, Unit> listener) {
        this.onMusicChangeToRePlay = listener;
    }

    public final void setOnMusicVolumeSelect(Function1<? super Float, Unit> listener) {
        this.onMusicVolumeSelect = listener;
    }

    public final void setProgress(long progress) {
        StoryMusicWaveView waveView = (StoryMusicWaveView) findViewById(R.id.music_wave_view);
        if (waveView == null) return;
        waveView.setProgress(progress);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    final class ReplayTrigger extends Lambda implements ZeroArgFunction {

        ReplayTrigger() {
            super(0);
        }

        public final void trigger() {
            Function1<Boolean, Unit> listener = MakeSameStoryEditMusicView.this.getOnMusicChangeToRePlay();
            if (listener == null) return;
            listener.invoke(false);
        }

        @Override
        public Object invoke() {
            trigger();
            return Unit.INSTANCE;
        }
    }

    final class TimeChangeListener extends Lambda implements ParamFunction {

        TimeChangeListener() {
            super(1);
        }

        public final void seek(long time) {
            MakeSameStoryEditMusicView.seekMusicTo(MakeSameStoryEditMusicView.this, ((float) time) / 1000000.0f);
            Function1<Boolean, Unit> listener = MakeSameStoryEditMusicView.this.getOnMusicChangeToRePlay();
            if (listener == null) return;
            listener.invoke(true);
        }

        @Override
        public Object invoke(Object obj) {
            seek(((Number) obj).longValue());
            return Unit.INSTANCE;
        }
    }
}
