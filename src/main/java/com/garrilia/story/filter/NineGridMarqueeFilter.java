/*
 * Drives a natively built shader by passing, on each frame, the time since the effect started,
 * fixed timing constants and the input frame's size. Its uniform locations are looked up per
 * program and reset to -1 on start.
 */
package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;
import renvolix.RenderCallback;

public final class NineGridMarqueeFilter extends GlFilter implements RenderCallback {
    public int elapsedTimeLocation = -1;

    public int timeSpanLocation = -1;

    public int pauseTimeLocation = -1;

    public int switchIntervalLocation = -1;

    public int switchLoopsLocation = -1;

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int program) {
        super.initUniformLocations(program);
        elapsedTimeLocation = GLES20.glGetUniformLocation(program, "elapsedTime");
        timeSpanLocation = GLES20.glGetUniformLocation(program, "timeSpan");
        pauseTimeLocation = GLES20.glGetUniformLocation(program, "pauseTime");
        switchIntervalLocation = GLES20.glGetUniformLocation(program, "switchInterval");
        switchLoopsLocation = GLES20.glGetUniformLocation(program, "switchLoops");
    }

    @Override
    public final void onStart() {
        elapsedTimeLocation = -1;
        timeSpanLocation = -1;
        pauseTimeLocation = -1;
        switchIntervalLocation = -1;
        switchLoopsLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        // The time difference is divided by 1000; with microsecond times, as LineWaveFilter's
        // division into seconds assumes, 2,500,000 becomes 2500 milliseconds.
        GLES20.glUniform1f(elapsedTimeLocation,
                (float) (renderContext.effectTime - renderContext.effectStartTime) / 1000F);
        GLES20.glUniform1f(timeSpanLocation, 100.0F);
        GLES20.glUniform1f(pauseTimeLocation, 500.0F);
        GLES20.glUniform1f(switchIntervalLocation, 200.0F);
        // switchLoops is set with glUniform1i, so the shader has to declare it as an int-typed
        // uniform, unlike the three float constants above.
        GLES20.glUniform1i(switchLoopsLocation, 6);
        // The width and height go to locations held by the base class, so they follow the input
        // frame size on each frame.
        GLES20.glUniform1i(textureWidthLoc, renderContext.inputVideoFrame.width);
        GLES20.glUniform1i(textureHeightLoc, renderContext.inputVideoFrame.height);
    }

    @Override
    public final void onStop() {
    }

    private final native int createNativeProgram();
}
