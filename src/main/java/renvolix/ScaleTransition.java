package renvolix;

import android.opengl.GLES20;

public final class ScaleTransition implements FloatRange, Pipeline {
    public float progress;
    public Object instance;

    public ScaleTransition(Keyframe keyframe, float f) {
        this.instance = keyframe;
        this.progress = f;
    }

    public int createShaderProgram() {
        RetryState retryState = new RetryState();
        retryState.position = -1;
        retryState.position = GLES20.glGetUniformLocation(retryState.program = retryState.link("\n    attribute highp vec2 posAttr;\n    attribute highp vec2 inCommingTexCoordAttr;\n    varying highp vec2 inCommingTexCoord;\n    attribute highp vec2 outGoingTexCoordAttr;\n    varying highp vec2 outGoingTexCoord;\n    void main()\n    {\n       inCommingTexCoord = inCommingTexCoordAttr;\n       outGoingTexCoord = outGoingTexCoordAttr;\n       gl_Position = vec4(posAttr, 0, 1);\n    }\n        ", "\nprecision mediump float;\nuniform sampler2D inComingsampler;\nuniform sampler2D goingSampler;\nvarying highp vec2 inCommingTexCoord;\nvarying highp vec2 outGoingTexCoord;\nuniform int inputWidth;\nuniform int inputHeight;\n        \n#define uv0 inCommingTexCoord\n#define inputImageTexture goingSampler\n#define inputImageTexture2 inComingsampler\n#define textureWidth float(inputWidth)\n#define textureHeight float(inputHeight)\n\n#define textureCoordinate uv0\n\nuniform lowp float progress;\nuniform float scale;\n\nstruct Matrix2D {\n    float a; float b; float c; float d; float x; float y;\n};\n\nMatrix2D scaleAroundCenter(float scaleX, float scaleY, vec2 center) {\n    float a = scaleX;\n    float b = 0.0;\n    float c = 0.0;\n    float d = scaleY;\n    float x = center.x - center.x * scaleX;\n    float y = center.y - center.y * scaleY;\n    Matrix2D m2d;\n    m2d.a = a;\n    m2d.b = b;\n    m2d.c = c;\n    m2d.d = d;\n    m2d.x = x;\n    m2d.y = y;\n    return m2d;\n}\n\nvec2 matrix2D_multiply(vec2 p, Matrix2D m) {\n    float x = m.a * p.x + m.c * p.y + m.x;\n    float y = m.b * p.x + m.d * p.y + m.y;\n    return vec2(x, y);\n}\n\nvoid main()\n{\n    vec2 center = vec2(0.5);\n    float dist = distance(uv0, center);\n    float percent = 1.0 + ((0.5 - dist) / 0.5) * scale;\n    Matrix2D scaleM = scaleAroundCenter(percent, percent, center);\n    vec2 coordToUse = matrix2D_multiply(uv0, scaleM);\n    vec4 outColor = texture2D(inputImageTexture, coordToUse);\n    gl_FragColor = outColor;\n}\n        "), "scale");
        this.instance = retryState;
        return retryState.program;
    }

    @Override
    public boolean containsValue(float f) {
        if (this.progress == f) {
            return true;
        }
        this.progress = f;
        return false;
    }

    @Override
    public ProgressRange getRange() {
        return (ProgressRange) this.instance;
    }

    @Override
    public boolean containsExclusive(float f) {
        return !((ProgressRange) this.instance).isActive();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void bindProgram() {
        RetryState retryState = (RetryState) this.instance;
        int programId = retryState.program;
        if (programId == 0) {
            return;
        }
        GLES20.glUseProgram(programId);
        GLES20.glUniform1f(retryState.position, this.progress);
    }

    @Override
    public float getStart() {
        return ((ProgressRange) this.instance).getStartProgress();
    }

    @Override
    public float getEnd() {
        return ((ProgressRange) this.instance).getEndProgress();
    }

    public ScaleTransition() {
        this.progress = 0.5f;
    }

    public ScaleTransition(int i) {
    }
}
