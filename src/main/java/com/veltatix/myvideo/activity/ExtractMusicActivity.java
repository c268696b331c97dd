/*
 * Lets the user preview a video, keep a time range, set a volume and export that range as an
 * audio-only MP3. handleIntent reads the source path, the duration in milliseconds and the
 * ancestral bean. initView builds the UI, takes an ExoPlayer from a shared pool that plays the
 * source on repeat, and selects the whole clip by setting rangeEnd to the duration. A main-looper
 * Handler drives progress: each tick in updateProgress loops playback back to rangeStart once it
 * passes rangeEnd, moves the range marker and re-posts itself 100 ms later. startExport builds a
 * timestamped file name in the public Music directory and passes the range, converted to
 * microseconds, to an NvsMediaFileConvertor held by the MusicClipPresenter.
 */
package com.veltatix.myvideo.activity;

import com.garrilia.story.zennovik.util.StoryUtil;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import android.os.Handler;
import com.google.android.exoplayer2.ui.PlayerView;
import com.meicam.sdk.NvsMediaFileConvertor;
import com.garrilia.story.android.R;
import com.garrilia.story.base.activity.BaseMVPActivity;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.zennovik.crop.view.RangeView;
import com.garrilia.story.zennovik.data.StoryMediaFile;
import com.garrilia.story.widget.LoadingDialog;
import com.garrilia.story.widget.StoryWaveformView;

import renvolix.ExtractMusicClickListener;
import renvolix.ActionDispatcher;
import renvolix.ActionHandler;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import renvolix.AppHolder;
import renvolix.AppUtils6;
import renvolix.AppUtils7;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import renvolix.CommonUtils;
import renvolix.DispatchRunnable13;
import renvolix.ExtractMusicListener;
import renvolix.MusicConvertCallback;
import renvolix.InterstitialAdController;
import kotlin.Lazy;
import renvolix.LazyTask;
import renvolix.StorageType;
import renvolix.LogUtil;
import renvolix.MediaSourceFactory;
import renvolix.MusicClipPresenter;
import com.garrilia.story.zennovik.util.AncestralBean;
import renvolix.PlayerPool;
import renvolix.SubHelper;
import renvolix.MultiSeekBarListener;
import renvolix.ImageCropHelper;
import renvolix.StringUtils;
import renvolix.TemplateUseManager;
import renvolix.TrackListener;
import renvolix.UtilityHub;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Hashtable;

public class ExtractMusicActivity extends BaseMVPActivity implements TrackListener {

    public static final int DEFAULT_VALUE = 0x00;
    public SeekBar volumeSeekBar;
    public StoryWaveformView waveformView;
    public RangeView rangeView;
    public ImageView backButton;
    public TextView exportButton;
    public TextView volumeValueText;
    public ImageView musicStateIcon;
    public TextView currentDurationText;
    public TextView durationText;
    public PlayerView videoView;
    public final Boolean debugEnabled = AppConfig.DEBUG;
    public LoadingDialog loadingDialog = null;
    /**
     * Created in the constructor on the main looper, so progress ticks may touch views. Only
     * message what == 1 triggers a tick.
     */
    public final Handler handler;
    public String sourcePath;
    /**
     * Milliseconds, and 0 when the intent has no duration extra. The UI multiplies it by 1000
     * before calling formatDuration, which therefore takes microseconds.
     */
    public Long durationMs;
    /**
     * The constructor gives it a starting value based on the clip_music directory. startExport
     * replaces it with the real MP3 path.
     */
    public String outputPath;
    public AncestralBean ancestral;
    public MusicClipPresenter convertPresenter;
    public TemplateUseManager waveformLoader;
    public SimpleExoPlayer player;
    public ExtractMusicListener playerListener;
    public boolean shouldAutoPlay = true;
    /**
     * Selected range in milliseconds. It starts at 0 to durationMs and is used both for looping
     * and for the export bounds.
     */
    public long rangeStart = 0;
    public long rangeEnd = 0;
    public long savedPosition = 0;

    public ExtractMusicActivity() {
        String location = "clip_music";
        // Resolves an app external directory named clip_music. A path separator is appended only
        // when a directory is returned.
        String dirPath = StorageType.instance.getExternalDir(AppHolder.instance.context, location);
        if (dirPath != null) {
            dirPath = CommonUtils.concat(dirPath, File.separator);
        }
        String fileName = "/";
        String separator = "/";
        if (!StringUtils.isBlank(separator)) {
            int index = StringUtils.lastIndexOf(separator, fileName, 6);
            int startIndex = index + 1;
            separator = separator.substring(startIndex, 1);
        }
        String concatenated = CommonUtils.concat(dirPath, separator);
        outputPath = concatenated;
        // Returning true marks every message as handled, including ones other than 1.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            // Message 1 is the progress tick.
            if (msg.what == 1) {
                updateProgress(this);
            }
            return true;
        });
    }

    /**
     * Removes all pending messages first, so at most one tick is ever queued. Ticking stops for
     * good when videoView or player is null, and onDestroy sets player to null.
     */
    public static void updateProgress(ExtractMusicActivity activity) {
        Handler handler = activity.handler;
        handler.removeCallbacksAndMessages(null);
        PlayerView view = activity.videoView;
        if (view != null) {
            if (activity.player != null) {
                long currentPosition = view.getPlayer().getCurrentPosition();
                // This makes the selected range loop. With a range of 2000 to 5000 ms, a position
                // of 5030 seeks back to 2000.
                if (currentPosition >= activity.rangeEnd) {
                    activity.videoView.getPlayer().seekTo(activity.rangeStart);
                } else {
                    // Offset inside the range, forced to 0 when the range is empty. With range
                    // 2000 to 5000 and position 3500 the marker gets 1500.
                    long currentPositionInRange = activity.rangeEnd == activity.rangeStart ? 0L : activity.player.getCurrentPosition() - activity.rangeStart;
                    activity.rangeView.updateProgressRect(currentPositionInRange);
                }
                // Player positions are in milliseconds, so they are multiplied by 1000 to match
                // formatDuration's unit.
                activity.currentDurationText.setText(UtilityHub.formatDuration(activity.player.getCurrentPosition() * 1000));
                handler.sendEmptyMessageDelayed(1, 100L);
            }
        }
    }

    @Override
    public final void handleIntent(Intent intent, boolean forceUpdate) {
        // Without a launching intent the activity finishes. Missing extras leave sourcePath null
        // and durationMs 0.
        if (getIntent() != null) {
            sourcePath = getIntent().getStringExtra("path");
            getIntent().getStringExtra("title");
            durationMs = getIntent().getLongExtra("duration", 0L);
            ancestral = getIntent().getParcelableExtra("ancestral");
        } else {
            finish();
        }
    }

    @Override
    public final void initView() {
        volumeSeekBar = findViewById(R.id.seek_bar_volume);
        waveformView = findViewById(R.id.wave_view);
        rangeView = findViewById(R.id.range_view);
        backButton = findViewById(R.id.iv_back);
        exportButton = findViewById(R.id.tv_story_export);
        volumeValueText = findViewById(R.id.tv_volume_value);
        musicStateIcon = findViewById(R.id.iv_music_video_state);
        videoView = findViewById(R.id.mVideoView);
        currentDurationText = findViewById(R.id.tv_current_duration);
        durationText = findViewById(R.id.tv_duration);

        int layoutDirection = getResources().getConfiguration().getLayoutDirection();
        // Mirrors the back arrow in right-to-left layouts.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            backButton.setScaleX(-1);
        }

        waveformLoader = new TemplateUseManager(this, "", null);
        waveformLoader.pendingRequest = new LazyTask(this, 0);
        waveformLoader.exportCallback = new ActionDispatcher(this, 2);
        waveformLoader.useCallback = new ActionHandler(this, 6);

        // The same listener class serves all three controls. Its second argument, 0, 1 or 2, tells
        // them apart.
        exportButton.setOnClickListener(new ExtractMusicClickListener(this, 0));
        backButton.setOnClickListener(new ExtractMusicClickListener(this, 1));
        musicStateIcon.setOnClickListener(new ExtractMusicClickListener(this, 2));

        currentDurationText.setText(UtilityHub.formatDuration(0));
        // The leading slash makes the two labels read as current/total.
        String formattedDuration = "/".concat(UtilityHub.formatDuration(durationMs * 1000));
        durationText.setText(formattedDuration);

        PlayerPool playerPool = AppUtils6.getInstance();
        player = playerPool.obtain();
        Uri mediaUri = Uri.fromFile(new File(sourcePath));
        player.setPlayWhenReady(true);
        // Repeat mode loops the whole file. Looping within the selected range is done by the
        // progress handler instead.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        ProgressiveMediaSource mediaSource = MediaSourceFactory.createMediaSource(this, mediaUri);
        // The true flag resets the playback position to the start of the new source.
        player.setMediaSource(mediaSource, true);
        videoView.setPlayer(player);

        StoryMediaFile mediaFile = StoryUtil.getMediaFile(sourcePath);
        int resizeMode;
        if (mediaFile != null) {
            int width = mediaFile.getWidth();
            int height = mediaFile.getHeight();
            // Wide means width is at least height: 1920x1080 gives 1.78 and mode 1, while 720x1280
            // gives 0.56 and mode 2. A zero height yields Infinity or NaN, which the positive-size
            // check rejects.
            boolean isWide = width / (height * 1.0f) >= 1.0f;
            if (width > 0 && height > 0 && isWide) {
                resizeMode = 1;
            } else {
                resizeMode = 2;
            }
        } else {
            resizeMode = 2;
        }
        videoView.setResizeMode(resizeMode);
        player.setVolume(1.0f);

        playerListener = new ExtractMusicListener(this);
        player.addListener(playerListener);

        // The initial selection covers the whole clip.
        rangeEnd = durationMs;
        // Posted to the waveform view, so the task runs on the UI thread after the current layout
        // pass.
        waveformView.post(new DispatchRunnable13(this, 7));
        volumeSeekBar.setOnSeekBarChangeListener(new MultiSeekBarListener(this, 5));
        // Slider range 0 to 100, starting at 100 to match the player volume of 1.0 set above.
        volumeSeekBar.setMax(100);
        volumeSeekBar.setProgress(100);

        ((InterstitialAdController) ((Lazy) InterstitialAdController.LOCK).getValue())
            .preload("ZennovikAn_Inter_VC67", this);
        // The preview show event is logged only when ancestral data was passed in.
        if (ancestral != null) {
            AppUtils7.logShowEvent(this, R.string.statistics_pg_preview,
                ancestral, null, null, null);
        }
    }

    @Override
    public final void createPresenters() {
        convertPresenter = new MusicClipPresenter();
        attachPresenter(convertPresenter);
    }

    /**
     * Each resume restarts playback from rangeStart, not from where it was paused, and switches
     * the icon to its playing state.
     */
    public final void resumePlayback() {
        if (player != null) {
            musicStateIcon.setImageResource(R.drawable.ic_make_video_stop);
            long currentPositionInRange = rangeEnd == rangeStart ? 0L : player.getCurrentPosition() - rangeStart;
            rangeView.updateProgressRect(currentPositionInRange);
            player.seekTo(rangeStart);
            player.setPlayWhenReady(true);
        }
    }

    public final void startExport() {
        // The dialog is created once, cannot be cancelled by the user, and is reused on later
        // exports.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.updateCancelable(false);
            loadingDialog.cancelListener = new ExportCancelListener();
        }
        loadingDialog.showWithDebounce(getSupportFragmentManager());

        // Builds /<base>_<yyyyMMddHHmmss>.mp3, where base is the name before the last underscore
        // or, if there is none, before the last dot. clip_01.mp4 gives /clip_<timestamp>.mp3 and
        // movie.mp4 gives /movie_<timestamp>.mp3.
        StringBuilder fileNameBuilder = new StringBuilder("/");
        File mediaFile = new File(sourcePath);
        String fileName = mediaFile.getName();
        int underscoreIndex = fileName.lastIndexOf("_");
        int endIndex;
        // A separator at index 0 is not used, so a name like _a.mp4 falls through to the dot, and
        // a name with neither separator is kept whole.
        if (underscoreIndex > 0) {
            endIndex = fileName.lastIndexOf("_");
        } else {
            String delimiter = ".";
            endIndex = fileName.lastIndexOf(delimiter);
        }
        if (endIndex > 0) {
            fileNameBuilder.append(fileName.substring(0, endIndex));
        } else {
            fileNameBuilder.append(fileName);
        }
        fileNameBuilder.append("_");
        String dateFormat = "yyyyMMddHHmmss";
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        String timestamp = formatter.format(System.currentTimeMillis());
        fileNameBuilder.append(timestamp);
        String extension = ".mp3";
        fileNameBuilder.append(extension);

        StringBuilder pathBuilder = new StringBuilder();
        // The file goes into the shared public Music directory. The builder's leading slash
        // supplies the separator.
        File musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        pathBuilder.append(musicDir).append(fileNameBuilder);
        outputPath = pathBuilder.toString();

        if (ancestral != null) {
            AppUtils7.logShowEvent(this, R.string.statistics_pg_exporting,
                ancestral, "doing", null, null);
        }

        // Convert the selected range to audio only; the range is given in microseconds
        MusicClipPresenter presenter = convertPresenter;
        (presenter.convertor = new NvsMediaFileConvertor())
            .setMeidaFileConvertorCallback(new MusicConvertCallback(presenter, outputPath), false);
        if (AppConfig.DEBUG) {
            Log.d(presenter.tag, "\u8f6c\u7801\u5f00\u59cb\u3002\u3002\u3002");
        }
        Hashtable<String, Object> options = new Hashtable<>();
        // Tells the convertor to drop the video stream, so only audio reaches the output file.
        options.put("convertor-no-video", Boolean.TRUE);
        NvsMediaFileConvertor convertor = presenter.convertor;
        if (convertor != null) {
            long factor = 1000;
            // Milliseconds times 1000 gives microseconds: a range of 2000 to 5000 ms becomes
            // 2000000 to 5000000.
            convertor.convertMeidaFile(sourcePath, outputPath, false, rangeStart * factor, rangeEnd * factor, options);
        }

        if (ancestral != null) {
            // Range length in seconds, trimmed to one decimal place plus "s". 3.0 stays 3.0s and
            // 12.3456 becomes 12.3s. If the text cannot be cut this way, the catch formats it with
            // %.1f.
            float duration = (rangeEnd - rangeStart) / 1000f;
            String durationText = String.valueOf(duration);
            String durationKey;
            try {
                durationKey = durationText;
                String delimiter = ".";
                int delimiterIndex = StringUtils.indexOf(durationText, delimiter, 0, false, 6);
                int substringEnd = delimiterIndex + 2;
                if (durationText.length() > substringEnd) {
                    durationKey = durationText.substring(0, substringEnd);
                }
                durationKey += "s";
            } catch (Exception e) {
                durationKey = String.format("%.1f", new Object[]{duration}) + "s";
            }
            AppUtils7.INSTANCE.logClickEvent(this, R.string.statistics_cl_export_btn,
                ancestral, durationKey, null, null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On request code 0x69 the export starts only if the user is VIP by then. Any other
        // outcome does nothing.
        if (requestCode == 0x69) {
            SubHelper purchaseManager = SubHelper.instance;
            if (purchaseManager.isVip()) {
                startExport();
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_extract_music;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the listener, drops the pooled player reference and clears queued ticks. The
        // view is then unbound from the player.
        if (player != null) {
            player.removeListener(playerListener);
            player = null;
            handler.removeCallbacksAndMessages(null);
        }
        if (videoView != null) {
            videoView.setPlayer(null);
        }
    }

    @Override
    public final void onPause() {
        // Pausing stops playback and the tick loop. onResume restarts playback through
        // resumePlayback.
        super.onPause();
        if (player != null) {
            musicStateIcon.setImageResource(R.drawable.ic_make_video_play);
            player.setPlayWhenReady(false);
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumePlayback();
    }
}
