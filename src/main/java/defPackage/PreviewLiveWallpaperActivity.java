package defPackage;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseMVPActivity;
import com.garrilia.story.helper.HelperRegistry;
import com.garrilia.story.player.MediaSourceKt;
import com.garrilia.story.service.LiveWallpaperService;
import com.garrilia.story.utils.EventLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import renvolix.ToastUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PreviewLiveWallpaperActivity extends BaseMVPActivity {
    public static final String TAG = StringDecoder.decode("");
    private static int wallpaperState;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public Map<Integer, View> viewCache = new LinkedHashMap();
    private SimpleExoPlayer player;
    private String videoPath;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int getWallpaperState() {
            return PreviewLiveWallpaperActivity.access$getWallpaperState();
        }

        public final void setWallpaperState(int wallpaperState) {
            PreviewLiveWallpaperActivity.access$setWallpaperState(wallpaperState);
        }

        public final void start(Activity activity, String path) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            Intent intent = new Intent((Context) activity, PreviewLiveWallpaperActivity.class);
            intent.putExtra(StringDecoder.decode(""), path);
            activity.startActivity(intent);
        }
    }

    private static final void onSetClick(PreviewLiveWallpaperActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        CharSequence stringOrNull = (CharSequence) KeyValueStore.INSTANCE.getStringOrNull(StringDecoder.decode(""));
        boolean z = false;
        if (stringOrNull == null || stringOrNull.length() == 0) {
            z = true;
        }
        if (z) {
            ToastUtils.showToast((Context) this$0, (int) R.string.reward_load_failure_toast);
        } else if (LiveWallpaperService.instanceCount.get() < 1) {
            EventLogger.log(TAG, StringDecoder.decode(""));
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), (Parcelable) new ComponentName((Context) this$0, LiveWallpaperService.class));
            if (intent.resolveActivity(this$0.getPackageManager()) != null) {
                this$0.startActivity(intent);
            }
        } else {
            EventLogger.log(TAG, StringDecoder.decode(""));
            LiveWallpaperService.instanceCount.set(LiveWallpaperService.instanceCount.get() + 1);
            this$0.showSuccessToast();
        }
    }

    public static final void access$setWallpaperState(int state) {
        wallpaperState = state;
    }

    private static final void onBackClick(PreviewLiveWallpaperActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        this$0.finish();
    }

    public static final int access$getWallpaperState() {
        return wallpaperState;
    }

    private final void initPlayer() {
        String str = this.videoPath;
        if (str != null) {
            this.player = HelperRegistry.createPlayer(HelperRegistry.Companion.getInstance(), (LifecycleOwner) this, false, 2, null);
            Uri fromFile = Uri.fromFile(new File(str));
            Intrinsics.checkNotNullExpressionValue(fromFile, StringDecoder.decode(""));
            SimpleExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
            }
            SimpleExoPlayer exoPlayer2 = this.player;
            if (exoPlayer2 != null) {
                exoPlayer2.setRepeatMode(2);
            }
            MediaSource source = MediaSourceKt.createUriSource(fromFile, (Context) this);
            SimpleExoPlayer exoPlayer3 = this.player;
            if (exoPlayer3 != null) {
                exoPlayer3.prepare(source);
            }
            ((PlayerView) findViewCached(R.id.mVideoView)).setPlayer((Player) this.player);
            ((PlayerView) findViewCached(R.id.mVideoView)).setResizeMode(2);
            SimpleExoPlayer exoPlayer4 = this.player;
            if (exoPlayer4 != null) {
                exoPlayer4.setVolume(1.0f);
            }
            if (getResources().getConfiguration().getLayoutDirection() == 1) {
                ((ImageView) findViewCached(R.id.iv_back)).setScaleX(-1.0f);
            }
        }
    }

    private final void showSuccessToast() {
        Context context = this;
        View layoutView = LayoutInflater.from(context).inflate(R.layout.layout_toast_center_2, null);
        ((TextView) layoutView.findViewById(R.id.tv_text)).setText(getString(R.string.set_successfully));
        ToastUtils.showViewToastForDuration(context, layoutView, 0);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_live_wallpaper;
    }

    @Override
    public View findViewCached(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            map.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    protected void onParseIntent(Intent intent, boolean isNewIntent) {
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
        this.videoPath = intent.getStringExtra(StringDecoder.decode(""));
    }

    @Override
    protected void initView() {
        ImmersionBar.with((Activity) this).statusBarColor(org.n.account.ui.R.color.translucent).navigationBarColor(com.garrilia.story.filter.R.color.theme_black).autoDarkModeEnable(true).init();
        PreviewLiveWallpaperActivity activity = this;
        ((TextView) findViewCached(R.id.tv_set)).setOnClickListener(view -> onSetClick(activity, view));
        ((ImageView) findViewCached(R.id.iv_back)).setOnClickListener(view -> onBackClick(activity, view));
        initPlayer();
    }

    @Override
    protected void onPostInit() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((PlayerView) findViewCached(R.id.mVideoView)).setPlayer(null);
        this.player = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        wallpaperState = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wallpaperState > 1) {
            LiveWallpaperService.instanceCount.set(1);
            showSuccessToast();
            wallpaperState = 0;
        }
    }
}
