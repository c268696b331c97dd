/*
 * Animates a shake effect by uploading a small x/y offset to a shader each frame. The program
 * comes from native code, initUniformLocations looks up the two uniform slots, and onRender2 turns
 * elapsed effect time into one of five fixed offsets.
 */
package com.garrilia.story.filter.basic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class ScreenShakeFilter extends GlFilter {
    public int directionXLocation;
    public int directionYLocation;
    /**
     * The two arrays are read in pairs by index: entries 0 to 3 are the four diagonal corners and
     * entry 4 is no offset.
     */
    public static final int[] offsetsX = new int[]{-1, -1, 1, 1, 0};
    public static final int[] offsetsY = new int[]{-1, 1, 1, -1, 0};

    public ScreenShakeFilter() {
        this.directionXLocation = -1;
        this.directionYLocation = -1;
    }

    private final native int createNativeProgram();

    @Override
    public final int createProgram() {
        return this.createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int program) {
        super.initUniformLocations(program);
        this.directionXLocation = GLES20.glGetUniformLocation(program, "directionX");
        this.directionYLocation = GLES20.glGetUniformLocation(program, "directionY");
    }

    @Override
    public final void onStart() {
        // Clearing the locations back to -1 means the uniform calls in onRender2 have no effect
        // until initUniformLocations runs again.
        this.directionXLocation = -1;
        this.directionYLocation = -1;
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext ctx) {
        // Seconds elapsed since the effect started
        float interval = (ctx.effectTime - ctx.effectStartTime) / 1000.0F / 1000.0F;
        float frequencyMultiplier = 20.0F;
        // At 20 steps per second with a cycle of 10, one full cycle lasts 0.5 s and visits indices
        // 0,1,2,3,4,4,3,2,1,0; for example, at 0.3 s the step is 6, which becomes index 3 and
        // gives the offset (0.01, -0.01).
        int shakeIndex = (int) (float) Math.floor(interval * frequencyMultiplier) % 10;
        // Steps 5..9 walk back through the offsets in reverse order
        if (shakeIndex >= 5) {
            shakeIndex = 9 - shakeIndex;
        }

        float offsetDistance = 0.01F;
        float offsetX = offsetDistance * (float) offsetsX[shakeIndex];
        float offsetY = offsetDistance * (float) offsetsY[shakeIndex];
        GLES20.glUniform1f(this.directionXLocation, offsetX);
        GLES20.glUniform1f(this.directionYLocation, offsetY);
    }
}
