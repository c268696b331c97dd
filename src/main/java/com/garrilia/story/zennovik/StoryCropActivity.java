package com.garrilia.story.zennovik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.activity.BaseActivity;
import com.garrilia.story.bean.CropMedia;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.zennovik.widget.StoryCropImageView;
import com.garrilia.story.zennovik.widget.StoryCropVideoView;

import renvolix.BuildConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.FilterFactory;
import renvolix.MediaCropListener;
import com.garrilia.story.album.loader.MediaType;
import renvolix.Pair2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class StoryCropActivity extends BaseActivity {
    private static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG = BuildConfig.DEBUG;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private String maskPath;
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public boolean isVideo = true;
    public String mediaPath;
    public float initialScale;
    public Float fixedRatio;
    public CropMedia media;

    private static final void onCropCloseClick(StoryCropActivity storyCropActivity, View view) {
        Intrinsics.checkNotNullParameter(storyCropActivity, StringDecoder.decode(""));
        if (storyCropActivity.isVideo) {
            ((StoryCropVideoView) storyCropActivity.findCachedView(R.id.crop_video)).stop();
        }
        storyCropActivity.finish();
    }

    private static final void onCropDoneClick(StoryCropActivity storyCropActivity, View view) {
        Intrinsics.checkNotNullParameter(storyCropActivity, StringDecoder.decode(""));
        if (storyCropActivity.isVideo) {
            storyCropActivity.setResultFromVideo();
        } else {
            storyCropActivity.saveImage();
        }
    }

    private final void setResultFromVideo() {
        ((StoryCropVideoView) findCachedView(R.id.crop_video)).setCropListener(this, new MediaCropListener() {
            @Override
            public void onCropped(String str, CropMedia cropMedia) {
                Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
                if (StoryCropActivity.Companion.isDebug()) {
                    Log.d(StoryCropActivity.Companion.getTag(), StringDecoder.decode("") + str);
                }
                if (str.length() == 0) {
                    StoryCropActivity.this.setResult(0);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(""), str);
                    intent.putExtra(StringDecoder.decode(""), (Parcelable) cropMedia);
                    StoryCropActivity.this.setResult(-1, intent);
                }
                StoryCropActivity.this.finish();
            }
        });
    }

    private final void saveImage() {
        kotlinx.coroutines.BuildersKt.async((CoroutineScope) GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new SaveImageCoroutine(null));
    }

    // Suspends on StoryCropImageView.saveImage, then returns the saved path as the activity result.
    private final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        int label;

        SaveImageCoroutine(Continuation<? super SaveImageCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((SaveImageCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation) new SaveImageCoroutine((Continuation) completion);
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return invoke((CoroutineScope) scope, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object a2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    Continuation<Object> continuation = (Continuation) this;
                    this.label = 1;
                    obj = ((StoryCropImageView) StoryCropActivity.this.findCachedView(R.id.crop_image)).saveImage(continuation);
                    if (obj == a2) {
                        return a2;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    break;
                default:
                    throw new IllegalStateException(StringDecoder.decode(""));
            }
            Pair2 pair2 = (Pair2) obj;
            String str2 = (String) pair2.getFirst();
            CropMedia cropMedia = (CropMedia) pair2.getSecond();
            if (StoryCropActivity.Companion.isDebug()) {
                Log.d(StoryCropActivity.Companion.getTag(), Intrinsics.stringPlus(StringDecoder.decode(""), str2));
            }
            if (new File(str2).exists()) {
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), str2);
                intent.putExtra(StringDecoder.decode(""), (Parcelable) cropMedia);
                StoryCropActivity.this.setResult(-1, intent);
            } else {
                StoryCropActivity.this.setResult(0);
            }
            StoryCropActivity.this.finish();
            return Unit.INSTANCE;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_edit;
    }

    @Override
    public View findCachedView(int i2) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i2));
        if (view == null) {
            View findViewById = findViewById(i2);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i2), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    protected void readIntentExtras(Bundle bundle) {
        this.mediaPath = getIntent().getStringExtra(StringDecoder.decode(""));
        this.initialScale = getIntent().getFloatExtra(StringDecoder.decode(""), 0.0f);
        this.maskPath = getIntent().getStringExtra(StringDecoder.decode(""));
        this.media = (CropMedia) getIntent().getParcelableExtra(StringDecoder.decode(""));
        float floatExtra = getIntent().getFloatExtra(StringDecoder.decode(""), -1.0f);
        if (floatExtra > 0.0f) {
            this.fixedRatio = Float.valueOf(floatExtra);
        }
        if (TextUtils.isEmpty(this.mediaPath)) {
            finish();
        }
    }

    private static final void onVideoStateClick(StoryCropActivity storyCropActivity, View view) {
        Intrinsics.checkNotNullParameter(storyCropActivity, StringDecoder.decode(""));
        if (((ImageView) storyCropActivity.findCachedView(R.id.iv_video_state)).isSelected()) {
            ((StoryCropVideoView) storyCropActivity.findCachedView(R.id.crop_video)).play();
        } else {
            ((StoryCropVideoView) storyCropActivity.findCachedView(R.id.crop_video)).pause();
        }
    }

    @Override
    protected void initViews() {
        String str = this.maskPath;
        String maskShapePath;
        if (str == null || str.length() == 0) {
            maskShapePath = null;
        } else {
            maskShapePath = FilterFactory.instance.getCacheFilePath(this, str);
        }
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), maskShapePath));
        }
        this.isVideo = MediaType.isVideoPath(this.mediaPath);
        if (this.isVideo) {
            ((ImageView) findCachedView(R.id.iv_video_state)).setVisibility(0);
            ((StoryCropVideoView) findCachedView(R.id.crop_video)).setVisibility(0);
            ((StoryCropVideoView) findCachedView(R.id.crop_video)).setMaskShapePath(maskShapePath);
            ((StoryCropImageView) findCachedView(R.id.crop_image)).setVisibility(8);
            ((ImageView) findCachedView(R.id.iv_video_state)).setSelected(false);
            ((ImageView) findCachedView(R.id.iv_video_state)).setOnClickListener(view -> onVideoStateClick(this, view));
            ((StoryCropVideoView) findCachedView(R.id.crop_video)).setOnCropVideoListener(new StoryCropVideoView.OnCropVideoListener() {
                @Override
                public void onPlayStateChanged(boolean z) {
                    ((ImageView) StoryCropActivity.this.findCachedView(R.id.iv_video_state)).setSelected(z);
                }
            });
        } else {
            ((ImageView) findCachedView(R.id.iv_video_state)).setVisibility(8);
            ((StoryCropVideoView) findCachedView(R.id.crop_video)).setVisibility(8);
            ((StoryCropImageView) findCachedView(R.id.crop_image)).setVisibility(0);
            ((StoryCropImageView) findCachedView(R.id.crop_image)).setMaskShapePath(maskShapePath);
        }
        ((ImageView) findCachedView(R.id.iv_crop_close)).setOnClickListener(view -> onCropCloseClick(this, view));
        ((ImageView) findCachedView(R.id.iv_crop_done)).setOnClickListener(view -> onCropDoneClick(this, view));
        ((RelativeLayout) findCachedView(R.id.img_video_edit_root)).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ((RelativeLayout) StoryCropActivity.this.findCachedView(R.id.img_video_edit_root)).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (StoryCropActivity.this.isVideo) {
                    ((StoryCropVideoView) StoryCropActivity.this.findCachedView(R.id.crop_video)).loadMedia(StoryCropActivity.this.mediaPath, StoryCropActivity.this.initialScale, StoryCropActivity.this.fixedRatio, StoryCropActivity.this.media);
                } else {
                    ((StoryCropImageView) StoryCropActivity.this.findCachedView(R.id.crop_image)).setImage(StoryCropActivity.this.mediaPath, StoryCropActivity.this.fixedRatio, StoryCropActivity.this.media);
                }
            }
        });
        EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, StringDecoder.decode(this.isVideo ? "" : ""), null, null, null, null, null, null, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (this.isVideo) {
            ((StoryCropVideoView) findCachedView(R.id.crop_video)).stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.isVideo) {
            ((StoryCropVideoView) findCachedView(R.id.crop_video)).release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.isVideo) {
            ((StoryCropVideoView) findCachedView(R.id.crop_video)).pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.isVideo) {
            ((StoryCropVideoView) findCachedView(R.id.crop_video)).play();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTag() {
            return StoryCropActivity.TAG;
        }

        public final boolean isDebug() {
            return StoryCropActivity.DEBUG;
        }

        public final void start(Activity activity, int i2, String str, float f2, Float f3, String str2, CropMedia cropMedia) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            Intent intent = new Intent(activity, StoryCropActivity.class);
            intent.putExtra(StringDecoder.decode(""), str);
            intent.putExtra(StringDecoder.decode(""), f2);
            intent.putExtra(StringDecoder.decode(""), (Serializable) f3);
            intent.putExtra(StringDecoder.decode(""), str2);
            intent.putExtra(StringDecoder.decode(""), (Parcelable) cropMedia);
            activity.startActivityForResult(intent, i2);
        }
    }
}
