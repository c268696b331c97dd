package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The transition that TransitionManager creates in two styles: the shared shader pass over its (hidden)
 * shader, which takes the style's ordinal and the transition's value (0 by default, as its callers pass).
 */
public final class StyledTransitionRenderer extends ShaderTransition {
    public static final class Options {
        public enum Style {
            FIRST,
            SECOND
        }
    }

    private final Options.Style style;
    private final double value;

    public StyledTransitionRenderer(Options.Style style, double value) {
        super(StringDecoder.decode(""));
        this.style = style;
        this.value = value;
    }

    public StyledTransitionRenderer(Options.Style style, double value, int mask, DefaultConstructorMarker marker) {
        this(style, (mask & 2) != 0 ? 0.0D : value);
    }

    @Override
    public void onProgramCreated(int programId) {
        GLES20.glUniform1i(GLES20.glGetUniformLocation(programId, StringDecoder.decode("")), style.ordinal());
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programId, StringDecoder.decode("")), (float) value);
    }
}
