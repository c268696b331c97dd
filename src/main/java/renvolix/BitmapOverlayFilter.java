/*
 * Composites a time-based overlay onto each video frame with OpenGL ES 2.0 as a custom video
 * effect. initProgram builds the shader program lazily, from preload or the first render, and the
 * program is reused until onCleanup deletes it along with the overlay texture. Each onRender call
 * draws the overlay's active layers into a fresh bitmap and uploads it to texture unit 1. It binds
 * the input frame to unit 0 and draws a full-screen quad into the output texture. onInit must run
 * before onRender, since onRender fills the vertex buffer that onInit allocates.
 */
package renvolix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.common.AppConfig;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public final class BitmapOverlayFilter extends BaseVideoFxRenderer {
    private static final String VERT_SHADER = "\n            attribute highp vec2 posAttr;\n            attribute highp vec2 texCoordAttr;\n            varying highp vec2 texCoord;\n            void main()\n            {\n               texCoord = texCoordAttr;\n               gl_Position = vec4(posAttr, 0.0, 1.0);\n            }\n            ";
    /**
     * Blends with mix(bottom, top, top.a): an opaque overlay pixel replaces the video, a
     * transparent one leaves it, and alpha 0.5 gives an even mix. The overlay's y is flipped
     * because the bitmap's top row is uploaded at t = 0.
     */
    private static final String FRAG_SHADER = "\n            precision highp float;\n            uniform sampler2D sampler;\n            uniform sampler2D imageTexture;\n            uniform lowp float saturation;\n            varying highp vec2 texCoord;\n            \n            void main()\n            {\n               vec4 bottom = texture2D(sampler, texCoord);\n               vec4 top = texture2D(imageTexture, vec2(texCoord.x, 1.0 - texCoord.y));\n               gl_FragColor = mix(bottom, top, top.a);\n            }\n\t\t\t";
    public int positionLocation;
    public int saturationLocation;
    public int texCoordLocation;
    /**
     * Holds the overlay texture name; 0 means not yet created, which onRender uses to choose
     * between creating and reusing it.
     */
    public final int[] textureIds;
    public PaintFlagsDrawFilter drawFilter;
    public final LayerGroup overlay;
    public int program;
    /**
     * Scratch array for the four quad vertices, each stored as x, y, s, t and rewritten every
     * frame.
     */
    public final float[] vertexData;
    public FloatBuffer vertexBuffer;

    static {
        AppConfig config = AppConfig.INSTANCE;
    }

    public BitmapOverlayFilter(LayerGroup overlay) {
        this.overlay = overlay;
        this.textureIds = new int[1];
        this.positionLocation = -1;
        this.texCoordLocation = -1;
        this.saturationLocation = -1;
        this.vertexData = new float[16];
    }

    /**
     * Returns the shader name, or 0 when compilation fails (35713 is GL_COMPILE_STATUS); a failed
     * shader is deleted and its info log is logged.
     */
    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        checkGlError("glCreateShader type=" + type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, 35713, compiled, 0);
        if (compiled[0] == 0) {
            Log.e("Meicam", "Could not compile shader " + type + ":");
            Log.e("Meicam", " " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    /**
     * Reads one error code from the GL error queue per call; a nonzero code is logged and also
     * passed to ErrorReporter.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != 0) {
            Log.e("Meicam", op + ": glError " + error);
            ErrorReporter.report(BufferUtils.concatIntTail(error, op, ": glError "));
        }
    }

    /**
     * Returns true at once when a program exists. Otherwise it compiles the vertex (35633) and
     * fragment (35632) shaders, links them and stores the result, returning false if any step
     * yields 0. On success it caches the locations and binds the samplers to units 0 (video) and 1
     * (overlay).
     */
    public final boolean initProgram() {
        int programId;
        if (this.program != 0) {
            return true;
        }
        int vshader = compileShader(35633, VERT_SHADER);
        if (vshader != 0) {
            int fshader = compileShader(35632, FRAG_SHADER);
            if (fshader != 0) {
                programId = GLES20.glCreateProgram();
                if (programId == 0) {
                    Log.e("Meicam", "Could not create program");
                }
                GLES20.glAttachShader(programId, vshader);
                checkGlError("glAttachShader");
                GLES20.glAttachShader(programId, fshader);
                checkGlError("glAttachShader");
                GLES20.glLinkProgram(programId);
                int[] linkStatus = new int[1];
                GLES20.glGetProgramiv(programId, 35714, linkStatus, 0);
                // 35714 is GL_LINK_STATUS; any failure deletes the program, so program stays 0 and
                // the next call tries again.
                if (linkStatus[0] != 1) {
                    Log.e("Meicam", "Could not link program: ");
                    Log.e("Meicam", GLES20.glGetProgramInfoLog(programId));
                    GLES20.glDeleteProgram(programId);
                    programId = 0;
                }
                GLES20.glDeleteShader(vshader);
                GLES20.glDeleteShader(fshader);
            } else {
                programId = 0;
            }
        } else {
            programId = 0;
        }
        this.program = programId;
        if (programId == 0) {
            return false;
        }
        this.positionLocation = GLES20.glGetAttribLocation(programId, "posAttr");
        this.texCoordLocation = GLES20.glGetAttribLocation(this.program, "texCoordAttr");
        this.saturationLocation = GLES20.glGetUniformLocation(this.program, "saturation");
        int samplerLocation = GLES20.glGetUniformLocation(this.program, "sampler");
        int imageTextureLocation = GLES20.glGetUniformLocation(this.program, "imageTexture");
        // Flags 3 = ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG, applied to every draw on the overlay
        // canvas.
        this.drawFilter = new PaintFlagsDrawFilter(0, 3);
        GLES20.glUseProgram(this.program);
        GLES20.glUniform1i(samplerLocation, 0);
        GLES20.glUniform1i(imageTextureLocation, 1);
        return true;
    }

    @Override
    public final void onInit() {
        // Direct buffer of 16 floats at 4 bytes each, matching vertexData;
        // GLES20.glVertexAttribPointer requires a direct buffer.
        this.vertexBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(16 * 4));
    }

    @Override
    public final void onCleanup() {
        // Resets each name to 0 after deleting it, so a later initProgram or onRender creates a
        // new one instead of reusing a deleted name.
        if (this.program != 0) {
            GLES20.glDeleteProgram(this.program);
            this.program = 0;
        }
        if (this.textureIds[0] != 0) {
            GLES20.glDeleteTextures(1, this.textureIds, 0);
            this.textureIds[0] = 0;
        }
        this.vertexBuffer = null;
    }

    @Override
    public final void onPreloadResources() {
        initProgram();
    }

    @Override
    public final void onRender(NvsCustomVideoFx.RenderContext renderContext) {
        if (!initProgram()) {
            return;
        }

        // Bind and setup the output texture
        GLES20.glBindTexture(3553, renderContext.outputVideoFrame.texId);
        // Nearest filtering (9728) on the output texture, which is then attached as colour
        // attachment 0 of the bound framebuffer (36160, 36064) so the draw writes into it.
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, renderContext.outputVideoFrame.texId, 0);

        GLES20.glViewport(0, 0, renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GLES20.glClear(16384);
        GLES20.glUseProgram(this.program);
        GLES20.glUniform1f(this.saturationLocation, 0.0F);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, renderContext.inputVideoFrame.texId);

        // Create the StoryTextContainer-backed Bitmap
        Bitmap overlayBitmap = Bitmap.createBitmap((int) this.overlay.getWidth(), (int) this.overlay.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlayBitmap);
        if (this.drawFilter != null) {
            canvas.setDrawFilter(this.drawFilter);
        }

        long effectTime = renderContext.effectTime;
        canvas.save();
        // Divides the effect time by one million, so 2,500,000 gives 2.5 for the comparison with
        // each layer's range.
        float timeInSec = (float) effectTime * 1.0F / 1000000.0F;

        // Draw layouts
        List layoutList = this.overlay.getLayers();
        if (layoutList != null) {
            int layoutCount = layoutList.size();
            // Walks the layers from last to first, so lower-index layers are drawn later and end
            // up on top.
            for (int i = layoutCount - 1; i > -1; i--) {
                TextLayoutItem layout = (TextLayoutItem) layoutList.get(i);
                float offsetX2 = layout.getOffsetX2();
                // A layer draws only while getOffsetX2() <= t <= getTextWidth(), both ends
                // inclusive: with bounds 1.0 and 3.0 it draws at 2.5 but not at 3.1.
                if (timeInSec <= layout.getTextWidth() && offsetX2 <= timeInSec) {
                    TextLayoutItem layout2 = (TextLayoutItem) layoutList.get(i);
                    layout2.drawLayout(timeInSec, canvas);
                }
            }
        }
        canvas.restore();

        // Upload bitmap to the overlay texture (unit 1), creating it on first use
        if (this.textureIds[0] != 0) {
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, this.textureIds[0]);
            GLUtils.texImage2D(3553, 0, overlayBitmap, 0);
            overlayBitmap.recycle();
            GLES20.glBindTexture(3553, 0);
        } else {
            // The first frame creates the texture with linear filtering (9729) and clamp-to-edge
            // wrapping (33071); later frames only re-upload the pixels.
            GLES20.glGenTextures(1, this.textureIds, 0);
            GLES20.glBindTexture(3553, this.textureIds[0]);
            GLES20.glTexParameterf(3553, 10240, 9729.0F);
            GLES20.glTexParameterf(3553, 10241, 9729.0F);
            GLES20.glTexParameterf(3553, 10242, 33071.0F);
            GLES20.glTexParameterf(3553, 10243, 33071.0F);
            GLUtils.texImage2D(3553, 0, overlayBitmap, 0);
            overlayBitmap.recycle();
            GLES20.glBindTexture(3553, 0);
        }

        // Both upload branches unbind unit 1, so the overlay is bound again here for the draw.
        if (this.textureIds[0] != 0) {
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, this.textureIds[0]);
        }

        // Fill vertex data (position + texCoord) with optional vertical flip
        boolean upsideDown = renderContext.inputVideoFrame.isUpsideDownTexture;

        // The vertices run top-left, bottom-left, top-right, bottom-right, the order a triangle
        // strip (mode 5 below) needs to cover the quad with two triangles.
        this.vertexData[0] = -1.0F; // top-left
        this.vertexData[1] =  1.0F;
        this.vertexData[2] =  0.0F;
        this.vertexData[3] = upsideDown ? 0.0F : 1.0F;

        this.vertexData[4] = -1.0F; // bottom-left
        this.vertexData[5] = -1.0F;
        this.vertexData[6] =  0.0F;
        this.vertexData[7] = upsideDown ? 1.0F : 0.0F;

        this.vertexData[8] =  1.0F; // top-right
        this.vertexData[9] =  1.0F;
        this.vertexData[10] = 1.0F;
        this.vertexData[11] = upsideDown ? 0.0F : 1.0F;

        this.vertexData[12] = 1.0F; // bottom-right
        this.vertexData[13] = -1.0F;
        this.vertexData[14] = 1.0F;
        this.vertexData[15] = upsideDown ? 1.0F : 0.0F;

        this.vertexBuffer.position(0);
        this.vertexBuffer.put(this.vertexData);
        this.vertexBuffer.position(0);

        // Positions: 2 floats per vertex, stride 4 floats (16 bytes)
        GLES20.glVertexAttribPointer(this.positionLocation, 2, 5126, false, 2 * 4 + 2 * 4, this.vertexBuffer);
        // Texture coords: 2 floats per vertex, stride 4 floats, offset 2 floats
        this.vertexBuffer.position(2);
        GLES20.glVertexAttribPointer(this.texCoordLocation, 2, 5126, false, 2 * 4 + 2 * 4, this.vertexBuffer);

        GLES20.glEnableVertexAttribArray(this.positionLocation);
        GLES20.glEnableVertexAttribArray(this.texCoordLocation);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionLocation);
        GLES20.glDisableVertexAttribArray(this.texCoordLocation);
    }
}
