package com.meicam.customvideotransition;

import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.transition.ShaderTransition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import renvolix.WrapMode;

public final class BlurRollTransition extends ShaderTransition {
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
        setLeftTexWrapMode(WrapMode.MIRRORED_REPEAT);
        setRightTexWrapMode(WrapMode.MIRRORED_REPEAT);
        if (ShaderTransition.Companion.isDebugEnabled()) {
            Log.e(com.garrilia.story.c.b_2.a(""),
                    com.garrilia.story.c.b_2.a(""));
        }
    }

    @Override
    public void onProgramCreated(int program) {
        super.onProgramCreated(program);
        this.textureSizeHandler = GLES20.glGetUniformLocation(program, com.garrilia.story.c.b_2.a(""));
    }

    @Override
    public void onBeforeRender(NvsCustomVideoTransition.RenderContext renderContext) {
        Intrinsics.checkNotNullParameter(renderContext, com.garrilia.story.c.b_2.a(""));
        super.onBeforeRender(renderContext);
        // The shader uses the outgoing frame's size to scale its blur sampling.
        GLES20.glUniform2f(this.textureSizeHandler, renderContext.outGoingVideoFrame.width, renderContext.outGoingVideoFrame.height);
    }
}
