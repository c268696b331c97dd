/*
 * Animates a four-corner colour gradient. The constructor expands four key gradients into a list
 * of frames. initUniformLocations finds the shader's four corner-colour uniforms, and onRender2
 * picks the frame for the current effect time and uploads its corners. onStart clears the handles,
 * so no uniforms are set until initUniformLocations runs again.
 */
package com.garrilia.story.filter.ios;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.filter.data.Color;
import com.garrilia.story.filter.data.GradientRect;
import com.garrilia.story.filter.data.GradientRectKt;

import renvolix.GlFilter;

import java.util.ArrayList;

public final class GradientOverlayFilter extends GlFilter {


    /**
     * Uniform location for the top-left corner colour; -1 means not yet looked up, and GL ignores
     * glUniform calls at location -1, so a render before lookup uploads nothing.
     */
    public int topLeftHandle = -1;

    public int topRightHandle = -1;

    public int bottomLeftHandle = -1;

    public int bottomRightHandle = -1;

    public final ArrayList<GradientRect> gradientFrames = new ArrayList<GradientRect>();


    @Override
    public final void onStart() {
        topLeftHandle = -1;
        topRightHandle = -1;
        bottomLeftHandle = -1;
        bottomRightHandle = -1;
    }


    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        // Elapsed effect time divided by 1,000,000; for example, a difference of 2,500,000 gives
        // 2.5.
        float time = (float)(renderContext.effectTime - renderContext.effectStartTime) / 1000 / 1000;
        float floatFps = 30;
        // Frames advance at a fixed 30 per second and wrap through a float remainder; 2.5 gives
        // 75, and with 60 frames that selects index 15.
        float idx = time * floatFps % gradientFrames.size();
        int index = (int)idx;
        GradientRect gradientRect = gradientFrames.get(index);
        GLES20.glUniform4fv(topLeftHandle, 1, GradientRectKt.transUniform(gradientRect.getTopLeft()), 0);
        GLES20.glUniform4fv(topRightHandle, 1, GradientRectKt.transUniform(gradientRect.getTopRight()), 0);
        GLES20.glUniform4fv(bottomLeftHandle, 1, GradientRectKt.transUniform(gradientRect.getBottomLeft()), 0);
        GLES20.glUniform4fv(bottomRightHandle, 1, GradientRectKt.transUniform(gradientRect.getBottomRight()), 0);
    }

    @Override
    public final void onStop() {

    }

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int mProgramId) {
        // Base locations are resolved first; the four corner names must match the uniforms of the
        // program built by createNativeProgram.
        super.initUniformLocations(mProgramId);
        topLeftHandle = GLES20.glGetUniformLocation(mProgramId, "tlColor");
        topRightHandle = GLES20.glGetUniformLocation(mProgramId, "trColor");
        bottomLeftHandle = GLES20.glGetUniformLocation(mProgramId, "blColor");
        bottomRightHandle = GLES20.glGetUniformLocation(mProgramId, "brColor");
    }

    private native int createNativeProgram();


    public GradientOverlayFilter() {

        ArrayList<GradientRect> frames = new ArrayList<GradientRect>();
        frames.add(new GradientRect(new Color(189, 62, 9, 255), new Color(195, 4, 0, 255), new Color(189, 179, 8, 255), new Color(197, 59, 1, 255)));
        frames.add(new GradientRect(new Color(4, 53, 60, 255),  new Color(7, 7, 6, 255),   new Color(1, 163, 60, 255),  new Color(0, 45, 5, 255)));
        frames.add(new GradientRect(new Color(156, 68, 161, 255), new Color(172, 5, 37, 255),  new Color(198, 189, 157, 255), new Color(202, 68, 37, 255)));
        frames.add(new GradientRect(new Color(14, 55, 201, 255), new Color(16, 4, 143, 255), new Color(1, 168, 201, 255), new Color(1, 49, 138, 255)));
        gradientFrames.clear();
        // Interpolate between each pair of key gradients to get the animation frames
        int offset = 20;
        // Only consecutive pairs are joined (first-second, second-third, third-fourth), so the
        // list ends on the last key gradient and does not blend back to the first before onRender2
        // wraps; each pair adds whatever interpolate returns for offset 20.
        for (int i = 0, l = frames.size() - 1; i < l; i++) {
            GradientRect current = frames.get(i);
            GradientRect next = frames.get(i + 1);
            gradientFrames.addAll(GradientRectKt.interpolate(current, next, offset));
        }
    }
}
