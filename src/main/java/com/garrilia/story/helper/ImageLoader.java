package com.garrilia.story.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ImageLoader {

    public static final String STRING_1 = StringDecoder.decode("");
    public static final String STRING_2 = StringDecoder.decode("");
    public static final String STRING_3 = StringDecoder.decode("");
    public static final String STRING_4 = StringDecoder.decode("");
    public static final String STRING_5 = StringDecoder.decode("");
    public static final String STRING_6 = StringDecoder.decode("");
    public static final String STRING_7 = StringDecoder.decode("");
    public static final String STRING_8 = StringDecoder.decode("");
    public static final String STRING_9 = StringDecoder.decode("");
    public static final String STRING_10 = StringDecoder.decode("");
    public static final String STRING_11 = StringDecoder.decode("");
    public static final String STRING_12 = StringDecoder.decode("");
    public static final String STRING_13 = StringDecoder.decode("");
    public static final String STRING_14 = StringDecoder.decode("");
    public static final String STRING_15 = StringDecoder.decode("");
    public static final String STRING_16 = StringDecoder.decode("");
    public static final String STRING_17 = StringDecoder.decode("");
    public static final String STRING_18 = StringDecoder.decode("");
    public static final String STRING_19 = StringDecoder.decode("");
    public static final String STRING_20 = StringDecoder.decode("");
    public static final String STRING_21 = StringDecoder.decode("");
    public static final String STRING_22 = StringDecoder.decode("");
    public static final String STRING_23 = StringDecoder.decode("");
    public static final String STRING_24 = StringDecoder.decode("");
    public static final String STRING_25 = StringDecoder.decode("");
    public static final String STRING_26 = StringDecoder.decode("");
    public static final String STRING_27 = StringDecoder.decode("");
    public static final String STRING_28 = StringDecoder.decode("");
    public static final String STRING_29 = StringDecoder.decode("");
    public static final String STRING_30 = StringDecoder.decode("");
    public static final String STRING_31 = StringDecoder.decode("");
    public static final String STRING_32 = StringDecoder.decode("");
    public static final String STRING_33 = StringDecoder.decode("");
    public static final String STRING_34 = StringDecoder.decode("");
    public static final String STRING_35 = StringDecoder.decode("");

    // 自适应图片
    public static void loadImage(final Context context, final String url, final View view, Drawable placeholder, Function1<? super Boolean, Unit> callback) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + placeholder);
            }

            if (context == null) {
                return;
            }

            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
            if (view == null) {
                return;
            }
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // 目标宽度固定为View可用宽度
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                            .load(url);

                    requestBuilder = requestBuilder.placeholder(placeholder).error(placeholder);

                    requestBuilder.into(new ViewSizeTarget(view, callback));
                }
            });

    }

    // 默认参数版本：mask 中对应位被置位时，该参数按 null 处理
    public static void loadImage(Context context, String url, View view, Drawable placeholder, Function1 callback, int mask, Object marker) {
        loadImage(context, url, view, (mask & 8) != 0 ? null : placeholder, (mask & 0x10) != 0 ? null : callback);
    }

    public static void loadLottie(LottieAnimationView view, final String url, final Function0<Unit> onSuccess, final Function0<Unit> onFailure) {
        if (view != null) {
            view.setFailureListener(throwable -> notifyLottieFailure(onFailure, throwable));
        }
        if (onSuccess != null && view != null) {
            view.addLottieOnCompositionLoadedListener(composition -> notifyLottieSuccess(onSuccess, composition));
        }
        if (view != null) {
            view.setAnimationFromUrl(url);
        }
        if (view != null) {
            view.playAnimation();
        }

    }

    // 默认参数版本：mask 中对应位被置位时，该回调按 null 处理
    public static void loadLottie(LottieAnimationView view, String url, Function0 onSuccess, Function0 onFailure, int mask, Object marker) {
        loadLottie(view, url, (mask & 4) != 0 ? null : onSuccess, (mask & 8) != 0 ? null : onFailure);
    }


    /**
     * 成功回调
     *
     * @param success 成功方法
     * @param composition 加载完成的动画
     */
    private static void notifyLottieSuccess(Function0<Unit> success, LottieComposition composition) {
        success.invoke();
    }

    /**
     * 失败回调
     *
     * @param failure 失败方法
     * @param throwable 失败原因
     */
    private static void notifyLottieFailure(Function0<Unit> failure, Throwable throwable) {
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }

        if (failure != null) {
            failure.invoke();
        }
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static String getTag() {
        return TAG;
    }

    private static final boolean DEBUG = BuildConfig.DEBUG;
    private static final String TAG = StringDecoder.decode("");
}
