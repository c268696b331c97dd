/*
 * Linear interpolation helpers: for ints, for each channel of a Color, and for each of the four
 * corner colours of a GradientRect. They also build a list of in-between frames and turn a Color
 * into four floats scaled by 1/255.
 */
package com.garrilia.story.filter.data;

import java.util.ArrayList;

public final class GradientRectKt {

    public static final int interpolate(int from, int to, float progress){
        // The cast truncates toward zero, so 0 to 255 at 0.5 gives 127.5 → 127. Progress isn't
        // clamped, so 0 to 100 at 1.5 gives 150.
        return (int)(from + progress * (to - from));
    }

    public static final Color interpolate(Color from, Color to, float progress){
        int x = interpolate(from.getX(), to.getX(), progress);
        int y = interpolate(from.getY(), to.getY(), progress);
        int z = interpolate(from.getZ(), to.getZ(), progress);
        int w = interpolate(from.getW(), to.getW(), progress);
        return new Color(x, y,z, w);
    }

    public static final GradientRect interpolate(GradientRect from, GradientRect to, float progress){
        Color topLeft = interpolate(from.getTopLeft(), to.getTopLeft(), progress);
        Color topRight = interpolate(from.getTopRight(), to.getTopRight(), progress);
        Color bottomLeft = interpolate(from.getBottomLeft(), to.getBottomLeft(), progress);
        Color bottomRight = interpolate(from.getBottomRight(), to.getBottomRight(), progress);
        return new GradientRect(topLeft, topRight, bottomLeft, bottomRight);
    }

    /**
     * 将动画的中间过渡帧设置到数组中
     * @param tweeCount 动画的过渡帧数
     */
    public static final ArrayList<GradientRect> interpolate(GradientRect from, GradientRect to, int tweeCount){
        //按线性插值计算
        if(tweeCount<=1){
            return new ArrayList<>();
        }
        ArrayList<GradientRect> res = new ArrayList<>(tweeCount - 1);
        // Endpoints are left out: tweeCount 4 gives progress 0.25, 0.5 and 0.75, which is three
        // frames.
        for (int i = 1; i < tweeCount; i++) {
            GradientRect interpolate = interpolate(from, to, i * 1F / tweeCount);
            res.add(interpolate);
        }
        return res;
    }
    public static final float[] transUniform(Color color){
        // Each channel is divided by 255, so 255 → 1.0 and 51 → 0.2.
        return new float[]{color.getX()/255F, color.getY()/255F, color.getZ()/255F, color.getW()/255F};
    }
}
