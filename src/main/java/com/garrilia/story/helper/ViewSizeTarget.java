package com.garrilia.story.helper;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrilia.story.android.StringDecoder;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.jvm.functions.Function1;
import renvolix.ScreenUtils;
import kotlin.Unit;

/**
 * 按 View 可用宽度等比调整高度并显示图片的加载目标
 */
public final class ViewSizeTarget extends CustomTarget<Drawable> {


    final View view;
    final Function1<? super Boolean, Unit> callback;

    ViewSizeTarget(View view, Function1<? super Boolean, Unit> callback) {
        super();
        this.view = view;
        this.callback = callback;
    }


    @Override
    public void onLoadStarted(Drawable placeholder) {

        if (ImageLoader.isDebug()) {
            android.util.Log.d(ImageLoader.getTag(), StringDecoder.decode(""));
        }
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        applySize(resource);

        if (callback != null) {
            callback.invoke(true);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);

        if (ImageLoader.isDebug()) {
            android.util.Log.d(ImageLoader.getTag(), StringDecoder.decode("") + (errorDrawable == null ? null : errorDrawable.getIntrinsicWidth()) + StringDecoder.decode("") + (errorDrawable == null ? null : errorDrawable.getIntrinsicHeight()));
        }

        if (errorDrawable != null) {
            applySize(errorDrawable);
        }
        if (callback != null) {
            callback.invoke(false);
        }
    }

    private void applySize(Drawable resource) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (ImageLoader.isDebug()) {
            android.util.Log.d(ImageLoader.getTag(), StringDecoder.decode("") + resource.getIntrinsicWidth() + StringDecoder.decode("") + resource.getIntrinsicHeight());
            android.util.Log.d(ImageLoader.getTag(), StringDecoder.decode("") + ScreenUtils.getScreenHeight());
            android.util.Log.d(ImageLoader.getTag(), StringDecoder.decode("") + view.getWidth() + StringDecoder.decode("") + view.getHeight());
        }

        // 获取可用宽度与图片原始宽高
        int parentWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int drawableWidth = resource.getIntrinsicWidth();
        int drawableHeight = resource.getIntrinsicHeight();

        // 缩放计算：按可用宽度等比缩放高度
        float widthScale = (float) parentWidth / drawableWidth;
        int scaledHeight = Math.round(drawableHeight * widthScale);

        // 应用最大高度限制
        int maxHeight = ScreenUtils.getScreenHeight();
        if (scaledHeight > maxHeight) {
            scaledHeight = maxHeight;
        }

        // 更新LayoutParams
        layoutParams.height = scaledHeight + view.getPaddingTop() + view.getPaddingBottom();
        if (ImageLoader.isDebug()) {
            android.util.Log.d(ImageLoader.getTag(), StringDecoder.decode("") + parentWidth + StringDecoder.decode("") + scaledHeight + StringDecoder.decode("") + widthScale);
            android.util.Log.d(ImageLoader.getTag(), StringDecoder.decode("") + layoutParams.width + StringDecoder.decode("") + layoutParams.height);
        }

        // 应用布局参数
        view.setLayoutParams(layoutParams);

        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(resource);
        }else {
            view.setBackground(resource);
        }

    }

}
