/*
 * Produces crop geometry for the Meicam engine: a normalized rectangle that fits a source into a
 * target aspect, its corner points, a fitted pixel size, and two MeicamVideoFx descriptors. One
 * descriptor is a cropper mask whose region comes from a rectangle, and the other is an identity
 * 2D transform.
 */
package renvolix;

import android.graphics.RectF;

import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsPosition2D;
import com.meicam.sdk.NvsVideoResolution;
import com.veltatix.engine.bean.MeicamVideoFx;

import java.util.ArrayList;

public abstract class CropUtils {
    public static RectF computeCropRect(int width, int height, int targetWidth, int targetHeight) {
        RectF rectF = new RectF();
        float tw = targetWidth;
        float th = targetHeight;
        float w = width * 1.0f;
        float h = height;
        // When the source is wider than the target, x spans ±w/tw and y shrinks to match. Example:
        // 1920x1080 into 1000x1000 gives scale 1.92, left -1.92, right 1.92, top 1080/(1000*1.92)
        // = 0.5625 and bottom -0.5625. Zero heights give infinite or NaN floats, not an exception.
        if (w / h > tw * 1.0f / th) {
            float scale = w / tw;
            rectF.right = scale;
            rectF.left = -scale;
            rectF.top = h * 1.0f / (th * scale);
            rectF.bottom = -rectF.top;
            return rectF;
        }
        // Otherwise y spans ±h/th. Example: 1080x1920 into 1000x1000 gives top 1.92, bottom -1.92,
        // right 0.5625 and left -0.5625; in both branches top is positive and bottom negative.
        float scale = h * 1.0f / th;
        rectF.top = scale;
        rectF.bottom = -scale;
        rectF.right = w / (tw * scale);
        rectF.left = -rectF.right;
        return rectF;
    }

    public static float[] rectToPoints(RectF rectF, boolean z) {
        if (z) {
            float f = rectF.left;
            float f2 = rectF.top;
            float f3 = rectF.right;
            float f4 = rectF.bottom;
            // Corners run left-top, right-top, right-bottom, left-bottom; with z true a fifth
            // point (left, 0) is appended, giving 10 floats instead of 8.
            return new float[]{f, f2, f3, f2, f3, f4, f, f4, f, 0.0f};
        }
        float f5 = rectF.left;
        float f6 = rectF.top;
        float f7 = rectF.right;
        float f8 = rectF.bottom;
        return new float[]{f5, f6, f7, f6, f7, f8, f5, f8};
    }

    public static int fitDimension(float ratio, int width, int height, int boxWidth, int boxHeight) {
        float w = width;
        float sourceRatio = w * 1.0f / height;
        float boxH = boxHeight;
        float boxRatio = boxWidth * 1.0f / boxH;
        // Example: ratio 2 with a 1920x1080 source (1.78) and a 500x1000 box (0.5) returns
        // boxWidth, 500. Ratio 0.5 with 1080x1920 (0.5625) in a 1000x1000 box reaches the last
        // branch, 1000 * 0.5 = 500. boxHeight * width / height is computed in int and truncates
        // toward zero.
        if (ratio > sourceRatio) {
            if (sourceRatio > boxRatio) {
                return boxWidth;
            }
            return boxHeight * width / height;
        }
        if (sourceRatio > boxRatio) {
            return (int) CommonUtils.scaleFloats(boxWidth * height, 1.0f, w, ratio);
        }
        return (int) (boxH * ratio);
    }

    public static MeicamVideoFx createMaskFx(String str, RectF rectF) {
        NvsVideoResolution resolution = ImageLoader.getVideoResolution(str);
        float width = DispatcherUtilsKt.getWidth(resolution);
        float height = DispatcherUtilsKt.getHeight(resolution);
        MeicamVideoFx meicamVideoFx = new MeicamVideoFx();
        meicamVideoFx.setDesc("Mask Generator");
        meicamVideoFx.setType("rawBuiltin");
        meicamVideoFx.setSubType("cropper");
        meicamVideoFx.setBooleanVal("Keep RGB", true);
        meicamVideoFx.setFloatVal("file Width", width);
        meicamVideoFx.setFloatVal("file height", height);
        meicamVideoFx.setStringVal("cropperRatio", "free");
        meicamVideoFx.setFloatVal("cropperAssetAspectRatio", width / height);
        NvsMaskRegionInfo nvsMaskRegionInfo = new NvsMaskRegionInfo();
        NvsMaskRegionInfo.RegionInfo regionInfo = new NvsMaskRegionInfo.RegionInfo(0);
        ArrayList<NvsPosition2D> arrayList = new ArrayList<>();
        float[] rectToPoints = rectToPoints(rectF, true);
        // Pairs consecutive floats into positions, so the five points from rectToPoints with z
        // true form the single mask region.
        for (int i = 0; i < rectToPoints.length; i += 2) {
            arrayList.add(new NvsPosition2D(rectToPoints[i], rectToPoints[i + 1]));
        }
        regionInfo.setPoints(arrayList);
        nvsMaskRegionInfo.addRegionInfo(regionInfo);
        meicamVideoFx.setObjectVal("Region Info", nvsMaskRegionInfo);
        return meicamVideoFx;
    }

    /**
     * Identity transform in normalized coordinates: no translation or rotation, unit scale on both
     * axes.
     */
    public static MeicamVideoFx createTransformFx() {
        MeicamVideoFx meicamVideoFx = new MeicamVideoFx();
        meicamVideoFx.setDesc("Transform 2D");
        meicamVideoFx.setType("rawBuiltin");
        meicamVideoFx.setSubType("cropper_transform");
        meicamVideoFx.setBooleanVal("Is Normalized Coord", true);
        meicamVideoFx.setFloatVal("Trans X", 0.0f);
        meicamVideoFx.setFloatVal("Trans Y", 0.0f);
        meicamVideoFx.setFloatVal("Scale X", 1.0f);
        meicamVideoFx.setFloatVal("Scale Y", 1.0f);
        meicamVideoFx.setFloatVal("Rotation", 0.0f);
        return meicamVideoFx;
    }
}
