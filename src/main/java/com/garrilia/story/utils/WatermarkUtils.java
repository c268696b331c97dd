package com.garrilia.story.utils;

import android.util.Log;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.zennovik.util.EditStateHolder;

import renvolix.BuildConfig;
import renvolix.ScreenUtils;

public final class WatermarkUtils {

    public static final String TAG = StringDecoder.decode("");

    public static final WatermarkUtils INSTANCE = new WatermarkUtils();

    private WatermarkUtils() {
    }

    public final void addWatermark(NvsTimeline timeline, String watermarkImagePath) {
        EditStateHolder.INSTANCE.setLocked(watermarkImagePath != null);

        if (watermarkImagePath == null || timeline == null) return;

        // 构建水印参数
        int desiredMarginX = 8;
        int desiredMarginY = 10;
        int defaultTargetWidth = 720;


        int marginX = ScreenUtils.dpToPx(desiredMarginX);
        int marginY = ScreenUtils.dpToPx(desiredMarginY);
        int targetWidth;
        int targetHeight;
        float originalWidth;
        float originalHeight;
        if (timeline.getVideoRes() != null) {
            originalWidth = timeline.getVideoRes().imageWidth;
            originalHeight = timeline.getVideoRes().imageHeight;
        } else {
            originalWidth = 0;
            originalHeight = 0;
        }

        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + (timeline.getVideoRes() == null ? null : timeline.getVideoRes().imageWidth) + StringDecoder.decode("") + (timeline.getVideoRes() == null ? null : timeline.getVideoRes().imageHeight));
            Log.d(TAG, StringDecoder.decode("") + originalWidth + StringDecoder.decode("") + originalHeight);
            Log.d(TAG, StringDecoder.decode("") + marginX + StringDecoder.decode("") + marginY);
        }

        // 根据视频分辨率调整尺寸和边距
        if (originalWidth > 0 && originalHeight > 0) {
            float scale = defaultTargetWidth / originalWidth;
            targetWidth = (int) (192 / scale);
            targetHeight = (int) (92 / scale);
            marginX = (int) (marginX / scale);
            marginY = (int) (marginY / scale);


            EditStateHolder.INSTANCE.setOffsetX(targetWidth / originalWidth);
            EditStateHolder.INSTANCE.setOffsetY(targetHeight / originalHeight);
            EditStateHolder.INSTANCE.setOpacity(marginX / originalWidth);
            EditStateHolder.INSTANCE.setRotation(marginY / originalHeight);

        } else {
            targetWidth = 192;
            targetHeight = 92;
        }

        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + marginX + StringDecoder.decode("") + marginY);
            Log.d(TAG, StringDecoder.decode("") + targetWidth + StringDecoder.decode("") + targetHeight);
        }

        timeline.addWatermark(
                watermarkImagePath,
                targetWidth,
                targetHeight,
                1f,
                1,
                marginX,
                marginY
        );
    }
}
