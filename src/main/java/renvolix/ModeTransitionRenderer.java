package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The transition that TransitionManager creates in two modes: the shared shader pass over its (hidden)
 * shader, which takes the mode's ordinal, with the progress eased by its curve (Linear by default, as in
 * FramebufferTransition).
 */
public final class ModeTransitionRenderer extends ShaderTransition {
    public static final class Options {
        public enum Mode {
            FIRST,
            SECOND
        }
    }

    private final Options.Mode mode;
    private final Easing progressCurve;

    public ModeTransitionRenderer(Options.Mode mode, Easing progressCurve) {
        super(StringDecoder.decode(""));
        this.mode = mode;
        this.progressCurve = progressCurve;
    }

    public ModeTransitionRenderer(Options.Mode mode, Easing progressCurve, int mask, DefaultConstructorMarker marker) {
        this(mode, (mask & 2) != 0 ? Easing.Linear : progressCurve);
    }

    @Override
    public void onProgramCreated(int programId) {
        GLES20.glUniform1i(GLES20.glGetUniformLocation(programId, StringDecoder.decode("")), mode.ordinal());
    }

    @Override
    public void renderTransition(NvsCustomVideoTransition.RenderContext renderContext) {
        float progress = renderContext.progress;
        renderContext.progress = progressCurve.interpolate(progress);
        super.renderTransition(renderContext);
        renderContext.progress = progress;
    }
}
