package com.garrilia.story.transition;

import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoTransition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.android.StringDecoder;

public class ShaderTransition extends BaseTransition {
    private static boolean debugEnabled;
    private final String transitionName;
    private ProgramHandles program;
    private static final String TAG = StringDecoder.decode("");
    private static final String shaderSource = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);

    protected ShaderTransition(String transitionName) {
        Intrinsics.checkNotNullParameter(transitionName, StringDecoder.decode(""));
        this.transitionName = transitionName;
        this.program = new ProgramHandles();
    }

    public static final boolean getDebugEnabled() {
        return debugEnabled;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean isDebugEnabled() {
            return getDebugEnabled();
        }
    }

    @Override
    public void release() {
        ProgramHandles programHandles = this.program;
        if (programHandles.getProgramId() != 0) {
            GLES20.glDeleteProgram(programHandles.getProgramId());
        }
        programHandles.reset();
    }

    // Hook for subclasses, called once the program has been linked.
    public void onProgramCreated(int programId) {
    }

    @Override
    public void renderTransition(NvsCustomVideoTransition.RenderContext renderContext) {
        Intrinsics.checkNotNullParameter(renderContext, StringDecoder.decode(""));
        BaseTransition.bindTextures$default(this, renderContext.comingInVideoFrame.texId, renderContext.outGoingVideoFrame.texId, renderContext.outputVideoFrame.texId, renderContext, this.program, false, 32, null);
        onBeforeRender(renderContext);
        if (debugEnabled) {
            String tag = TAG;
            String prefix = StringDecoder.decode("");
            Float progress = Float.valueOf(renderContext.progress);
            Log.d(tag, Intrinsics.stringPlus(prefix, progress));
        }
        drawQuad(renderContext, this.program);
    }

    public void onBeforeRender(NvsCustomVideoTransition.RenderContext renderContext) {
        Intrinsics.checkNotNullParameter(renderContext, StringDecoder.decode(""));
    }

    @Override
    public boolean ensureProgram() {
        if (this.program.getProgramId() != 0) {
            return true;
        }
        this.program.setProgramId(GlUtil.linkProgram(shaderSource, this.transitionName));
        int programId = this.program.getProgramId();
        if (programId == 0) {
            return false;
        }
        this.program.queryLocations();
        onProgramCreated(this.program.getProgramId());
        return true;
    }
}
