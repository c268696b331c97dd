package renvolix;

import com.google.gson.GsonBuilder;
import com.google.gson.Gson;

import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamAudioTrack;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamStickerCaptionTrack;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamTimelineVideoFxTrack;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TrackInfo;
import com.veltatix.engine.local.background.LMeicamBackgroundStory;
import com.veltatix.engine.local.background.LMeicamStoryboardInfo;
import com.garrilia.story.album.select.AlbumSelectActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutMakeMemoryBottomBinding;
import com.garrilia.story.fragment.MakeStoryMemoryFragment;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.garrilia.story.share.VideoShareFragment;
import com.garrilia.story.zennovik.widget.StoryMakeMemoryBottomView;
import com.garrilia.story.widget.PlayCircleProgressView;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;


public final class AccountConfig implements
        ResourceLoader,
        StepListener,
        TaskCallback,
        Supplier2,
        DialogCallback,
        PlaybackCallback2,
        MaxAdRevenueListener,
        OnCompleteListener,
        NativeAdListener,
        ErrorCallback,
        ShaderBinder,
        AdSdkInitializer.InitCallback {
    public static volatile AccountConfig instance = null;
    // Selects which of the implemented behaviours this instance provides.
    public final int kind;
    public Object target;

    public static void openDownloadedFile(Context context, Cursor cursor) {
        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
        String stringData = cursor.getString(columnIndexOrThrow);
        if (TextUtils.isEmpty(stringData)) {
            Toast.makeText(context, context.getString(R.string.download_no_application_title), Toast.LENGTH_LONG).show();
            return;
        }
        AdViewUtils.openFileWithIntent(context, new File(stringData));
    }

    public static AccountConfig getInstance() {
        if (instance == null) {
            synchronized (AccountConfig.class) {
                if (instance == null) {
                    instance = new AccountConfig(0, false);
                }
            }
        }
        return instance;
    }

    public AccountConfig(int i, boolean z) {
        this.kind = i;
    }

    public AccountConfig(int i) {
        kind = i;
        switch (i) {
            default:
                target = new HashMap<>();
                return;
        }
    }

    public AccountConfig(Context context) {
        kind = 22;
        SharedPreferences preferences;
        preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        target = preferences;
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file2 = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (file2.exists()) {
            return;
        }
        try {
            if (file2.createNewFile()) {
                boolean isEmpty;
                synchronized (this) {
                    isEmpty = preferences.getAll().isEmpty();
                }
                if (!isEmpty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    synchronized (this) {
                        preferences.edit().clear().commit();
                    }
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                String valueOf = String.valueOf(e.getMessage());
                Log.d("FirebaseMessaging", valueOf.length() != 0 ? "Error creating file in no backup dir: ".concat(valueOf) : new String("Error creating file in no backup dir: "));
            }
        }
    }

    public AccountConfig(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Class getDataType() {
        return Drawable.class;
    }

    @Override
    public void onAdReady(NetworkAdHelper nativeInterAdListener) {
        Log.d("Nova-NativeInterAd", "setBusinessNativeListener nativeInters--onNativeAdLoadFail");
        SdkContext.getInstance().runOnMainThread(new TaskRunnable5(14, this, nativeInterAdListener));
    }

    @Override
    public void release(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public void onCancel() {
        MakeStoryMemoryFragment makeStoryMemoryFragment = (MakeStoryMemoryFragment) this.target;
        makeStoryMemoryFragment.mainHandler.postDelayed(makeStoryMemoryFragment.templateRunnable, 500L);
    }

    @Override
    public void onStart() {
        switch (this.kind) {
            case 3:
                AlbumSelectActivity albumSelectActivity = (AlbumSelectActivity) this.target;
                DialogUtils.dismissDialog(albumSelectActivity.netErrorDialog);
                StoryListLoader autoBuildPresenter = albumSelectActivity.autoBuildPresenter;
                if (autoBuildPresenter != null) {
                    autoBuildPresenter.release();
                    return;
                }
                return;
            default:
                VideoShareFragment videoShareFragment = (VideoShareFragment) this.target;
                DialogUtils.dismissDialog(videoShareFragment.tipDialog);
                StoryListLoader autoBuildPresenter2 = videoShareFragment.editFragment;
                if (autoBuildPresenter2 != null) {
                    autoBuildPresenter2.release();
                    return;
                }
                return;
        }
    }

    @Override
    public void onStop() {
        switch (this.kind) {
            case 3:
                AlbumSelectActivity albumSelectActivity = (AlbumSelectActivity) this.target;
                DialogUtils.dismissDialog(albumSelectActivity.netErrorDialog);
                StoryListLoader autoBuildPresenter = albumSelectActivity.autoBuildPresenter;
                if (autoBuildPresenter != null) {
                    autoBuildPresenter.release();
                    return;
                }
                return;
            default:
                VideoShareFragment videoShareFragment = (VideoShareFragment) this.target;
                DialogUtils.dismissDialog(videoShareFragment.tipDialog);
                StoryListLoader autoBuildPresenter2 = videoShareFragment.editFragment;
                if (autoBuildPresenter2 != null) {
                    autoBuildPresenter2.release();
                    return;
                }
                return;
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 6:
                return new MultiRoleHolder((Context) ((ObjectSupplier) this.target).value, new MultiTypeHelper(25), 5, new ServiceDispatcher(24));
            default:
                String packageName = ((Context) ((ValueSupplier3) this.target).get()).getPackageName();
                if (packageName != null) {
                    return packageName;
                }
                ThrowHelper.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
                return null;
        }
    }

    @Override
    public void useProgram() {
        switch (this.kind) {
            case 18:
                TransitionShaderProgram transitionShaderProgram = (TransitionShaderProgram) this.target;
                transitionShaderProgram.getClass();
                int i = transitionShaderProgram.program;
                if (i != 0) {
                    GLES20.glUseProgram(i);
                    return;
                }
                return;
            default:
                TransitionShaderProgram transitionShaderProgram2 = (TransitionShaderProgram) this.target;
                transitionShaderProgram2.getClass();
                int i2 = transitionShaderProgram2.program;
                if (i2 != 0) {
                    GLES20.glUseProgram(i2);
                    return;
                }
                return;
        }
    }

    @Override
    public void onPrepared() {
        MakeStoryMemoryFragment makeStoryMemoryFragment = (MakeStoryMemoryFragment) this.target;
        FragmentField[] fragmentFieldArr = MakeStoryMemoryFragment.delegates;
        makeStoryMemoryFragment.getBinding().progressView.stopAnimation();
    }

    @Override
    public void onSelected(int i) {
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        MakeStoryMemoryFragment makeStoryMemoryFragment = (MakeStoryMemoryFragment) this.target;
        FragmentField[] fragmentFieldArr = MakeStoryMemoryFragment.delegates;
        StoryMakeMemoryBottomView bottomView = makeStoryMemoryFragment.getBinding().bottomView;
        LayoutMakeMemoryBottomBinding binding = bottomView.binding;
        binding.playProgressView.setSelected(z);
        PlayCircleProgressView playCircleProgressView = binding.playProgressView;
        playCircleProgressView.bitmap = z ? bottomView.playBitmap : bottomView.pauseBitmap;
        playCircleProgressView.invalidate();
    }

    @Override
    public void onSeek(long j) {
        MakeStoryMemoryFragment makeStoryMemoryFragment = (MakeStoryMemoryFragment) this.target;
        FragmentField[] fragmentFieldArr = MakeStoryMemoryFragment.delegates;
        PlayCircleProgressView playCircleProgressView = makeStoryMemoryFragment.getBinding().bottomView.binding.playProgressView;
        playCircleProgressView.sweepAngle = playCircleProgressView.angleScale * j;
        playCircleProgressView.invalidate();
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public Object loadResource(Resources resources, int i, Resources.Theme theme) {
        Context context = (Context) this.target;
        return com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat.getDrawable(context, i, theme);
    }

    @Override
    public void onError(String str) {
        ErrorCallback config = SdkContext.config;
        if (config != null) {
            config.onError(str);
        }
        ((SdkContext) this.target).initState = -1;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        ConfigFactory configFactory = ConfigFactory.getInstance();
        AppInfo trackerInfo = ((BaseAd) this.target).getTrackerInfo();
        configFactory.getClass();
        ConfigFactory.reportAdImpression(trackerInfo, maxAd);
    }

    @Override
    public void onComplete() {
        ((BaseStoryDetailFragment) this.target).pendingRefresh = true;
    }

    @Override
    public void onNativeAdLoaded() {
        Log.d("Nova-NativeInterAd", "setBusinessNativeListener nativeInters--onNativeAdLoaded");
        SdkContext.getInstance().runOnMainThread(new DispatchRunnable14(this, 0));
    }

    @Override
    public void onSuccess() {
        onComplete2();
    }

    @Override
    public void onFailure(String message) {
        onError(message);
    }

    @Override
    public void onComplete2() {
        ErrorCallback config = SdkContext.config;
        if (config != null) {
            config.onComplete2();
        }
        ((SdkContext) this.target).initState = 1;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onError(Exception exc, int i) {
        TaskScheduler.schedule(new TaskRunner2(this, 13));
        StatReporter.report(Encryptor.encrypt(DownloadEvents.format(""), DownloadEvents.format("")), String.valueOf(i), exc.toString());
    }

    public void updateNotificationVisibility(Context context, Uri uri, Cursor cursor) {
        TaskDispatcher taskDispatcher = (TaskDispatcher) this.target;
        long parseId = ContentUris.parseId(uri);
        ((NotificationManager) taskDispatcher.payload).cancel((int) parseId);
        int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        int visibility = cursor.getInt(cursor.getColumnIndexOrThrow("visibility"));
        if (DownloadUtils.isStatusCompleted(status) && visibility == 1) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("visibility", Integer.valueOf(2));
            context.getContentResolver().update(uri, contentValues, null, null);
        }
    }

    public Gson buildTypeFactory() {
        if (((Gson) this.target) == null) {
            SubtypeAdapterFactory trackFactory = new SubtypeAdapterFactory(TrackInfo.class, "base");
            trackFactory.registerSubtype(MeicamAudioTrack.class, "audioTrack");
            trackFactory.registerSubtype(MeicamVideoTrack.class, "videoTrack");
            trackFactory.registerSubtype(MeicamStickerCaptionTrack.class, "stickerCaptionTrack");
            trackFactory.registerSubtype(MeicamTimelineVideoFxTrack.class, "timelineVideoFxTrack");
            SubtypeAdapterFactory clipFactory = new SubtypeAdapterFactory(ClipInfo.class, "base");
            clipFactory.registerSubtype(MeicamAudioClip.class, "audio");
            clipFactory.registerSubtype(MeicamVideoClip.class, "video");
            clipFactory.registerSubtype(MeicamCaptionClip.class, "caption");
            clipFactory.registerSubtype(MeicamCompoundCaptionClip.class, "compound_caption");
            clipFactory.registerSubtype(MeicamStickerClip.class, "sticker");
            clipFactory.registerSubtype(MeicamTimelineVideoFxClip.class, "timelineVideoFx");
            SubtypeAdapterFactory storyboardFactory = new SubtypeAdapterFactory(LMeicamStoryboardInfo.class, "Storyboard");
            storyboardFactory.registerSubtype(LMeicamBackgroundStory.class, "BackgroundStory");
            storyboardFactory.registerSubtype(LMeicamStoryboardInfo.class, "Storyboard");
            GsonBuilder jsonBuilder = new GsonBuilder();
            jsonBuilder.registerTypeAdapterFactory(trackFactory);
            jsonBuilder.registerTypeAdapterFactory(clipFactory);
            jsonBuilder.registerTypeAdapterFactory(storyboardFactory);
            jsonBuilder.serializeNulls();
            this.target = jsonBuilder.create();
        }
        return (Gson) this.target;
    }

    public void deliverResult(int i, Bundle bundle) {
        ((org.zenlatec.analytics.AnalyticsLogger) this.target).logEvent(i, bundle);
    }

    public float getStartAngle() {
        int ordinal = ((SwipeDirection) this.target).ordinal();
        if (ordinal == 0) {
            return 3.1415925f;
        }
        if (ordinal == 1) {
            return 0.0f;
        }
        Logger2.unexpectedBranch();
        return 0.0f;
    }
}
