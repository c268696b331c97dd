package com.meicam.customvideotransition;

import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.u.a_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import e.g.b.k_2;

public final class BlurRollTransition extends a_2 {
    private static final String FRAGMENT_SHADER = com.garrilia.story.c.b_2.a("");
    public static final Companion Companion = new Companion(null);

    private int textureSizeHandler = -1;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BlurRollTransition() {
        super(com.garrilia.story.c.b_2.a(""));
    }

    @Override
    public void onInit() {
        super.onInit();
        setM_fadein_texture_warp_type(a_2.b_2.c);
        setM_fadeout_texture_warp_type(a_2.b_2.c);
        if (a_2.Companion.a()) {
            Log.e(com.garrilia.story.c.b_2.a(""),
                    com.garrilia.story.c.b_2.a(""));
        }
    }

    @Override
    public void onPrepareShaderProgram(int program) {
        super.onPrepareShaderProgram(program);
        this.textureSizeHandler = GLES20.glGetUniformLocation(getM_shaderProgram(), com.garrilia.story.c.b_2.a(""));
    }

    @Override
    public void onRenderActiveTexture(NvsCustomVideoTransition.RenderContext renderContext) {
        k_2.c(renderContext, com.garrilia.story.c.b_2.a(""));
        super.onRenderActiveTexture(renderContext);
        // The shader uses the outgoing frame's size to scale its blur sampling.
        GLES20.glUniform2f(this.textureSizeHandler, renderContext.outGoingVideoFrame.width, renderContext.outGoingVideoFrame.height);
    }
}
