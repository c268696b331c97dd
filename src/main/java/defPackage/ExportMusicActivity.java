package defPackage;

import android.animation.ValueAnimator;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.dialog.ActionCallback;
import com.garrilia.story.dialog.PromptHelper;
import com.garrilia.story.helper.HelperRegistry;
import com.garrilia.story.player.MediaSourceKt;
import com.garrilia.story.share.ShareAppMoreDialog;
import com.garrilia.story.share.ShareIntentHelper;
import com.garrilia.story.share.ShareType;
import com.garrilia.story.share.ShareVideoAdapter;
import com.garrilia.story.share.resolveinfo.AppResolveInfo;
import com.garrilia.story.utils.StoryUtils;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.AncestralReportKt;

import renvolix.AdjustTracker;
import kotlin.collections.CollectionsKt;
import renvolix.DateUtils2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import renvolix.RemoteConfigKeys;
import renvolix.ScreenUtils;
import renvolix.SessionTracker2;
import renvolix.ShareContent;
import renvolix.ShareItem;
import renvolix.ToastUtils;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ExportMusicActivity extends BaseActivity {

    private final String tag = StringDecoder.decode("");
    private long duration;
    private AncestralBean ancestralBean;
    private SimpleExoPlayer player;
    private String filePath;
    private boolean pausedByUser;
    private boolean firstResume = true;
    private boolean hasShared;
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
            ExportMusicActivity.refreshProgressFromHandler(ExportMusicActivity.this);
        }
    };
    private final ValueAnimator recordAnimator = ValueAnimator.ofFloat(0.0f, 360.0f);
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public Player.EventListener playerListener;

    public static final void trackShareCount(ExportMusicActivity activity, String str, String str2, String str3) {
        activity.recordShareTarget(str, str2, str3);
    }

    public static final void reportShare(ExportMusicActivity activity, String channel) {
        activity.logShareEvent(channel);
    }

    public static final void setSharedFlag(ExportMusicActivity activity, boolean z) {
        activity.hasShared = z;
    }

    public static final void shareToTarget(ExportMusicActivity activity, ShareItem item, String path) {
        activity.shareTo(item, path);
    }

    public static final String getFilePath(ExportMusicActivity activity) {
        return activity.filePath;
    }

    public static final boolean hasSharePath(ExportMusicActivity activity) {
        return activity.checkFilePath();
    }

    public static final void refreshProgressFromHandler(ExportMusicActivity activity) {
        activity.updateProgress();
    }

    public static final void resumePlayer(ExportMusicActivity activity) {
        activity.startPlay();
    }

    public static final void updateProgressText(ExportMusicActivity activity, int i) {
        activity.updateCurrentDuration(i);
    }

    public static final long getDuration(ExportMusicActivity activity) {
        return activity.duration;
    }

    public static final void pausePlayer(ExportMusicActivity activity) {
        activity.pausePlay();
    }

    private final void shareTo(ShareItem shareItem, String path) {
        Boolean shareResult = null;
        String shareText;
        SessionTracker2.recordEventCount(0);
        AdjustTracker.trackEvent(StringDecoder.decode(""));
        ShareContent content = shareItem.getContent();
        ShareType type = shareItem.getType();
        if (type == ShareType.WHATSAPP) {
            shareText = RemoteConfigKeys.getShareText() + "\n" + RemoteConfigKeys.getShareLink();
        } else {
            shareText = null;
        }
        if (content == null) {
            ShareAppMoreDialog shareAppMoreDialog = new ShareAppMoreDialog(new ActionCallback() {
                @Override
                public void onReject() {
                }

                @Override
                public void onAccept() {
                    ExportMusicActivity.setSharedFlag(ExportMusicActivity.this, true);
                }
            });
            shareAppMoreDialog.setShareMode(ShareAppMoreDialog.ShareMode.AUDIO);
            if (shareText != null) {
                shareAppMoreDialog.setShareText(shareText);
            }
            shareAppMoreDialog.setOnAppSelectedListener(new Function1<AppResolveInfo, Unit>() {
                @Override
                public Unit invoke(AppResolveInfo appResolveInfo) {
                    a(appResolveInfo);
                    return Unit.INSTANCE;
                }

                public final void a(AppResolveInfo it) {
                    Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                    ResolveInfo resolveInfo = it.getResolveInfo();
                    if (resolveInfo != null) {
                        ExportMusicActivity.trackShareCount(ExportMusicActivity.this, it.getLabel(), resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                    }
                }
            });
            shareAppMoreDialog.setFilePath(path);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, StringDecoder.decode(""));
            shareAppMoreDialog.show(supportFragmentManager);
            return;
        }
        Context context = this;
        if (!StoryUtils.isPackageInstalled(context, content.getPackageName())) {
            if (type != ShareType.TIKTOK) {
                ToastUtils.showToast(context, R.string.tips_share_app_not_install);
                return;
            }
            // TikTok may be installed under its alternative package
            content.setPackageName(StringDecoder.decode(""));
            if (!StoryUtils.isPackageInstalled(context, content.getPackageName())) {
                ToastUtils.showToast(context, R.string.tips_share_app_not_install);
                return;
            }
            recordShareTarget(content.getLabel(), content.getPackageName(), content.getClassName());
        }
        if (ShareIntentHelper.shareFileWithTarget$default(ShareIntentHelper.INSTANCE, context, content, shareText, path, false, 16, null)) {
            this.hasShared = true;
            recordShareTarget(content.getLabel(), content.getPackageName(), content.getClassName());
        } else if (type == ShareType.INSTAGRAM) {
            ShareContent shareContent = new ShareContent(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            Boolean shareFileWithTarget$default = ShareIntentHelper.shareFileWithTarget$default(ShareIntentHelper.INSTANCE, context, shareContent, null, path, false, 16, null);
            if (shareFileWithTarget$default) {
                shareResult = shareFileWithTarget$default;
            }
            if (shareResult != null) {
                shareResult.booleanValue();
                recordShareTarget(shareContent.getLabel(), shareContent.getPackageName(), shareContent.getClassName());
            }
        }
    }

    private final void logShareEvent(String str) {
        Context context = OkDownloadProvider.context;
        if (context == null) {
            return;
        }
        AncestralBean bean = this.ancestralBean;
        if (bean != null) {
            AncestralReportKt.reportShareEvent$default(context, R.string.statistics_cl_share, bean, str, null, null, 48, null);
        }
    }

    // Remembers the last share target and counts repeated shares to it
    private final void recordShareTarget(String str, String str2, String str3) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2) || TextUtils.isEmpty(str3)) {
            return;
        }
        String str4 = str + "," + str2 + "," + str3;
        String stringOrNull = KeyValueStore.INSTANCE.getStringOrNull(StringDecoder.decode(""));
        int i = KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
        if (Intrinsics.areEqual((Object) str4, (Object) stringOrNull)) {
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Integer.valueOf(i + 1));
            if (i + 1 >= 3) {
                KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), str4);
                return;
            }
            return;
        }
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), str4);
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), 1);
    }

    private final void updateCurrentDuration(int i) {
        TextView textView = (TextView) getCachedView(R.id.tv_current_duration);
        textView.setText(DateUtils2.Companion.formatDuration(i * this.duration / ((SeekBar) getCachedView(R.id.seek_bar_progress)).getMax() * 1000));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_music;
    }

    @Override
    protected void handleIntent(Intent intent, boolean z) {
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
        this.filePath = intent.getStringExtra(StringDecoder.decode(""));
        this.duration = intent.getLongExtra(StringDecoder.decode(""), 0L);
        this.ancestralBean = (AncestralBean) intent.getParcelableExtra(StringDecoder.decode(""));
    }

    public final void setPlayerListener(Player.EventListener bVar) {
        Intrinsics.checkNotNullParameter(bVar, StringDecoder.decode(""));
        this.playerListener = bVar;
    }

    @Override
    protected void init() {
        super.init();
        initShareList();
        initRecordAnimator();
        initControls();
        initPlayer();
        initSeekBar();
        AncestralBean bean = this.ancestralBean;
        if (bean != null) {
            AncestralReportKt.reportEvent$default(this, R.string.statistics_pg_share, bean, null, null, null, 56, null);
        }
    }

    public final SimpleExoPlayer getPlayer() {
        return this.player;
    }

    public final Player.EventListener getPlayerListener() {
        Player.EventListener bVar = this.playerListener;
        if (bVar != null) {
            return bVar;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        return null;
    }

    public final Handler getProgressHandler() {
        return this.progressHandler;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SimpleExoPlayer avVar = this.player;
        if (avVar != null) {
            avVar.removeListener(getPlayerListener());
        }
        this.recordAnimator.cancel();
        this.progressHandler.removeCallbacksAndMessages(null);
        this.player = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.pausedByUser || this.firstResume) {
            startPlay();
        }
        this.firstResume = false;
        PromptHelper.shouldShowPrompt(this);
    }

    private final void initControls() {
        ((TextView) getCachedView(R.id.tv_current_duration)).setText(DateUtils2.Companion.formatDuration(0L));
        ((TextView) getCachedView(R.id.tv_duration)).setText(DateUtils2.Companion.formatDuration(this.duration * 1000));
        final ExportMusicActivity exportMusicActivity = this;
        ((ImageView) getCachedView(R.id.iv_music_home)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExportMusicActivity.onHomeClick(exportMusicActivity, view);
            }
        });
        ((ImageView) getCachedView(R.id.iv_play)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExportMusicActivity.onPlayClick(exportMusicActivity, view);
            }
        });
        ((TextView) getCachedView(R.id.tv_set_as)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExportMusicActivity.onSetAsClick(exportMusicActivity, view);
            }
        });
    }

    private static final void onHomeClick(ExportMusicActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        Intent intent = new Intent(this$0, MainActivity.class);
        intent.addFlags(603979776);
        this$0.startActivity(intent);
        this$0.finish();
    }

    private static final void onPlayClick(ExportMusicActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        SimpleExoPlayer avVar = this$0.player;
        if (avVar != null && avVar.getPlayWhenReady()) {
            this$0.pausedByUser = true;
            this$0.pausePlay();
            ((ImageView) this$0.getCachedView(R.id.iv_play)).setImageResource(R.drawable.ic_make_video_play);
            return;
        }
        this$0.startPlay();
        ((ImageView) this$0.getCachedView(R.id.iv_play)).setImageResource(R.drawable.ic_make_video_stop);
    }

    private final void initRecordAnimator() {
        this.recordAnimator.setRepeatMode(-1);
        this.recordAnimator.setInterpolator(new LinearInterpolator());
        this.recordAnimator.setRepeatCount(-1);
        this.recordAnimator.setDuration(15000L);
        final ExportMusicActivity exportMusicActivity = this;
        this.recordAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                ExportMusicActivity.onRecordRotationUpdate(exportMusicActivity, valueAnimator);
            }
        });
    }

    private static final void onRecordRotationUpdate(ExportMusicActivity this$0, ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(valueAnimator, StringDecoder.decode(""));
        View cachedView = this$0.getCachedView(R.id.ic_music_record);
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ((ImageView) cachedView).setRotation(((Float) animatedValue).floatValue());
    }

    // Sets the file as default ringtone; API 23+ needs the write-settings permission first
    private static final void onSetAsClick(ExportMusicActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        int sdkInt = Build.VERSION.SDK_INT;
        Cursor cursor = null;
        if (sdkInt >= 23) {
            Context context = this$0;
            if (!Settings.System.canWrite(context)) {
                Intent intent = new Intent(StringDecoder.decode(""),
                        Uri.parse(Intrinsics.stringPlus(StringDecoder.decode(""), this$0.getPackageName())));
                intent.addFlags(268435456);
                this$0.startActivityForResult(intent, 200);
            } else {
                CharSequence path = this$0.filePath;
                if (path == null || path.length() == 0) {
                    return;
                }
                Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(new File(this$0.filePath).getAbsolutePath());
                if (contentUriForPath != null) {
                    cursor = OkDownloadProvider.context.getContentResolver()
                            .query(contentUriForPath, null, StringDecoder.decode(""),
                            new String[]{this$0.filePath}, null);
                }
                if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                    long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                    Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                    Intrinsics.checkNotNullExpressionValue(uri, StringDecoder.decode(""));
                    RingtoneManager.setActualDefaultRingtoneUri(context, 1, uri);
                    ToastUtils.showToast(context, R.string.set_successfully);
                } else {
                    ToastUtils.showToast(context, R.string.setup_failed);
                }
            }
        } else {
            CharSequence path = this$0.filePath;
            if (path == null || path.length() == 0) {
                return;
            }
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(new File(this$0.filePath).getAbsolutePath());
            if (contentUriForPath != null) {
                cursor = OkDownloadProvider.context.getContentResolver()
                        .query(contentUriForPath, null, StringDecoder.decode(""),
                        new String[]{this$0.filePath}, null);
            }
            if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                Intrinsics.checkNotNullExpressionValue(uri, StringDecoder.decode(""));
                Context context = this$0;
                RingtoneManager.setActualDefaultRingtoneUri(context, 1, uri);
                ToastUtils.showToast(context, R.string.set_successfully);
            } else {
                ToastUtils.showToast(this$0, R.string.setup_failed);
            }
        }
    }

    private final void pausePlay() {
        this.progressHandler.removeCallbacksAndMessages(null);
        this.recordAnimator.pause();
        ((ImageView) getCachedView(R.id.iv_play)).setImageResource(R.drawable.ic_make_video_play);
        SimpleExoPlayer avVar = this.player;
        if (avVar == null) {
            return;
        }
        avVar.setPlayWhenReady(false);
    }

    private final void startPlay() {
        this.pausedByUser = false;
        if (this.recordAnimator.isPaused()) {
            this.recordAnimator.resume();
        } else {
            this.recordAnimator.start();
        }
        SimpleExoPlayer avVar = this.player;
        if (avVar != null) {
            avVar.setPlayWhenReady(true);
        }
        ((ImageView) getCachedView(R.id.iv_play)).setImageResource(R.drawable.ic_make_video_stop);
        this.progressHandler.sendEmptyMessageDelayed(1, 100L);
    }

    private final void updateProgress() {
        SimpleExoPlayer avVar = this.player;
        if (avVar == null || !avVar.getPlayWhenReady()) {
            return;
        }
        this.progressHandler.removeCallbacksAndMessages(null);
        if (avVar.getCurrentPosition() < this.duration) {
            ((SeekBar) getCachedView(R.id.seek_bar_progress)).setProgress((int) ((avVar.getCurrentPosition() * 100) / avVar.getDuration()));
            ((TextView) getCachedView(R.id.tv_current_duration)).setText(DateUtils2.Companion.formatDuration(avVar.getCurrentPosition() * 1000));
            this.progressHandler.sendEmptyMessageDelayed(1, 100L);
            return;
        }
        // Reached the end: restart from the beginning
        avVar.seekTo(0L);
        ((TextView) getCachedView(R.id.tv_current_duration)).setText(DateUtils2.Companion.formatDuration(0L));
        this.progressHandler.sendEmptyMessageDelayed(1, 100L);
    }

    private final void initPlayer() {
        CharSequence path = this.filePath;
        if (path == null || path.length() == 0) {
            return;
        }
        Uri uri = Uri.fromFile(new File(this.filePath));
        SimpleExoPlayer createdPlayer = HelperRegistry.createPlayer$default(HelperRegistry.Companion.getInstance(), this, false, 2, null);
        this.player = createdPlayer;
        if (createdPlayer != null) {
            createdPlayer.setRepeatMode(2);
        }
        Intrinsics.checkNotNullExpressionValue(uri, StringDecoder.decode(""));
        MediaSource mediaSource = MediaSourceKt.createUriSource(uri, this);
        if (mediaSource != null) {
            SimpleExoPlayer avVar2 = getPlayer();
            if (avVar2 != null) {
                avVar2.prepare(mediaSource);
            }
        }
        SimpleExoPlayer avVar3 = this.player;
        if (avVar3 != null) {
            avVar3.setPlayWhenReady(true);
        }
        SimpleExoPlayer avVar4 = this.player;
        if (avVar4 != null) {
            avVar4.setVolume(1.0f);
        }
        setPlayerListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean z, int i) {
                if (i == 2) {
                    if (z) {
                        ExportMusicActivity.this.getProgressHandler().removeCallbacksAndMessages(null);
                    }
                } else if (i == 3) {
                    ExportMusicActivity.refreshProgressFromHandler(ExportMusicActivity.this);
                }
            }
        });
        SimpleExoPlayer avVar5 = this.player;
        if (avVar5 == null) {
            return;
        }
        avVar5.addListener(getPlayerListener());
    }

    private final void initSeekBar() {
        ((SeekBar) getCachedView(R.id.seek_bar_progress)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, StringDecoder.decode(""));
                ExportMusicActivity.pausePlayer(ExportMusicActivity.this);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                Intrinsics.checkNotNullParameter(seekBar, StringDecoder.decode(""));
                ExportMusicActivity.updateProgressText(ExportMusicActivity.this, seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, StringDecoder.decode(""));
                SimpleExoPlayer player = ExportMusicActivity.this.getPlayer();
                if (player != null) {
                    player.seekTo((ExportMusicActivity.getDuration(ExportMusicActivity.this) * seekBar.getProgress()) / ((SeekBar) ExportMusicActivity.this.getCachedView(R.id.seek_bar_progress)).getMax());
                }
                ExportMusicActivity.resumePlayer(ExportMusicActivity.this);
            }
        });
        ((SeekBar) getCachedView(R.id.seek_bar_progress)).setMax(100);
        ((SeekBar) getCachedView(R.id.seek_bar_progress)).setProgress(0);
    }

    private final void initShareList() {
        int outerSpace = ScreenUtils.dpToPx(30.0f);
        int innerSpace = ScreenUtils.dpToPx(10.0f);
        List<ShareItem> items = buildShareItems();
        ArrayList arrayList = new ArrayList();
        for (Object obj : items) {
            ShareContent content = ((ShareItem) obj).getContent();
            String packageName;
            if (content == null) {
                packageName = null;
            } else {
                packageName = content.getPackageName();
            }
            if (!Intrinsics.areEqual((Object) packageName, (Object) StringDecoder.decode(""))
                    && !Intrinsics.areEqual((Object) packageName, (Object) StringDecoder.decode(""))
                    && !Intrinsics.areEqual((Object) packageName, (Object) StringDecoder.decode(""))
                    && !Intrinsics.areEqual((Object) packageName, (Object) StringDecoder.decode(""))) {
                arrayList.add(obj);
            }
        }
        List shareItems = arrayList;
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recyclerview_share_app);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        ShareVideoAdapter shareVideoAdapter = new ShareVideoAdapter(shareItems);
        shareVideoAdapter.setOnItemClickListener(new Function1<ShareItem, Unit>() {
            @Override
            public Unit invoke(ShareItem shareItem) {
                a(shareItem);
                return Unit.INSTANCE;
            }

            public final void a(ShareItem it) {
                Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
                if (!ExportMusicActivity.hasSharePath(ExportMusicActivity.this)) {
                    return;
                }
                String filePath = ExportMusicActivity.getFilePath(ExportMusicActivity.this);
                if (filePath == null) {
                    return;
                }
                ExportMusicActivity.shareToTarget(ExportMusicActivity.this, it, filePath);
                ExportMusicActivity.reportShare(ExportMusicActivity.this, ShareIntentHelper.INSTANCE.getChannelName(it.getType()));
            }
        });
        recyclerView.setAdapter(shareVideoAdapter);
        recyclerView.addItemDecoration(new exporMusic(recyclerView, outerSpace, innerSpace));
    }

    private final List<ShareItem> buildShareItems() {
        ShareItem[] items = new ShareItem[6];
        ShareItem tiktok = new ShareItem(ShareType.TIKTOK, R.drawable.ic_share_tiktok, R.string.text_share_tiktok);
        tiktok.setContent(ShareContent.Companion.getTikTok());
        items[0] = tiktok;
        ShareItem whatsApp = new ShareItem(ShareType.WHATSAPP, R.drawable.ic_share_whatsapp, R.string.text_share_whatsapp);
        whatsApp.setContent(ShareContent.Companion.getWhatsApp());
        items[1] = whatsApp;
        ShareItem instagram = new ShareItem(ShareType.INSTAGRAM, R.drawable.ic_share_instagram, R.string.text_share_instagram);
        instagram.setContent(ShareContent.Companion.getInstagram());
        items[2] = instagram;
        ShareItem facebook = new ShareItem(ShareType.FACEBOOK, R.drawable.ic_share_facebook, R.string.text_share_facebook);
        facebook.setContent(ShareContent.Companion.getFacebook());
        items[3] = facebook;
        ShareItem snapchat = new ShareItem(ShareType.SNAPCHAT, R.drawable.ic_share_snapchat, R.string.text_share_snapchat);
        snapchat.setContent(ShareContent.Companion.getSnapchat());
        items[4] = snapchat;
        items[5] = new ShareItem(ShareType.MORE, R.drawable.ic_share_more, R.string.text_share_more);
        return CollectionsKt.c(items);
    }

    private final boolean checkFilePath() {
        boolean z = this.filePath != null;
        if (!z) {
            ToastUtils.showTextToast(this, getResources().getString(R.string.tips_share_error_with_null_path), 0);
        }
        return z;
    }

    @Override
    public View getCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
