/*
 * Runs a natively built scanning-light shader that uses a second texture. initUniformLocations
 * resolves three extra uniforms and loads the light-bar image found under resourceDirPath. Each
 * frame binds that texture to unit 16 and derives an intensity and a background index from elapsed
 * time on an 8000-unit cycle. onStart resets every location and the texture id to -1, so
 * initUniformLocations has to run after it for the uploads to reach the shader.
 */
package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;

import renvolix.GlFilter;

import java.util.List;

public final class ScanningLightFilter extends GlFilter {
    public final String resourceDirPath;
    public int inputTexture2Location = -1;
    public int lightBarRatioLocation = -1;
    public int backgroundIndexLocation = -1;
    public int lightBarTexture = -1;

    private final native int createNativeProgram();

    public ScanningLightFilter(String resourceDirPath) {
        this.resourceDirPath = resourceDirPath;
    }

    @Override // renvolix.GlFilter
    public final void onStart() {
        this.inputTexture2Location = -1;
        this.lightBarRatioLocation = -1;
        this.backgroundIndexLocation = -1;
        this.lightBarTexture = -1;
    }

    @Override // renvolix.GlFilter
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE16);
        GLES20.glBindTexture(3553, this.lightBarTexture);
        GLES20.glUniform1i(this.inputTexture2Location, 16);
        // Switching back to unit 0 keeps any later bind from replacing the light bar on unit 16.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        long startTime = renderContext.effectStartTime;
        // Elapsed difference over 1000, wrapped into [0, 8000); a difference of 10,000,000 gives
        // 10000 % 8000 = 2000.
        float elapsed = ((renderContext.effectTime - startTime) / 1000.0f) % 8000.0f;
        long period = 8000;
        // Phase is the position in the cycle, from 0 up to 1; 2000 gives 0.25.
        float phase = (1.0f * elapsed) / ((float) period);
        // |sin(2π·phase)| is 1 at phases 0.25 and 0.75 and 0 at 0 and 0.5, so the intensity pulses
        // twice per cycle.
        double abs = Math.abs(Math.sin(2 * phase * 3.141592653589793d));
        float intensity = (float) abs;
        // Each quarter of the period selects another background
        int backgroundIndex = phase <= 0.25f ? 0 : phase <= 0.5f ? 1 : phase <= 0.75f ? 2 : 3;
        // The inherited progress uniform carries the intensity, and the bar ratio stays fixed at
        // one sixth.
        GLES20.glUniform1f(this.progressLoc, intensity);
        GLES20.glUniform1f(this.lightBarRatioLocation, 0.16666667f);
        GLES20.glUniform1i(this.backgroundIndexLocation, backgroundIndex);
    }

    @Override // renvolix.GlFilter
    public final void onStop() {
    }

    @Override // renvolix.GlFilter
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override // renvolix.GlFilter
    public final void initUniformLocations(int program) {
        super.initUniformLocations(program);
        this.inputTexture2Location = GLES20.glGetUniformLocation(program, "inputTexture2");
        this.lightBarRatioLocation = GLES20.glGetUniformLocation(program, "lightBarRatio");
        this.backgroundIndexLocation = GLES20.glGetUniformLocation(program, "backgroundIndex");
        // Loading the texture needs a non-empty listing of the directory; otherwise
        // lightBarTexture stays -1.
        List<String> takeResChildPaths = ZennovikFileUtilKt.takeResChildPaths(this.resourceDirPath);
        if (takeResChildPaths == null) {
            return;
        }
        if (takeResChildPaths.isEmpty()) {
            return;
        }
        // The light-bar image is picked from the listing by its name, and the returned texture id
        // is kept for binding on every frame.
        String findRightImgPath = ZennovikFileUtilKt.findRightImgPath(takeResChildPaths, "filter_scanning_light_bar");
        OpenGLTools instance = OpenGLTools.INSTANCE;
        this.lightBarTexture = instance.loadBitmapTextureByPath(findRightImgPath, -1);
    }
}
