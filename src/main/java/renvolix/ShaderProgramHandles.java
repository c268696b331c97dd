package renvolix;

import com.garrilia.story.filter.data.FilterShaderProgram;

/**
 * A filter program's locations plus the uniforms of the mermaid passes: alpha, move, the red shifts
 * and the blur texel offsets.
 */
public final class ShaderProgramHandles extends FilterShaderProgram {
    public int alphaHandler = -1;
    public int moveHandler = -1;
    public int shiftRHandler = -1;
    public int shiftLHandler = -1;
    public int texelWidthOffsetHandler = -1;
    public int texelHeightOffsetHandler = -1;
}
