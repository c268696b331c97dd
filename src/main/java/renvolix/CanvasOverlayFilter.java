package renvolix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.android.StringDecoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CanvasOverlayFilter extends BaseVideoFxRenderer {
    private static final String TAG = StringDecoder.decode("");
    private static final String VERTEX_SHADER = StringDecoder.decode("");
    private static final String FRAGMENT_SHADER = StringDecoder.decode("");
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final boolean DEBUG = BuildConfig.DEBUG;
    private int program = 0;
    private int positionLocation = -1;
    private int texCoordLocation = -1;
    private int strengthLocation = -1;
    private final int[] textureIds = new int[1];
    private FloatBuffer vertexBuffer;
    private final float[] vertexData = new float[16];
    private float strength;
    private PaintFlagsDrawFilter drawFilter;
    private final LayerGroup drawer;

    public CanvasOverlayFilter(LayerGroup drawer2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawer2, StringDecoder.decode(""));
        this.drawer = drawer2;
    }

    private final int compileShader(int type, String source) {
        int addr = GLES20.glCreateShader(type);
        checkGlError(kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(type)));
        GLES20.glShaderSource(addr, source);
        GLES20.glCompileShader(addr);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(addr, 35713, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(TAG, StringDecoder.decode("") + type + ':');
            Log.e(TAG, kotlin.jvm.internal.Intrinsics.stringPlus(" ", GLES20.glGetShaderInfoLog(addr)));
            GLES20.glDeleteShader(addr);
            addr = 0;
        }
        return addr;
    }

    private final int createProgram(String vertexSource, String fragmentSource) {
        int vshader = compileShader(35633, vertexSource);
        if (vshader == 0) {
            return 0;
        }
        int fshader = compileShader(35632, fragmentSource);
        if (fshader == 0) {
            return 0;
        }
        int program2 = GLES20.glCreateProgram();
        if (program2 == 0) {
            Log.e(TAG, StringDecoder.decode(""));
        }
        GLES20.glAttachShader(program2, vshader);
        checkGlError(StringDecoder.decode(""));
        GLES20.glAttachShader(program2, fshader);
        checkGlError(StringDecoder.decode(""));
        GLES20.glLinkProgram(program2);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program2, 35714, linkStatus, 0);
        if (linkStatus[0] != 1) {
            Log.e(TAG, StringDecoder.decode(""));
            Log.e(TAG, GLES20.glGetProgramInfoLog(program2));
            GLES20.glDeleteProgram(program2);
            program2 = 0;
        }
        GLES20.glDeleteShader(vshader);
        GLES20.glDeleteShader(fshader);
        return program2;
    }

    private final void uploadBitmap(int[] textures, Bitmap bitmap) {
        if (textures[0] != 0) {
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, textures[0]);
            GLUtils.texImage2D(3553, 0, bitmap, 0);
            bitmap.recycle();
            GLES20.glBindTexture(3553, 0);
            return;
        }
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(3553, textures[0]);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        bitmap.recycle();
        GLES20.glBindTexture(3553, 0);
    }

    @Override
    public void onCleanup() {
        int i = this.program;
        if (i != 0) {
            GLES20.glDeleteProgram(i);
            this.program = 0;
        }
        this.vertexBuffer = null;
    }

    @Override
    public void onInit() {
        FloatBuffer asFloatBuffer = ByteBuffer.allocateDirect(4 * 16).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer = asFloatBuffer;
    }

    @Override
    public void onPreloadResources() {
        initProgram();
    }

    private final boolean initProgram() {
        if (this.program != 0) {
            return true;
        }
        int createProgram = createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        this.program = createProgram;
        if (createProgram == 0) {
            return false;
        }
        this.positionLocation = GLES20.glGetAttribLocation(createProgram, StringDecoder.decode(""));
        this.texCoordLocation = GLES20.glGetAttribLocation(this.program, StringDecoder.decode(""));
        this.strengthLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
        int textureLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
        int blendTextureLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
        this.drawFilter = new PaintFlagsDrawFilter(0, 3);
        GLES20.glUseProgram(this.program);
        GLES20.glUniform1i(textureLocation, 0);
        GLES20.glUniform1i(blendTextureLocation, 1);
        return true;
    }

    public final void checkGlError(String op) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(op, StringDecoder.decode(""));
        int error = GLES20.glGetError();
        if (error != 0) {
            Log.e(TAG, op + StringDecoder.decode("") + error);
            throw new RuntimeException(op + StringDecoder.decode("") + error);
        }
    }

    @Override
    public void onRender(NvsCustomVideoFx.RenderContext renderer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderer, StringDecoder.decode(""));
        if (initProgram()) {
            GLES20.glBindTexture(3553, renderer.outputVideoFrame.texId);
            GLES20.glTexParameteri(3553, 10241, 9728);
            GLES20.glTexParameteri(3553, 10240, 9728);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, renderer.outputVideoFrame.texId, 0);
            GLES20.glViewport(0, 0, renderer.outputVideoFrame.width, renderer.outputVideoFrame.height);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(16384);
            GLES20.glUseProgram(this.program);
            GLES20.glUniform1f(this.strengthLocation, this.strength);
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, renderer.inputVideoFrame.texId);
            Bitmap bitmap = Bitmap.createBitmap((int) this.drawer.getWidth(), (int) this.drawer.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            PaintFlagsDrawFilter paintFlagsDrawFilter = this.drawFilter;
            if (paintFlagsDrawFilter != null) {
                canvas.setDrawFilter(paintFlagsDrawFilter);
            }
            this.drawer.draw(renderer.effectTime, canvas, (int) this.drawer.getWidth(), (int) this.drawer.getHeight());
            int[] iArr = this.textureIds;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, StringDecoder.decode(""));
            uploadBitmap(iArr, bitmap);
            if (this.textureIds[0] != 0) {
                GLES20.glActiveTexture(33985);
                GLES20.glBindTexture(3553, this.textureIds[0]);
            }
            boolean isUpside = renderer.inputVideoFrame.isUpsideDownTexture;
            // Interleaved quad for a triangle strip: x, y, u, v per vertex.
            float[] fArr = this.vertexData;
            fArr[0] = -1.0f;
            fArr[1] = 1.0f;
            fArr[2] = 0.0f;
            fArr[3] = isUpside ? 0.0f : 1.0f;
            fArr[4] = -1.0f;
            fArr[5] = -1.0f;
            fArr[6] = 0.0f;
            fArr[7] = isUpside ? 1.0f : 0.0f;
            fArr[8] = 1.0f;
            fArr[9] = 1.0f;
            fArr[10] = 1.0f;
            fArr[11] = isUpside ? 0.0f : 1.0f;
            fArr[12] = 1.0f;
            fArr[13] = -1.0f;
            fArr[14] = 1.0f;
            fArr[15] = isUpside ? 1.0f : 0.0f;
            FloatBuffer floatBuffer = this.vertexBuffer;
            kotlin.jvm.internal.Intrinsics.checkNotNull(floatBuffer);
            ((Buffer) floatBuffer).position(0);
            FloatBuffer floatBuffer2 = this.vertexBuffer;
            kotlin.jvm.internal.Intrinsics.checkNotNull(floatBuffer2);
            floatBuffer2.put(this.vertexData);
            FloatBuffer floatBuffer3 = this.vertexBuffer;
            kotlin.jvm.internal.Intrinsics.checkNotNull(floatBuffer3);
            ((Buffer) floatBuffer3).position(0);
            GLES20.glVertexAttribPointer(this.positionLocation, 2, 5126, false, 16, (Buffer) this.vertexBuffer);
            FloatBuffer floatBuffer4 = this.vertexBuffer;
            kotlin.jvm.internal.Intrinsics.checkNotNull(floatBuffer4);
            ((Buffer) floatBuffer4).position(2);
            GLES20.glVertexAttribPointer(this.texCoordLocation, 2, 5126, false, 16, (Buffer) this.vertexBuffer);
            GLES20.glEnableVertexAttribArray(this.positionLocation);
            GLES20.glEnableVertexAttribArray(this.texCoordLocation);
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(this.positionLocation);
            GLES20.glDisableVertexAttribArray(this.texCoordLocation);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
