/*
 * Compiles a GLES 2 motion-blur transition shader and uploads its uniforms from the public fields.
 * createProgram links the shader, caches four uniform locations in a BlurShaderProgram and stores
 * it in program. applyUniforms then binds that program and sends the field values, so a program
 * must be assigned before applyUniforms runs. Both constructors that take arguments set state to
 * 1, while the no-argument one leaves the fields at zero and state at 0.
 */
package renvolix;

import android.opengl.GLES20;

/**
 * state selects how applyUniforms reads program: 0 expects a BlurShaderProgram with its sample
 * count, 1 the BlurShaderProgram built by createProgram.
 */
public final class MotionBlurFilter implements Pipeline {
    public float progress;
    public float angle;
    public float blurRadius;
    public int numSamples;

    public TransitionShaderProgram program;

    public MotionBlurFilter() {
        state = 0;
    }
    public MotionBlurFilter(float progress, float angle, float blurRadius, int numSamples) {
        state = 1;
        this.progress = progress;
        this.angle = angle;
        this.blurRadius = blurRadius;
        this.numSamples = numSamples;
    }

    /**
     * Bit 2 selects angle 20 instead of 10, and bit 4 selects blur radius 0 instead of 10;
     * progress is 0 and samples 5. Example: flags 6 gives angle 20 and blur radius 0.
     */
    public MotionBlurFilter(int flags) {
            this(0f,
                    (flags & 2) != 0 ? 20 : 10,
                    (flags & 4) != 0 ? 0f : 10f, 5);
            state = 1;

    }
    public int state;

    public int createProgram() {
        BlurShaderProgram bounds = new BlurShaderProgram();
        bounds.angleLocation = -1;
        bounds.blurRadiusLocation = -1;
        bounds.movementLocation = -1;
        bounds.numSamplesLocation = -1;
        // The fragment shader adds the centre sample to pairs taken at plus and minus k steps of
        // blurRadius/numSamples along the angle, each weighted (i+1)/(n(n+2)+1). The weights total
        // 1: for n = 5 the centre gets 6/36, the nearest pair 5/36 each and the farthest pair 1/36
        // each.
        bounds.program = bounds.link("\n    attribute highp vec2 posAttr;\n    attribute highp vec2 inCommingTexCoordAttr;\n    varying highp vec2 inCommingTexCoord;\n    attribute highp vec2 outGoingTexCoordAttr;\n    varying highp vec2 outGoingTexCoord;\n    void main()\n    {\n        inCommingTexCoord = inCommingTexCoordAttr;\n        outGoingTexCoord = outGoingTexCoordAttr;\n        gl_Position = vec4(posAttr, 0, 1);\n    }\n   ", "\n    precision mediump float;\n    uniform sampler2D inComingsampler;\n    uniform sampler2D goingSampler;\n    varying highp vec2 inCommingTexCoord;\n    varying highp vec2 outGoingTexCoord;\n    uniform int inputWidth;\n    uniform int inputHeight;\n      \n    #define uv0 inCommingTexCoord\n    #define inputImageTexture goingSampler\n    #define inputImageTexture2 inComingsampler\n    #define textureWidth float(inputWidth)\n    #define textureHeight float(inputHeight)\n    #define textureCoordinate uv0\n    \n    uniform lowp float progress;\n    \n    uniform lowp float angle;\n    uniform lowp float blurRadius;\n    uniform lowp float movement;\n    uniform lowp float numSamplesInput;\n    \n    #define PI 3.1415926\n    \n    float motionBlurCalculateInfluence(int index, float numSegments)\n    {\n        return float(index + 1) / (numSegments * (numSegments + 2.0) + 1.0);\n    }\n    \n    void main()\n    {\n        vec2 inSize = vec2(textureWidth, textureHeight);\n        vec2 gid = vec2(textureWidth * uv0.x, textureHeight * uv0.y);\n    \n        float cosAngle = cos(angle);\n        float sinAngle = -sin(angle);\n        float velocityX = blurRadius * cosAngle;\n        float velocityY = blurRadius * sinAngle;\n        vec2 velocity = vec2(velocityX, velocityY);\n    \n        float moveX = movement * cosAngle;\n        float moveY = movement * sinAngle;\n        vec2 move = vec2(moveX, moveY);\n    \n        vec2 sourceCoord = vec2(gid) + move;\n        vec4 outColor = vec4(0, 0, 0, 1);\n        float influence = motionBlurCalculateInfluence(int(numSamplesInput), numSamplesInput);\n        outColor += texture2D(inputImageTexture,  sourceCoord / inSize) * influence;\n    \n        vec2 offsetSegment = velocity / vec2(numSamplesInput);\n        vec2 offset = offsetSegment;\n    \n        for (int i = int(numSamplesInput) - 1; i >= 0; i--) {\n            float weight = motionBlurCalculateInfluence(i, numSamplesInput);\n    \n            vec2 sampleCoord1 = (vec2(sourceCoord) + offset) / inSize;\n            vec2 sampleCoord2 = (vec2(sourceCoord) - offset) / inSize;\n    \n            outColor += texture2D(inputImageTexture,  sampleCoord1) * weight;\n            outColor += texture2D(inputImageTexture,  sampleCoord2) * weight;\n    \n            offset += offsetSegment;\n        }\n        outColor.a = 1.0;\n        gl_FragColor = outColor;\n      }\n        ");
        // glGetUniformLocation returns -1 for a uniform the linked shader lacks or has optimized
        // out, and glUniform calls given -1 are ignored.
        bounds.angleLocation = GLES20.glGetUniformLocation(bounds.program, "angle");
        bounds.blurRadiusLocation = GLES20.glGetUniformLocation(bounds.program, "blurRadius");
        bounds.movementLocation = GLES20.glGetUniformLocation(bounds.program, "movement");
        bounds.numSamplesLocation = GLES20.glGetUniformLocation(bounds.program, "numSamplesInput");
        // Stored so applyUniforms can find the cached locations; the raw handle is also returned
        // to the caller.
        this.program = bounds;
        return bounds.program;

    }


    @Override
    public final void applyUniforms() {
        switch (state) {
            case 0: {
                BlurShaderProgram blurShaderProgram = (BlurShaderProgram)  program;
                // getClass throws NullPointerException when no program has been assigned.
                blurShaderProgram.getClass();
                // GL reserves 0 as no program, so a zero handle skips binding and every upload.
                if (blurShaderProgram.program != 0) {
                    GLES20.glUseProgram(blurShaderProgram.program);

                    GLES20.glUniform1f(blurShaderProgram.progressLocation, progress);
                    GLES20.glUniform1f(blurShaderProgram.angleLocation, angle);
                    GLES20.glUniform1f(blurShaderProgram.blurRadiusLocation, blurRadius);
                    // The sample count uniform gets a fixed 20 as a float, while numSamples goes
                    // out separately as an int.
                    GLES20.glUniform1f(blurShaderProgram.sampleCountLocation, 20);
                    GLES20.glUniform1i(blurShaderProgram.numSamplesLocation, numSamples);
                }
            }break;
            default:
                BlurShaderProgram bounds = (BlurShaderProgram) this.program;
                bounds.getClass();
                if (bounds.program != 0) {
                    GLES20.glUseProgram(bounds.program);

                    // Fields map one slot over: progress feeds the shader's angle, angle feeds
                    // blurRadius, and blurRadius feeds movement. With the flags constructor and
                    // flags 6 this sends angle 0, blur radius 20 and movement 0.
                    GLES20.glUniform1f(bounds.angleLocation, progress);
                    GLES20.glUniform1f(bounds.blurRadiusLocation, angle);
                    GLES20.glUniform1f(bounds.movementLocation, blurRadius);
                    // numSamples is sent as a float because the shader declares numSamplesInput as
                    // float and converts it with int() for its loop.
                    GLES20.glUniform1f(bounds.numSamplesLocation, numSamples);
                }
                break;
        }
    }
}
