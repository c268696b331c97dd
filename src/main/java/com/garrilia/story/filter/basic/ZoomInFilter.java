/*
 * Zoom filter whose mode comes from the effect name given to the constructor. Mode 1 pulses the
 * zoom with a 300 ms triangle wave, mode 3 passes elapsed minutes with a fixed strength of 1.2,
 * and mode 2 sets a strength of 0.5 without a timer. The "zoomin" uniform location is looked up in
 * initUniformLocations and reset to -1 by onStart.
 */
package com.garrilia.story.filter.basic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;
import renvolix.StringUtils3;

/**
 * 变焦
 *
 */
public final class ZoomInFilter extends GlFilter {

    public final int mode;
    public int zoomLocation;

    public ZoomInFilter(String str) {
        super();
        this.zoomLocation = -1;
        // The first match wins: a name containing "EnlargeSlightly" gives 1, "SlightlyZoomIn"
        // gives 3, anything else gives 2.
        this.mode = StringUtils3.contains(str, "EnlargeSlightly") ? 1 : StringUtils3.contains(str, "SlightlyZoomIn") ? 3 : 2;
    }

    private final native int createNativeProgram();

    @Override
    public final void onStart() {
        // Location -1 makes the glUniform1f calls no-ops until initUniformLocations looks it up
        // again.
        this.zoomLocation = -1;
    }

    @Override
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        float f;
        if (this.mode == 1) {
            //时间 /1000, 为 毫秒，取 300 毫秒内的位置
            f = ((float) ((renderContext.effectTime - renderContext.effectStartTime) / 1000 % 300)) * 1.0f;
            f = f / 300;
            //三角波，取值 0-1（浮点类型）， 循环放大缩小
            f = 1.0f - Math.abs(f * 2.0f - 1);
            GLES20.glUniform1f(this.timerLoc, f);
            GLES20.glUniform1f(this.zoomLocation, 0.05f);
        } else {
            if (mode != 3) {
                GLES20.glUniform1f(this.zoomLocation, 0.5f);
            } else {
                // 经过的时间，以分钟计
                f = ((float) ((renderContext.effectTime - renderContext.effectStartTime) / 1000)) * 1.0f;
                f = f / 60000.0f;
                GLES20.glUniform1f(this.timerLoc, f);
                GLES20.glUniform1f(this.zoomLocation, 1.2f);
            }
        }
    }

    @Override
    public final void onStop() {

    }

    @Override
    public final int createProgram() {
        return createNativeProgram();
    }

    @Override
    public final void initUniformLocations(int i) {
        super.initUniformLocations(i);
        this.zoomLocation = GLES20.glGetUniformLocation(i, "zoomin");
    }
}
