/*
 * A screen for trimming clips from the media list passed in "bundle.data". initView builds a
 * Meicam timeline from the first clip, binds it to the video window and time view, and wires the
 * export and preview callbacks. exportVideo logs the click, stops playback, grabs a cover frame
 * and hands the presenter's timeline to the loading view for export. notifyState reports the
 * outcome, and openShareActivity forwards the exported path. On resume the shared streaming
 * context is rebound to this window and seeked to 0, and on a finishing pause or on destroy the
 * timeline is removed from the context.
 */
package com.garrilia.story.zennovik;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.veltatix.myvideo.activity.ADWebActivity;
import com.garrilia.story.android.databinding.ActivityMakeClipBinding;
import com.garrilia.story.android.databinding.LayoutMakeClipWindowBinding;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.share.VideoShareActivity;
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerPairView;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.garrilia.story.zennovik.widget.MakeClipVideoWindow;
import com.garrilia.story.zennovik.widget.StoryMakeClipTimeView;

import com.garrilia.story.zennovik.util.AncestralBean;
import renvolix.InterstitialAdController;
import renvolix.MakeClipPresenter;
import renvolix.ExportListener;
import renvolix.ToastUtils;
import renvolix.CommonUtils6;
import renvolix.FragmentExtensionsKt;
import renvolix.LogUtils;
import renvolix.TemplateUseManager;
import renvolix.UtilityHub;
import renvolix.ActionHandler;
import renvolix.EntryPoint;
import renvolix.DispatcherHolder;
import renvolix.TaskRunnable6;
import renvolix.ImageCropHelper;
import renvolix.SubHelper;
import renvolix.ClipTrimCallback;
import renvolix.MakeClipClickListener;
import renvolix.ExecutorPool;
import renvolix.ClipTypeChangeCallback;
import renvolix.LazyTask;
import renvolix.ActivityMakeClipBindingFactory;
import com.veltatix.base.bean.MediaData;
import renvolix.AppUtils7;
import renvolix.ClipActivityListener;
import renvolix.AdPolicy;
import renvolix.ImageLoader;
import renvolix.ActivityAdListener;
import kotlin.Lazy;
import renvolix.AdDisplayHelper;
import renvolix.ActivityStack;
import renvolix.GlobalLayoutAction;
import renvolix.StringUtils;
import renvolix.VideoWindowPlaybackCallback;
import renvolix.VideoWindowPlaybackCallback2;
import renvolix.VideoWindowEngineCallback;
import renvolix.PlaybackControl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public final class MakeClipActivity extends BaseMakeStoryActivity implements ExportListener {
    public static final int STABILITY;
    public AncestralBean ancestralInfo;
    public ArrayList<MediaData> clipDataList;
    /**
     * The manager built at the end of initView, carrying the export, use and pending-request
     * callbacks.
     */
    public TemplateUseManager previewHelper;
    /**
     * This is the presenter from createPresenters, holding the clip list and timeline; every use
     * checks it for null first.
     */
    public MakeClipPresenter timelineHolder;
    public final Object lazyBinding2 = FragmentExtensionsKt.lazyViewModel(this, ActivityMakeClipBindingFactory.BINDER);
    /**
     * Only the first resume after creation auto-plays the whole timeline; later resumes just seek
     * to 0.
     */
    public boolean firstResume = true;

    static {
        STABILITY = 0;
    }

    /**
     * The link and its source go to the web screen in a bundle under "uri" and "fromsource_h5".
     */
    @Override
    public final void onLinkOpen(String str, String str2) {
        Bundle bundle = CommonUtils6.bundleOfPairs("uri", str, "fromsource_h5", str2);
        ActivityStack.getInstance().start(this, ADWebActivity.class, bundle);
    }

    @Override
    public final int getLayoutId() {
        return com.garrilia.story.android.R.layout.activity_make_clip;
    }

    /**
     * This override does not call super, so the base's onPostInit hook never runs for this screen.
     * If handleIntent found no list, clipDataList is null and the timeline block is skipped.
     */
    @Override
    public final void initView() {
        ArrayList<MediaData> arrayList = this.clipDataList;
        if (arrayList != null) {
            MakeClipPresenter holder = this.timelineHolder;
            if (holder != null) {
                ArrayList clipList = holder.clips;
                int size = arrayList.size();
                int i = 0;
                // Each media item adds two identical ClipInfo entries whose trim-out is the item's
                // duration times 1000, so three items give six entries.
                while (i < size) {
                    MediaData item = arrayList.get(i);
                    i++;
                    clipList.add(new ClipInfo(null, item.getPath(), 0L, item.getDuration() * 1000L, 0L, null, 0, 113, null));
                    clipList.add(new ClipInfo(null, item.getPath(), 0L, item.getDuration() * 1000L, 0L, null, 0, 113, null));
                }
                // The resolution comes from the first item, so the list must hold at least one
                // entry.
                NvsVideoResolution videoResolution = ImageLoader.getVideoResolution(arrayList.get(0).getPath());
                NvsStreamingContext instance = NvsStreamingContext.getInstance();
                if (instance != null) {
                    // Square pixels, 25 fps video and 44.1 kHz stereo audio are fixed whatever the
                    // source file says.
                    videoResolution.imagePAR = new NvsRational(1, 1);
                    NvsAudioResolution audioResolution = new NvsAudioResolution();
                    audioResolution.sampleRate = 44100;
                    audioResolution.channelCount = 2;
                    NvsTimeline timeline = instance.createTimeline(videoResolution, new NvsRational(25, 1), audioResolution);
                    if (timeline != null) {
                        NvsVideoTrack track = timeline.appendVideoTrack();
                        // Only the first ClipInfo goes onto the track, using its trim-in and
                        // trim-out; the remaining entries stay in the presenter's list.
                        if (clipList != null && !clipList.isEmpty()) {
                            ClipInfo info = (ClipInfo) clipList.get(0);
                            track.appendClip(info.getFilePath(), info.getTrimIn(), info.getTrimOut());
                        }
                    } else {
                        timeline = null;
                    }
                    // The presenter receives the timeline even when it is null, and the block
                    // below then does nothing.
                    holder.setTimeline(timeline);
                }
            }
            MakeClipPresenter holder2 = this.timelineHolder;
            if (holder2 != null) {
                NvsTimeline nvsTimeline = holder2.getTimeline();
                if (nvsTimeline != null) {
                    NvsVideoResolution videoRes = nvsTimeline.getVideoRes();
                    if (videoRes != null) {
                        MakeClipVideoWindow layoutWindow = getBinding().videoWindow;
                        ViewTreeObserver viewTreeObserver = layoutWindow.binding.rlWindowRoot.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            // The video resolution is applied once the window root has been laid
                            // out and has a size.
                            viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutAction(layoutWindow, videoRes, 1));
                        }
                    }
                    MakeClipVideoWindow videoWindow = getBinding().videoWindow;
                    boolean debug = MakeClipVideoWindow.debug;
                    videoWindow.timeline = nvsTimeline;
                    LayoutMakeClipWindowBinding windowBinding = videoWindow.binding;
                    TextView totalTimeView = windowBinding.tvDuration;
                    ExecutorPool dispatcher = DispatcherHolder.executor;
                    totalTimeView.setText(UtilityHub.formatDuration(nvsTimeline.getDuration()));
                    // Timeline durations are in microseconds, so each seek-bar step is 0.1 s:
                    // 12,000,000 µs gives a maximum of 120.
                    windowBinding.seekBar1.setMax((int) (nvsTimeline.getDuration() / 100000L));
                    if (debug) {
                        LogUtils.debug(nvsTimeline.getDuration(), "updateTotalTime it.duration:", "video_w");
                    }
                    // The shown position is reset to 0 for the new timeline before the time view
                    // gets it.
                    videoWindow.updateProgress(0L);
                    if (debug) {
                        Log.d("video_w", "initTimeline");
                    }
                    getBinding().timeView.setTimeline(nvsTimeline);
                }
            }
        }
        getBinding().videoWindow.setOnPlayState(new ClipTrimCallback(this, 0));
        getBinding().topBar.backIcon.setOnClickListener(new MakeClipClickListener(this, 0));
        getBinding().topBar.exportText.setOnClickListener(new MakeClipClickListener(this, 1));
        StoryMakeClipTimeView storyMakeClipTimeView = getBinding().timeView;
        storyMakeClipTimeView.setOnChangeType(new ClipTypeChangeCallback(this, 0));
        storyMakeClipTimeView.setOnChangeTimeRange(new ClipTrimCallback(this, 1));
        getBinding().loadingView.setOnExpertListener(new ClipActivityListener(this));
        // The manager is tied to this activity under the "pg_preview" page name.
        TemplateUseManager templateUseManager = new TemplateUseManager(this, "pg_preview", null);
        templateUseManager.exportCallback = new ClipTypeChangeCallback(this, 1);
        templateUseManager.useCallback = new ActionHandler(this, 8);
        templateUseManager.pendingRequest = new LazyTask(this, 9);
        this.previewHelper = templateUseManager;
        // The exporting-page ad loads into the loading view's container up front, so it is ready
        // when export starts.
        loadExportingAd(getBinding().loadingView.getFlAdContainer());
    }

    @Override
    public final void handleIntent(Intent intent, boolean z) {
        // The extra is cast to EntryPoint, so any other serializable under "from_type" throws
        // here.
        Serializable serializableExtra = intent.getSerializableExtra("from_type");
        this.fromType = (EntryPoint) serializableExtra;
        this.ancestralInfo = (AncestralBean) intent.getParcelableExtra("ancestral");
        ArrayList<MediaData> parcelableArrayListExtra = intent.getParcelableArrayListExtra("bundle.data");
        // A missing list closes the screen and leaves clipDataList null.
        if (parcelableArrayListExtra == null) {
            finish();
            return;
        }
        this.clipDataList = parcelableArrayListExtra;
    }

    @Override
    public final void initListener() {
        // The interstitial is preloaded on every start, but it is shown below only when AdPolicy
        // allows it for this entry point.
        Object adLazy = InterstitialAdController.LOCK;
        ((InterstitialAdController) ((kotlin.Lazy) adLazy).getValue()).preload("ZennovikAn_Inter_VC67", this);
        Object gate = AdPolicy.INSTANCE;
        if (AdPolicy.shouldShowAd(this.fromType)) {
            AdDisplayHelper.showAd((InterstitialAdController) ((kotlin.Lazy) adLazy).getValue(), this, "ZennovikAn_PhotoSelect_Inter_VC67", new ActivityAdListener(this, 1), this, 4);
        }
        // Statistics are logged only when an AncestralBean was passed in.
        AncestralBean parcelPayload = this.ancestralInfo;
        if (parcelPayload != null) {
            AppUtils7.logShowEvent(this, com.garrilia.story.android.R.string.statistics_pg_preview, parcelPayload, null, null, null);
        }
    }

    @Override
    public final void createPresenters() {
        // The presenter is attached before being stored, so the lifecycle hooks find it through
        // timelineHolder.
        MakeClipPresenter presenter = new MakeClipPresenter();
        attachPresenter(presenter);
        this.timelineHolder = presenter;
    }

    public final void openShareActivity(String str) {
        // With no presenter or no closest ratio, the share screen gets the 9:16 template ratio.
        RatioType closestRatioType;
        MakeClipPresenter holder = this.timelineHolder;
        if (holder == null || (closestRatioType = holder.getClosestRatioType()) == null) {
            closestRatioType = RatioType.RATIO_9_16;
        }
        float templateRatio = ImageCropHelper.getTemplateRatio(closestRatioType);
        EntryPoint entryPoint = this.fromType;
        AncestralBean parcelPayload = this.ancestralInfo;
        Intent intent = new Intent(this, VideoShareActivity.class);
        intent.putExtra("path", str);
        intent.putExtra("id", (String) null);
        intent.putExtra("title", (String) null);
        intent.putExtra("data", (String) null);
        intent.putExtra("ratio", templateRatio);
        // The entry point is sent as its ordinal int, not as the serializable enum this screen
        // itself reads.
        intent.putExtra("from_type", entryPoint.ordinal());
        intent.putExtra("ancestral", parcelPayload);
        intent.putExtra("action", false);
        // The share screen is started with request code 100; onActivityResult here acts only on
        // 105.
        startActivityForResult(intent, 100);
    }

    @Override
    public final void notifyState(int state, String name, String tip, long startTime, int timeLineId) {
        // A failed or cancelled export closes the export view; a message starting with ENOSPC
        // means storage is full. The done path opens the share page once the export view ends.
        if (state != 0) {
            getBinding().loadingView.endExpert(true);
            if (tip != null && tip.startsWith("ENOSPC")) {
                ToastUtils.show(this, com.garrilia.story.android.R.string.sd_card_no_memory, 0);
            }
        }
        AncestralBean parcelPayload = this.ancestralInfo;
        if (parcelPayload != null) {
            // State 0 logs "done", 1 and 2 log "fail", 3 logs "cancel", and any other value logs
            // "default".
            String status = state == 0 ? "done" : (state == 1 || state == 2) ? "fail" : state == 3 ? "cancel" : "default";
            AppUtils7.INSTANCE.logShowEvent(this, com.garrilia.story.android.R.string.statistics_pg_exporting, parcelPayload, status, null, null);
        }
    }

    @Override
    public final void onHardwareError(String message, int timeLineId) {
        // The error is only written to the log, and only in debug builds.
        if (BaseMakeStoryActivity.DEBUG) {
            Log.d("make_story", message);
        }
    }

    public final ActivityMakeClipBinding getBinding() {
        return (ActivityMakeClipBinding) ((Lazy) this.lazyBinding2).getValue();
    }

    /**
     * Nothing is exported unless the presenter and its timeline exist, though the click is still
     * logged with a null duration text.
     */
    public final void exportVideo() {
        MakeClipPresenter holder = this.timelineHolder;
        String durationText;
        if (holder != null) {
            NvsTimeline nvsTimeline = holder.getTimeline();
            if (nvsTimeline != null) {
                // Duration in seconds, cut to one decimal place
                float seconds = nvsTimeline.getDuration() / 1000 / 1000.0F;
                String secondsText = String.valueOf(seconds);
                try {
                    // For 12,345,678 µs the integer division gives 12345 ms, the seconds are
                    // 12.345, dotIndex is 2 and end is 4, so "12.3s" is sent.
                    int dotIndex = StringUtils.indexOf(secondsText, ".", 0, false, 6);
                    int length = secondsText.length();
                    int end = dotIndex + 2;
                    durationText = (length > end ? secondsText.substring(0, end) : secondsText).concat("s");
                } catch (Exception e) {
                    // The fallback rounds to one decimal in the default locale instead of cutting
                    // the digits.
                    durationText = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(seconds)}, 1)).concat("s");
                }
            } else {
                durationText = null;
            }
        } else {
            durationText = null;
        }
        // Type 1 of the time view is logged as "side" and any other type as "middle".
        String clipMode = getBinding().timeView.getMCurrentType() == 1 ? "side" : "middle";
        AncestralBean parcelPayload = this.ancestralInfo;
        if (parcelPayload != null) {
            AppUtils7.INSTANCE.logClickEvent(this, com.garrilia.story.android.R.string.statistics_cl_export_btn, parcelPayload, durationText, clipMode, null);
        }
        MakeClipPresenter holder2 = this.timelineHolder;
        if (holder2 != null) {
            NvsTimeline nvsTimeline = holder2.getTimeline();
            if (nvsTimeline != null) {
                AncestralBean parcelPayload2 = this.ancestralInfo;
                if (parcelPayload2 != null) {
                    AppUtils7.logShowEvent(this, com.garrilia.story.android.R.string.statistics_pg_exporting, parcelPayload2, "doing", null, null);
                }
                NvsStreamingContext instance = NvsStreamingContext.getInstance();
                // Playback is stopped and the time view marked idle before the position is read,
                // so the grabbed frame is the paused one.
                instance.stop();
                getBinding().timeView.setPlaying(false);
                long timelineCurrentPosition = instance.getTimelineCurrentPosition(nvsTimeline);
                if (BaseMakeStoryActivity.DEBUG) {
                    LogUtils.debug(timelineCurrentPosition, "context.getTimelineCurrentPosition(mTimeline):", "make_story");
                }
                // The cover is grabbed at one-fifth scale at the current timeline position.
                Bitmap bitmap = instance.grabImageFromTimeline(nvsTimeline, timelineCurrentPosition, new NvsRational(1, 5));
                RatioType ratioType = holder2.getClosestRatioType();
                // The export task gets the presenter, timeline, cover, this activity and ratio;
                // the loading view shows the cover at the template ratio and runs the task.
                getBinding().loadingView.showExport(bitmap, ImageCropHelper.getTemplateRatio(ratioType), new TaskRunnable6(holder2, nvsTimeline, bitmap, this, ratioType, 2), false);
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        // Export is retried only for request code 105, and only if the user is now a VIP.
        if (i2 == 105 && SubHelper.instance.isVip()) {
            exportVideo();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back closes the loading view before leaving the screen.
        if (getBinding().loadingView.getVisibility() == View.VISIBLE) {
            getBinding().loadingView.showStopDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // This repeats the release that onPause does when finishing, so a finishing screen goes
        // through it twice.
        super.onDestroy();
        MakeClipPresenter holder = this.timelineHolder;
        if (holder != null) {
            NvsTimeline nvsTimeline = holder.getTimeline();
            if (nvsTimeline != null) {
                NvsStreamingContext.getInstance().removeTimeline(nvsTimeline);
            }
            NvsStreamingContext.getInstance().clearCachedResources(false);
        }
        getBinding().timeView.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The loading view is marked stopped on every pause, and onResume calls resumeAfterHome to
        // pick it back up.
        getBinding().loadingView.stopped = true;
        MakeClipPresenter holder = this.timelineHolder;
        // Playback is stopped only when there is no presenter or it is not compiling.
        if (holder == null || !holder.isCompiling()) {
            MakeClipVideoWindow videoWindow = getBinding().videoWindow;
            videoWindow.isStop = true;
            videoWindow.streamingContext.stop();
            CropVideoTrimmerPairView cropVideoTrimmerPairView = getBinding().timeView.binding.trimmerView;
            // Pending message 1 is dropped from the trimmer's handler, and its player is told to
            // stop.
            cropVideoTrimmerPairView.handler.removeMessages(1);
            PlaybackControl player = cropVideoTrimmerPairView.player;
            if (player != null) {
                player.setPlaying(false);
            }
        }
        // A finishing screen removes its timeline from the shared streaming context and clears its
        // cached resources right away.
        if (isFinishing()) {
            MakeClipPresenter holder2 = this.timelineHolder;
            if (holder2 != null) {
                NvsTimeline nvsTimeline = holder2.getTimeline();
                if (nvsTimeline != null) {
                    NvsStreamingContext.getInstance().removeTimeline(nvsTimeline);
                }
                NvsStreamingContext.getInstance().clearCachedResources(false);
            }
            getBinding().timeView.destroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        getBinding().loadingView.resumeAfterHome();
        MakeClipPresenter holder = this.timelineHolder;
        // This reduces to holder != null && !holder.isCompiling().
        if ((holder == null || !holder.isCompiling()) && holder != null) {
            NvsTimeline nvsTimeline = holder.getTimeline();
            if (nvsTimeline != null) {
                MakeClipVideoWindow videoWindow = getBinding().videoWindow;
                NvsStreamingContext instance = NvsStreamingContext.getInstance();
                if (instance != null) {
                    // The streaming context is a shared instance, so its callbacks and live-window
                    // binding are reinstalled on every resume.
                    instance.setPlaybackCallback(new VideoWindowPlaybackCallback(videoWindow));
                    instance.setPlaybackCallback2(new VideoWindowPlaybackCallback2(videoWindow));
                    instance.setStreamingEngineCallback(new VideoWindowEngineCallback(instance, videoWindow));
                    instance.connectTimelineWithLiveWindow(nvsTimeline, videoWindow.binding.liveWindow);
                }
                MakeClipVideoWindow seekWindow = getBinding().videoWindow;
                if (MakeClipVideoWindow.debug) {
                    Log.d("video_w", "seekTimeline timestamp:0");
                }
                // Every resume seeks to 0, but only the first one starts playback over the full
                // duration.
                seekWindow.streamingContext.seekTimeline(seekWindow.timeline, 0L, 1, 0);
                if (this.firstResume) {
                    getBinding().videoWindow.playVideo(0L, nvsTimeline.getDuration());
                    this.firstResume = false;
                }
            }
        }
    }
}
