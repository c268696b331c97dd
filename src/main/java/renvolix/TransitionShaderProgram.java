package renvolix;

import com.garrilia.story.transition.GlUtil;

import static android.opengl.GLES20.*;

/**
 * Shader program to render incoming and outgoing textures as a transition effect.
 */
public class TransitionShaderProgram {
    public int program;
    // Vertex coordinates.
    public int positionLocation = -1;
    // Texture coordinates for the texture of the incoming fragment.
    public int incomingTexCoordLocation = -1;
    // Texture coordinates for the texture of the outgoing fragment.
    public int outgoingTexCoordLocation = -1;
    // The progress of the transition.
    public int progressLocation = -1;
    // The width of the frames.
    public int inputWidthLocation = -1;
    // The height of the frames.
    public int inputHeightLocation = -1;

    public final int link(String vertexShaderSource, String fragmentShaderSource) {
        program = GlUtil.linkProgram(vertexShaderSource, fragmentShaderSource);
        fetchLocations();
        return program;
    }

    public final void fetchLocations() {
        // Find the locations of the attributes.
        if (program != 0) {
            positionLocation = glGetAttribLocation(program, "posAttr");
            incomingTexCoordLocation = glGetAttribLocation(program, "inCommingTexCoordAttr");
            outgoingTexCoordLocation = glGetAttribLocation(program, "outGoingTexCoordAttr");

            progressLocation = glGetUniformLocation(program, "progress");
            inputWidthLocation = glGetUniformLocation(program, "inputWidth");
            inputHeightLocation = glGetUniformLocation(program, "inputHeight");

            int inComingSamplerLocation = glGetUniformLocation(program, "inComingsampler");
            int goingSamplerLocation = glGetUniformLocation(program, "goingSampler");
            glUseProgram(program);

            glUniform1i(inComingSamplerLocation, 0);
            glUniform1i(goingSamplerLocation, 1);
        } else {
            Checks.illegalState("shaderProgramId must not 0");
        }
    }
}
