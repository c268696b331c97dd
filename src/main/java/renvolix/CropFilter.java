package renvolix;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.garrilia.story.transition.GlUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * VideoCropExporter's filter: the decoded video arrives in an external texture (its SurfaceTexture is
 * handed to sizeCallback, which starts the decoder on it), and each draw takes the latest frame and
 * draws the crop of it, texCoords being the four corners' texture coordinates, over the whole output.
 */
public final class CropFilter {
    private static final String VERTEX = "attribute vec2 aPosition;\nattribute vec2 aTexCoord;\nvarying vec2 vTexCoord;\n"
            + "void main() {\n    vTexCoord = aTexCoord;\n    gl_Position = vec4(aPosition, 0.0, 1.0);\n}\n";
    private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n"
            + "uniform samplerExternalOES uTexture;\nvarying vec2 vTexCoord;\n"
            + "void main() {\n    gl_FragColor = texture2D(uTexture, vTexCoord);\n}\n";
    private static final float[] POSITIONS = {1f, -1f, -1f, -1f, 1f, 1f, -1f, 1f};

    public final float[] texCoords;
    public ParamFunction sizeCallback;
    public SurfaceTexture surfaceTexture;
    private final int[] texture = new int[1];
    private int program;
    private int width;
    private int height;

    public CropFilter(float[] texCoords) {
        this.texCoords = texCoords;
    }

    /** On the GL thread once the surface is fresh: the program, the external texture and its SurfaceTexture. */
    public void create() {
        program = GlUtil.linkProgram(VERTEX, FRAGMENT);
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        surfaceTexture = new SurfaceTexture(texture[0]);
        ParamFunction callback = sizeCallback;
        if (callback != null) {
            callback.invoke(surfaceTexture);
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void draw() {
        SurfaceTexture frames = surfaceTexture;
        if (frames == null || program == 0) {
            return;
        }
        frames.updateTexImage();
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, buffer(POSITIONS));
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, buffer(texCoords));
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    public void release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        GLES20.glDeleteTextures(1, texture, 0);
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    private static FloatBuffer buffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
