package com.garrilia.story.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import renvolix.AppUtils6;
import com.garrilia.story.player.MediaSourceKt;
import com.garrilia.story.share.ShareAppRepository;
import com.garrilia.story.share.VideoShareFragment;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.utils.StoryUtils;
import com.garrilia.story.zennovik.data.StoryMediaFile;
import com.garrilia.story.zennovik.util.ClipUtil;
import com.garrilia.story.zennovik.util.EditStateHolder;

import renvolix.SubHelper;
import renvolix.ActivityResultHelper;
import renvolix.BuildConfig;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import renvolix.KeyValueStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import renvolix.MathUtils2;
import kotlin.ResultKt;
import renvolix.ScreenUtils;
import renvolix.SettingsStore;
import renvolix.ShareContent;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * @Des 视频分享预览界面
 */
public final class VideoShareView extends FrameLayout {

    private String filePath;
    private SimpleExoPlayer player;
    public AnalyticsListener listener;
    private boolean wasPlaying;
    private float templateRatio = 1f;
    private boolean playWhenReady = true;
    private ObjectAnimator resumeAnimator;

    //首次导出点击
    private Function1<? super Integer, Unit> onFirstExportBtnClick;

    //去水印点击解锁
    private Function0<Unit> onRemoveWaterMark;

    //大按钮分享
    private Function1<? super ShareContent, Unit> onBigShareBtnClick;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private final String TAG = StringDecoder.decode("");

    private final Lazy mainScope = LazyKt.lazy((Function0) MainScopeProvider.INSTANCE);

    public final AnalyticsListener getListener() {
        AnalyticsListener eventListener = listener;
        if (eventListener != null) {
            return eventListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        return null;
    }

    public final Function1<Integer, Unit> getOnFirstExportBtnClick() {
        return (Function1<Integer, Unit>) onFirstExportBtnClick;
    }

    public final Function1<ShareContent, Unit> getOnBigShareBtnClick() {
        return (Function1<ShareContent, Unit>) onBigShareBtnClick;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setListener(AnalyticsListener eventListener) {
        Intrinsics.checkNotNullParameter(eventListener, StringDecoder.decode(""));
        listener = eventListener;
    }

    public final void setOnFirstExportBtnClick(Function1<? super Integer, Unit> function1) {
        this.onFirstExportBtnClick = function1;
    }

    public final void setTemplateRatio(float f) {
        this.templateRatio = f;
    }

    public final Function0<Unit> getOnRemoveWaterMark() {
        return this.onRemoveWaterMark;
    }

    public final void setOnRemoveWaterMark(Function0<Unit> function0) {
        this.onRemoveWaterMark = function0;
    }

    public final void setOnBigShareBtnClick(Function1<? super ShareContent, Unit> function1) {
        this.onBigShareBtnClick = function1;
    }

    private final kotlinx.coroutines.CoroutineScope getMainScope() {
        return (kotlinx.coroutines.CoroutineScope) this.mainScope.getValue();
    }

    public final String getTAG() {
        return this.TAG;
    }

    public VideoShareView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        LayoutInflater.from(context).inflate(R.layout.layout_video_share_view, this);
        ((ImageView) getCachedView(R.id.mRemoveWaterMark)).setVisibility((EditStateHolder.INSTANCE.isLocked() && !SubHelper.INSTANCE.isVip() && !ActivityResultHelper.INSTANCE.isVipTrial()) ? 0 : 8);
        ((ImageView) getCachedView(R.id.mRemoveWaterMark)).setOnClickListener(view -> onRemoveWaterMarkClick(this, view));
    }

    public /* synthetic */ VideoShareView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker constructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    private final void updateCardSize(int i, int i2) {

        float f = templateRatio;
        if (VideoShareFragment.Companion.getDEBUG()) {
            Log.d(TAG, StringDecoder.decode(""));
            Log.d(TAG, StringDecoder.decode("") + i + StringDecoder.decode("") + i2 + " ");
        }
        String path = filePath;
        CharSequence charSequence = path;
        if (charSequence == null || charSequence.length() == 0) {

        } else {
            StoryMediaFile info = ClipUtil.INSTANCE.probeMediaFile(filePath);
            if (info != null) {
                f = (info.getWidth() * 1.0f) / info.getHeight();
                if (VideoShareFragment.Companion.getDEBUG()) {
                    Log.d(getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(info.getWidth())));
                    Log.d(getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(info.getHeight())));
                    Log.d(getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(f)));
                }
            }
        }
        int screenWidth = i -  ScreenUtils.dpToPx(20f) * 2;
        int screenHeight = i2 - ScreenUtils.dpToPx(20f) * 2;
        int i3 = (int) (screenHeight * f);
        int i4 = (int) (screenWidth / f);
        if (VideoShareFragment.Companion.getDEBUG()) {
            Log.d(TAG, StringDecoder.decode(""));
            Log.d(TAG, StringDecoder.decode("") + f + StringDecoder.decode("") + screenHeight + StringDecoder.decode("") + screenWidth + " ");
        }
        if (f > 1.0f || i4 >= i2) {
            if (i3 >= i) {
                screenWidth = i -  ScreenUtils.dpToPx(20f) * 2;
                screenHeight = (int) (screenWidth / f);
            } else {
                screenWidth = i3;
            }
        } else if (f == 1.0f) {
            screenWidth = MathUtils2.coerceAtMost(screenHeight, screenWidth);
            screenHeight = screenWidth;
        } else if (i4 >= i2) {
            screenHeight = i2 -  ScreenUtils.dpToPx(20f) * 2;
            screenWidth = (int) (screenHeight * f);
        } else {
            screenHeight = i4;
        }

        if (VideoShareFragment.Companion.getDEBUG()) {
            Log.d(TAG, StringDecoder.decode("") + f + StringDecoder.decode("") + screenHeight + StringDecoder.decode("") + screenWidth + " ");
        }
        ViewGroup.LayoutParams layoutParams = ((CardView) getCachedView(R.id.card_view_video)).getLayoutParams();
        if (layoutParams == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        marginLayoutParams.width = screenWidth;
        marginLayoutParams.height = screenHeight;
        ((CardView) getCachedView(R.id.card_view_video)).requestLayout();
        int offsetX = (int) (EditStateHolder.INSTANCE.getOffsetX() * screenWidth);
        int offsetY = (int) (EditStateHolder.INSTANCE.getOffsetY() * screenHeight);
        int opacity = (int) (EditStateHolder.INSTANCE.getOpacity() * screenWidth);
        int rotation = (int) (EditStateHolder.INSTANCE.getRotation() * screenHeight);
        if (VideoShareFragment.Companion.getDEBUG()) {
            Log.d(TAG, StringDecoder.decode("") + offsetX + StringDecoder.decode("") + offsetY);
        }
        if (offsetX > 0 && offsetY > 0 && rotation > 0) {
            float f2 = (float) offsetX / offsetY;
            float f3 = f2 - 1.8380567f;
            ViewGroup.LayoutParams layoutParams2 = ((ImageView) getCachedView(R.id.mRemoveWaterMark)).getLayoutParams();
            if (layoutParams2 == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) layoutParams2;
            layoutParams3.width = (int) (offsetX * ((1 + 0.6d)));
            layoutParams3.height = (int) (offsetY * ((1 + 0.6d) + f3));
            if (VideoShareFragment.Companion.getDEBUG()) {
                Log.d(TAG, StringDecoder.decode("") + 1.8380567f + StringDecoder.decode("") + f2 + StringDecoder.decode("") + f3);
                Log.d(TAG, StringDecoder.decode("") + layoutParams3.width + StringDecoder.decode("") + layoutParams3.height);
            }
            layoutParams3.topMargin = (int) (rotation * ((1 - 0.6d)));
            layoutParams3.leftMargin = -((int) (opacity * ((1 - 0.6d))));
            ((ImageView) getCachedView(R.id.mRemoveWaterMark)).requestLayout();
        }
        if (VideoShareFragment.Companion.getDEBUG()) {
            Log.d(TAG, StringDecoder.decode("") + screenWidth + StringDecoder.decode("") + screenHeight + StringDecoder.decode("") + templateRatio);
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf((float) screenWidth / screenHeight)));
        }
        setupPlayer();
    }

    private static final void onFirstExportClick(VideoShareView videoShareView, int i, View view) {
        Intrinsics.checkNotNullParameter(videoShareView, StringDecoder.decode(""));
        Function1<? super Integer, Unit> function1 = videoShareView.onFirstExportBtnClick;
        if (function1 == null) {
            return;
        }
        function1.invoke(i);
    }

    private static final void onRemoveWaterMarkClick(VideoShareView videoShareView, View view) {
        Intrinsics.checkNotNullParameter(videoShareView, StringDecoder.decode(""));
        Function0<Unit> function0 = videoShareView.onRemoveWaterMark;
        if (function0 == null) {
            return;
        }
        function0.invoke();
    }

    private static final void onBigShareClick(VideoShareView videoShareView, ShareContent shareContent, View view) {
        Intrinsics.checkNotNullParameter(videoShareView, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(shareContent, StringDecoder.decode(""));
        Function1<? super ShareContent, Unit> function1 = videoShareView.onBigShareBtnClick;
        if (function1 == null) {
            return;
        }
        function1.invoke(shareContent);
    }

    public final void toggleWasPlaying() {
        wasPlaying ^= true;
    }

    public final void setPaused(boolean paused) {
        if (paused) {
            SimpleExoPlayer player2 = player;
            if (player2 != null) {
                player2.setPlayWhenReady(false);
            }
            ImageView resumeView = (ImageView) getCachedView(R.id.mIvResume);
            if (resumeView != null) {
                resumeView.setVisibility(View.VISIBLE);
            }
        } else {
            SimpleExoPlayer player2 = player;
            if (player2 != null) {
                player2.setPlayWhenReady(true);
            }
            ImageView resumeView = (ImageView) getCachedView(R.id.mIvResume);
            if (resumeView != null) {
                resumeView.setVisibility(View.GONE);
            }
        }
    }

    public final void applyBottomState(boolean z, boolean z2) {

        showBottomState(z, z2);


        FrameLayout frameLayout = (FrameLayout) getCachedView(R.id.fl_share_video_bottom);
        if (frameLayout == null) {
            return;
        }
        ViewTreeObserver viewTreeObserver = frameLayout.getViewTreeObserver();
        if (viewTreeObserver == null) {
            return;
        }
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver observer;
                FrameLayout frameLayout2 = (FrameLayout) VideoShareView.this.getCachedView(R.id.fl_share_video_bottom);
                if (frameLayout2 != null && (observer = frameLayout2.getViewTreeObserver()) != null) {
                    observer.removeOnGlobalLayoutListener(this);
                }
                int width = ((RelativeLayout) VideoShareView.this.getCachedView(R.id.rl_card_root)).getWidth();
                int height = ((RelativeLayout) VideoShareView.this.getCachedView(R.id.rl_card_root)).getHeight();
                VideoShareView.this.updateCardSize(width, height);
            }
        });
    }

    private static final void togglePlayback(VideoShareView videoShareView, View view) {
        Intrinsics.checkNotNullParameter(videoShareView, StringDecoder.decode(""));
        SimpleExoPlayer player2 = videoShareView.player;
        if (MediaSourceKt.isReady(player2)) {
            SimpleExoPlayer player3 = videoShareView.player;
            if (player3 != null) {
                player3.setPlayWhenReady(false);
            }
            ImageView resumeView = (ImageView) videoShareView.getCachedView(R.id.mIvResume);
            if (resumeView != null) {
                resumeView.setVisibility(View.VISIBLE);
            }
            return;
        }
        SimpleExoPlayer player4 = videoShareView.player;
        if (player4 != null) {
            player4.setPlayWhenReady(true);
        }
        ImageView resumeView = (ImageView) videoShareView.getCachedView(R.id.mIvResume);
        if (resumeView != null) {
            resumeView.setVisibility(View.GONE);
        }
    }

    private final void showBottomState(boolean z, boolean z2) {
        if (z) {
            showFirstExportButton();
            return;
        }
        showBigShareButton();
        if (!z2) {
            showRemoveMark();
            adjustRemoveMarkMargin();
        } else {
            TextIconView bigShareView = (TextIconView) getCachedView(R.id.tv_big_share);
            ViewGroup.LayoutParams layoutParams = bigShareView == null ? null : bigShareView.getLayoutParams();
            if (layoutParams == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            ((LinearLayout.LayoutParams) layoutParams).setMarginEnd( ScreenUtils.dpToPx(26.0f));
        }
    }

    private static final void onRemoveMarkClick(VideoShareView videoShareView, View view) {
        Intrinsics.checkNotNullParameter(videoShareView, StringDecoder.decode(""));
        EventLogger.logFullEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        Function0<Unit> function0 = videoShareView.onRemoveWaterMark;
        if (function0 == null) {
            return;
        }
        function0.invoke();
    }

    private final void setupPlayer() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + filePath + "]");
        }

        String str = filePath;
        if (str == null) {
            return;
        }
        player = AppUtils6.getInstance().obtain();
        Uri fromFile = Uri.fromFile(new File(str));
        Intrinsics.checkNotNullExpressionValue(fromFile, StringDecoder.decode(""));
        Context context = getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            if (BuildConfig.DEBUG) {
                Log.d(getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(playWhenReady)));
            }
            SimpleExoPlayer player3 = player;
            if (player3 != null) {
                player3.setPlayWhenReady(playWhenReady);
            }
        }
        SimpleExoPlayer player4 = player;
        if (player4 != null) {
            player4.setRepeatMode(Player.REPEAT_MODE_ALL);
        }
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, StringDecoder.decode(""));

        com.google.android.exoplayer2.source.MediaSource createdAudioSource = MediaSourceKt.createUriSource(fromFile, context2);
        SimpleExoPlayer player5 = player;
        if (player5 != null) {
            player5.prepare(createdAudioSource);
        }


        ((PlayerView) getCachedView(R.id.mVideoView)).setPlayer((Player) player);

        ((PlayerView) getCachedView(R.id.mVideoView)).setResizeMode(3);
        SimpleExoPlayer player6 = player;
        if (player6 != null) {
            player6.setVolume(1.0f);
        }
        setListener(new AnalyticsListener() {
            @Override
            public void onLoadError(AnalyticsListener.EventTime aVar, com.google.android.exoplayer2.source.LoadEventInfo mVar, com.google.android.exoplayer2.source.MediaLoadData qVar, IOException iOException, boolean z) {
                Intrinsics.checkNotNullParameter(aVar, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(mVar, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(qVar, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(iOException, StringDecoder.decode(""));
                if (VideoShareFragment.Companion.getDEBUG()) {
                    Log.e(getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), iOException));
                }
                AnalyticsListener.super.onLoadError(aVar, mVar, qVar, iOException, z);
            }

            @Override
            public void onPlayerStateChanged(AnalyticsListener.EventTime aVar, boolean z, int i) {
                Intrinsics.checkNotNullParameter(aVar, StringDecoder.decode(""));
                if (VideoShareFragment.Companion.getDEBUG()) {
                    Log.i(getTAG(), StringDecoder.decode(""));
                }
                AnalyticsListener.super.onPlayerStateChanged(aVar, z, i);
                if (i == 3) {
                    wasPlaying = true;
                } else {
                    wasPlaying = false;
                }
            }

        });
        SimpleExoPlayer player7 = player;
        if (player7 != null) {
            player7.addAnalyticsListener(getListener());
        }

        ((CardView) getCachedView(R.id.card_view_video)).setOnClickListener(view -> togglePlayback(this, view));
    }

    private final void showFirstExportButton() {
        LinearLayout linearLayout = (LinearLayout) getCachedView(R.id.ll_share_bottom_btn);
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
        TextView textView = (TextView) getCachedView(R.id.tv_first_export_btn);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        final int adBlockLevel = SettingsStore.INSTANCE.getAdBlockLevel();
        if (adBlockLevel == 1) {
            TextView textView2 = (TextView) getCachedView(R.id.tv_first_export_btn);
            if (textView2 != null) {
                textView2.setText(R.string.try_more_styles);
            }
        } else {
            TextView textView3 = (TextView) getCachedView(R.id.tv_first_export_btn);
            if (textView3 != null) {
                textView3.setText(R.string.change_photo);
            }
        }
        TextView textView4 = (TextView) getCachedView(R.id.tv_first_export_btn);
        if (textView4 != null) {
            textView4.setOnClickListener(view -> onFirstExportClick(this, adBlockLevel, view));
        }
    }

    private final void showBigShareButton() {
        CharSequence shareInfo = KeyValueStore.INSTANCE.getStringOrNull(StringDecoder.decode(""));
        if (shareInfo == null || shareInfo.length() == 0) {
            return;
        }
        List result = StringsKt.split(shareInfo, new String[]{StringDecoder.decode("")}, false, 0);
        if (result.isEmpty() || result.size() < 3) {
            return;
        }
        String filePathTemp = this.filePath;
        CharSequence filePathNullable = filePathTemp;
        if (filePathNullable == null || filePathNullable.length() == 0) {
        } else {
            String pkg = (String) result.get(1);
            String appName = (String) result.get(0);
            final ShareContent shareContent = new ShareContent(appName, pkg, (String) result.get(2));
            Context context = getContext();
            if (context == null) {
                return;
            }
            if (!StoryUtils.isPackageInstalled(context, pkg)) {
                return;
            }
            TextIconView textIconView = (TextIconView) getCachedView(R.id.tv_big_share);
            Intrinsics.checkNotNullExpressionValue(textIconView, StringDecoder.decode(""));
            textIconView.setVisibility(View.VISIBLE);

            ((TextIconView) getCachedView(R.id.tv_big_share)).setText(appName);
            ((TextIconView) getCachedView(R.id.tv_big_share)).setOnClickListener(view -> onBigShareClick(this, shareContent, view));

            // Loads the target app's icon off the main thread, then shows it on the big share button
            @DebugMetadata(f = "VideoShareView.kt", l = 344, m = "invokeSuspend", c = "com.garrilia.story.widget.VideoShareView$initBigViewShare$2")
            final class LoadBigShareIconTask extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;

                LoadBigShareIconTask(Continuation<? super LoadBigShareIconTask> completion) {
                    super(2, (Continuation) completion);
                }

                public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((LoadBigShareIconTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
                    return (Continuation) new LoadBigShareIconTask((Continuation) completion);
                }

                @Override
                public Object invoke(Object obj, Object obj1) {
                    return invoke((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj1);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        ResultKt.throwOnFailure(obj);
                    } else {
                        ResultKt.throwOnFailure(obj);
                        Context iconContext = VideoShareView.this.getContext();
                        if (iconContext == null) {
                            return Unit.INSTANCE;
                        }
                        Drawable drawable = ShareAppRepository.getShareActivityIcon(iconContext, shareContent.getPackageName(), shareContent.getActivityName());
                        if (drawable == null) {
                            return Unit.INSTANCE;
                        }
                        CoroutineContext mainContext = (CoroutineContext) kotlinx.coroutines.Dispatchers.getMain();
                        Function2 block = (Function2) new SetBigShareIconTask(VideoShareView.this, drawable, null);
                        Continuation continuation = (Continuation) this;
                        this.label = 1;
                        if (kotlinx.coroutines.BuildersKt.withContext(mainContext, block, continuation) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            kotlinx.coroutines.BuildersKt.launch(getMainScope(), (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new LoadBigShareIconTask(null));
        }
    }

    private final void adjustRemoveMarkMargin() {
        TextIconView bigShareView = (TextIconView) getCachedView(R.id.tv_big_share);
        if (bigShareView != null && bigShareView.getVisibility() == View.GONE) {
            TextView removeMarkView = (TextView) getCachedView(R.id.tv_remove_mark);
            ViewGroup.LayoutParams layoutParams = removeMarkView == null ? null : removeMarkView.getLayoutParams();
            if (layoutParams == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            ((LinearLayout.LayoutParams) layoutParams).setMarginStart(ScreenUtils.dpToPx(26.0f));
        }
    }

    private final void showRemoveMark() {
        TextView textView = (TextView) getCachedView(R.id.tv_remove_mark);
        if (textView != null) {
            textView.setVisibility((EditStateHolder.INSTANCE.isLocked() && !SubHelper.INSTANCE.isVip() && !ActivityResultHelper.INSTANCE.isVipTrial()) ? 0 : 8);
        }
        TextView textView2 = (TextView) getCachedView(R.id.tv_remove_mark);
        if (textView2 != null) {
            textView2.setOnClickListener(view -> onRemoveMarkClick(this, view));
        }
    }

    public final void onHostPause() {
        playWhenReady = false;
        SimpleExoPlayer player2 = player;
        wasPlaying = MediaSourceKt.isReady(player2);
        SimpleExoPlayer player3 = player;
        if (player3 != null) {
            player3.setPlayWhenReady(false);
        }
        if ((getContext() instanceof Activity)) {
            Context context = getContext();
            if (context == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            if (((Activity) context).isFinishing()) {
                ((PlayerView) getCachedView(R.id.mVideoView)).setPlayer((Player) null);
                SimpleExoPlayer player5 = player;
                if (player5 != null) {
                    player5.removeAnalyticsListener(getListener());
                }
                SimpleExoPlayer player6 = player;
                if (player6 != null) {
                    AppUtils6.getInstance().recycle(player6);
                }
                player = null;
            }
        }
    }

    public final void onHostResume() {
        playWhenReady = true;
        SimpleExoPlayer player2 = player;
        if (player2 == null) {
            return;
        }
        player2.setPlayWhenReady(wasPlaying);
    }

    public final void releasePlayer() {
        playWhenReady = false;
        SimpleExoPlayer player2 = player;
        if (player2 != null) {
            player2.removeAnalyticsListener(getListener());
        }
        ((PlayerView) getCachedView(R.id.mVideoView)).setPlayer((Player) null);
        SimpleExoPlayer player4 = player;
        if (player4 != null) {
            AppUtils6.getInstance().recycle(player4);
        }
        player = null;
        ObjectAnimator objectAnimator = resumeAnimator;
        if (objectAnimator == null) {
            return;
        }
        objectAnimator.cancel();
    }

    public View getCachedView(int i) {
        Map map;
        Map map2 = this.viewCache;

        View view = (View) map2.get(Integer.valueOf(i));
        if (view == null && (map = map2 == null ? null : map2) != null && (view = findViewById(i)) != null) {
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
