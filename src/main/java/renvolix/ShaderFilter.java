package renvolix;

import com.garrilia.story.android.StringCodec;

import android.opengl.GLES20;

public final class ShaderFilter extends TextureFilter {
    public final int mode;
    public float brightness, contrast, saturation;
    public int brightnessLocation, contrastLocation, saturationLocation;

    @Override
    public void onSizeChanged() {
        switch (mode) {
            case 2:
                // In sharpen mode the brightness/contrast fields hold the texel width/height.
                super.onSizeChanged();
                int width = getWidth(), height = getHeight();
                brightness = 1f / (float) width;
                contrast = 1f / (float) height;
                break;
            default:
                super.onSizeChanged();
        }
    }

    @Override
    public final String getFragmentShader() {
        switch (mode) {
            case 1:
                return StringCodec.decode(27, "");
            case 0:
                return StringCodec.decode(21, "");
            default:
                return "precision mediump float;\n" +
                        "uniform sampler2D u_Texture0;\n" +
                        "varying vec2 v_TexCoord;\n" +
                        "uniform float u_TexelWidth;\n" +
                        "uniform float u_TexelHeight;\n" +
                        "uniform float u_SharpenAmount;\n" +
                        "void main(){\n" +
                        "   vec2 singleStepOffset = vec2(u_TexelWidth, u_TexelHeight);\n" +
                        "   vec4 sum = vec4(0,0,0,0);\n" +
                        "   vec2 up = vec2(0.0, u_TexelHeight);\n" +
                        "   vec2 left = vec2(u_TexelWidth, 0.0);\n" +
                        "   sum += texture2D(u_Texture0, v_TexCoord) * (1.0 + 4.0 * u_SharpenAmount);\n" +
                        "   sum += texture2D(u_Texture0, v_TexCoord + up) * -u_SharpenAmount;\n" +
                        "   sum += texture2D(u_Texture0, v_TexCoord - up) * -u_SharpenAmount;\n" +
                        "   sum += texture2D(u_Texture0, v_TexCoord + left) * -u_SharpenAmount;\n" +
                        "   sum += texture2D(u_Texture0, v_TexCoord - left) * -u_SharpenAmount;\n" +
                        "   gl_FragColor = sum;\n" +
                        "}\n";
        }
    }

    @Override
    public final void fetchLocations() {
        switch (mode) {
            case 1:
                super.fetchLocations();
                contrastLocation = GLES20.glGetUniformLocation(program, "u_Saturation");
                saturationLocation = GLES20.glGetUniformLocation(program, "u_Contrast");
                brightnessLocation = GLES20.glGetUniformLocation(program, "u_Brightness");
                break;
            case 0:
                super.fetchLocations();
                saturationLocation = GLES20.glGetUniformLocation(program, "u_Saturation");
                contrastLocation = GLES20.glGetUniformLocation(program, "u_Contrast");
                brightnessLocation = GLES20.glGetUniformLocation(program, "u_Brightness");
                break;
            default:
                super.fetchLocations();
                contrastLocation = GLES20.glGetUniformLocation(program, "u_TexelWidth");
                saturationLocation = GLES20.glGetUniformLocation(program, "u_TexelHeight");
                brightnessLocation = GLES20.glGetUniformLocation(program, "u_SharpenAmount");
        }
    }

    @Override
    public final void bindAttributes() {
        switch (mode) {
            case 1:
                super.bindAttributes();
                GLES20.glUniform1f(contrastLocation, saturation);
                GLES20.glUniform1f(saturationLocation, contrast);
                GLES20.glUniform1f(brightnessLocation, brightness);
                break;
            case 0:
                super.bindAttributes();
                GLES20.glUniform1f(saturationLocation, saturation);
                GLES20.glUniform1f(contrastLocation, contrast);
                GLES20.glUniform1f(brightnessLocation, brightness);
                break;
            default:
                super.bindAttributes();
                GLES20.glUniform1f(contrastLocation, brightness);
                GLES20.glUniform1f(saturationLocation, contrast);
                GLES20.glUniform1f(brightnessLocation, saturation);
        }
    }

    public void setAdjustment(float progress, String type) {
        if (type.equals("brightness"))
            brightness = 0.06f * progress - 0.3f;
        if (type.equals("saturation"))
            saturation = 0.1f * progress;
        if (type.equals("contrast"))
            contrast = progress * 0.15f + 0.5f;
    }

    public ShaderFilter(int mode) {
        this.mode = mode;
        contrast = 1f;
        brightness = 0f;
        saturation = 1f;
    }

    public ShaderFilter() {
        mode = 2;
    }
}
