/*
 * Shader filter with a natively created program that drives three swing uniforms: a period, a
 * maximum angle and a two-component center. After the base class's lookups it finds them by name
 * and sends the same constants on every render.
 */
package com.garrilia.story.filter.dynamic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class ShakeTwinkle2Filter extends GlFilter {
    private final native int createNativeProgram();
        public int swingPeriodHandle = -1;
        public int swingMaxAngleHandle = -1;
        public int swingCenterHandle = -1;
        @Override
        public final void onStart() {
            // Resetting to -1 means that until initUniformLocations runs, the glUniform calls in
            // onRender2 have no effect.
            this.swingPeriodHandle = -1;
            this.swingMaxAngleHandle = -1;
            this.swingCenterHandle = -1;
        }


        @Override
        public final void initUniformLocations(int programId) {
            super.initUniformLocations(programId);
            this.swingPeriodHandle = GLES20.glGetUniformLocation(programId, "swing_period");
            this.swingMaxAngleHandle = GLES20.glGetUniformLocation(programId, "swing_max_angle");
            this.swingCenterHandle = GLES20.glGetUniformLocation(programId, "swing_center");
        }


        @Override
        public final void onRender2(NvsCustomVideoFx.RenderContext context) {
            // The period 1.0 and maximum angle 12.0 are passed as plain floats; their units are
            // whatever the shader takes them to be.
            GLES20.glUniform1f(this.swingPeriodHandle, 1.0f);
            GLES20.glUniform1f(this.swingMaxAngleHandle, 12.0f);
            // The center (0.5, 0.75) is uploaded as one vec2 from a new array on each frame.
            float[] swingCenter = new float[]{0.5f, 0.75f};
            GLES20.glUniform2fv(this.swingCenterHandle, 1, swingCenter, 0);
            

        }


        @Override
        public final void onStop() {
        }


        @Override
        public final int createProgram() {
            return createNativeProgram();
        }

}
