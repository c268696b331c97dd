package renvolix;

import android.opengl.GLES20;

/**
 * WipeTransitionRenderer's last pass: lays the wiped frame (goingSampler) over the other clip
 * (inComingsampler) by the wiped frame's alpha, into the output frame.
 */
public final class FadeState implements Pipeline {
    public final AlphaType type;
    public TransitionShaderProgram program;

    public FadeState(AlphaType type) {
        this.type = type;
    }

    public int createProgram() {
        TransitionShaderProgram fade = new TransitionShaderProgram();
        fade.program = fade.link("\n    attribute highp vec2 posAttr;\n    attribute highp vec2 inCommingTexCoordAttr;\n    varying highp vec2 inCommingTexCoord;\n    attribute highp vec2 outGoingTexCoordAttr;\n    varying highp vec2 outGoingTexCoord;\n    void main()\n    {\n        inCommingTexCoord = inCommingTexCoordAttr;\n        outGoingTexCoord = outGoingTexCoordAttr;\n        gl_Position = vec4(posAttr, 0, 1);\n    }\n    ",
                "\nprecision mediump float;\nuniform sampler2D inComingsampler;\nuniform sampler2D goingSampler;\nvarying highp vec2 inCommingTexCoord;\nvarying highp vec2 outGoingTexCoord;\nvoid main()\n{\n    vec4 under = texture2D(inComingsampler, inCommingTexCoord);\n    vec4 over = texture2D(goingSampler, outGoingTexCoord);\n    gl_FragColor = vec4(mix(under.rgb, over.rgb, over.a), 1.0);\n}\n");
        this.program = fade;
        return fade.program;
    }

    @Override
    public final void applyUniforms() {
        if (program.program != 0) {
            GLES20.glUseProgram(program.program);
        }
    }
}
