/*
 * Maps an effect name to a blur mode once, then on each rendered frame turns the frame's position
 * within the effect's time span into a blur strength and uploads it to the shader's blurSize
 * uniform. initUniformLocations must run before onRender2 so the uniform location is valid, and
 * onStart resets that location to -1.
 */
package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

public abstract class BlurEffectBase extends GlFilter {
    public final int blurMode;
    public int blurSizeLocation = -1;

    public BlurEffectBase(String str) {
        // Names are matched exactly: "gl_blur_appear" gives 2, "gl_blur_gradient" 3, either
        // Gaussian name 4, "SlightlyBlur" 5, and anything else, null included, falls back to 1.
        this.blurMode = kotlin.jvm.internal.Intrinsics.areEqual(str, "gl_blur_appear") ? 2 : kotlin.jvm.internal.Intrinsics.areEqual(str, "gl_blur_gradient") ? 3 : (kotlin.jvm.internal.Intrinsics.areEqual(str, "GaussianBlur1") || kotlin.jvm.internal.Intrinsics.areEqual(str, "GaussianBlur2")) ? 4 : kotlin.jvm.internal.Intrinsics.areEqual(str, "SlightlyBlur") ? 5 : 1;
    }

    @Override // renvolix.GlFilter
    public final void onStart() {
        this.blurSizeLocation = -1;
    }

    @Override // renvolix.GlFilter
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        float abs;
        // Fraction of the effect elapsed, e.g. start 0, end 1000, time 250 gives 0.25.
        float progress = (((float) (renderContext.effectTime - renderContext.effectStartTime)) * 1.0f) / ((float) (renderContext.effectEndTime - renderContext.effectStartTime));
        int i = this.blurMode;
        // Mode 1 and any value not matched below both fade the blur out as 1 - progress.
        if (i != 1) {
            if (i == 2) {
                abs = progress * 1.0f;
            } else if (i == 3) {
                // A triangle that rises from 0 to 1 at the midpoint and back to 0, e.g. progress
                // 0.25 gives 1 - |0.5 - 1| = 0.5.
                abs = 1 - Math.abs((progress * 2) - 1);
            } else if (i == 4) {
                abs = 1.0f;
            } else if (i != 5) {
                abs = 1 - progress;
            } else {
                abs = 0.5f;
            }
        } else {
            abs = 1 - progress;
        }
        // While the location is still -1, OpenGL ignores this upload.
        GLES20.glUniform1f(this.blurSizeLocation, abs);
    }

    @Override // renvolix.GlFilter
    public final void onStop() {
    }

    @Override // renvolix.GlFilter
    public final void initUniformLocations(int i) {
        super.initUniformLocations(i);
        this.blurSizeLocation = GLES20.glGetUniformLocation(i, "blurSize");
    }
}
