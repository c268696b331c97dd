package renvolix;

import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.BaseTransition2;
import com.garrilia.story.transition.ProgramHandles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class DualTextureTransition extends BaseTransition2 {
    private static final String logTag = StringDecoder.decode("");

    public static final Companion Companion = new Companion(null);
    private static final String vertexShader = StringDecoder.decode("");
    private static final String reservedText = StringDecoder.decode("");
    private static final String auxiliaryText = StringDecoder.decode("");
    private FloatBuffer vertexBuffer;
    private ArrayList<ProgramHandles> programs = new ArrayList<>(2);
    // Fragment shader sources, one program per render pass.
    private List<String> programNames = CollectionsKt.listOf(new String[]{StringDecoder.decode(""), StringDecoder.decode("")});
    private final float[] vertexData = new float[24];
    private int[] previousFramebuffer = new int[1];
    private int[] framebuffer = new int[1];
    private int[] texture = new int[1];

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        checkGlError(StringDecoder.decode("") + type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);
        if (compileStatus[0] == 0) {
            Log.e(logTag, StringDecoder.decode("") + type + ':');
            Log.e(logTag, " " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    private final int linkProgram(String vertexShader, String fragmentShader) {
        int vertexShaderHandle = compileShader(35633, vertexShader);
        if (vertexShaderHandle == 0) {
            return 0;
        }
        int fragmentShaderHandle = compileShader(35632, fragmentShader);
        if (fragmentShaderHandle == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        int programHandle = program;
        if (program == 0) {
            Log.e(logTag, StringDecoder.decode(""));
        }
        GLES20.glAttachShader(programHandle, vertexShaderHandle);
        checkGlError(StringDecoder.decode(""));
        GLES20.glAttachShader(programHandle, fragmentShaderHandle);
        checkGlError(StringDecoder.decode(""));
        GLES20.glLinkProgram(programHandle);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(programHandle, 35714, linkStatus, 0);
        if (linkStatus[0] != 1) {
            Log.e(logTag, StringDecoder.decode(""));
            Log.e(logTag, GLES20.glGetProgramInfoLog(programHandle));
            GLES20.glDeleteProgram(programHandle);
            programHandle = 0;
        }
        GLES20.glDeleteShader(vertexShaderHandle);
        GLES20.glDeleteShader(fragmentShaderHandle);
        return programHandle;
    }

    private final void drawPass(NvsCustomVideoTransition.RenderContext renderContext, ProgramHandles programHandle, int inputTexture0, int inputTexture1, int outputTexture) {
        GLES20.glBindTexture(3553, outputTexture);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, outputTexture, 0);
        GLES20.glViewport(0, 0, renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(16384);
        GLES20.glUseProgram(programHandle.getProgramId());
        GLES20.glUniform1f(programHandle.getProgressLocation(), renderContext.progress);
        GLES20.glUniform1i(programHandle.getWidthLocation(), renderContext.outputVideoFrame.width);
        GLES20.glUniform1i(programHandle.getHeightLocation(), renderContext.outputVideoFrame.height);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, inputTexture0);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, inputTexture1);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glActiveTexture(33984);
        Log.d(logTag, StringDecoder.decode("") + renderContext.progress);
        boolean containsUpsideDownTexture0 = renderContext.comingInVideoFrame.isUpsideDownTexture;
        boolean containsUpsideDownTexture1 = renderContext.outGoingVideoFrame.isUpsideDownTexture;
        // Each vertex: x, y, then texture coordinates for the incoming and the outgoing frame.
        float[] vertices = this.vertexData;
        vertices[0] = -1.0f;
        vertices[1] = 1.0f;
        vertices[2] = 0.0f;
        vertices[3] = containsUpsideDownTexture0 ? 0.0f : 1.0f;
        vertices[4] = 0.0f;
        vertices[5] = containsUpsideDownTexture1 ? 0.0f : 1.0f;
        vertices[6] = -1.0f;
        vertices[7] = -1.0f;
        vertices[8] = 0.0f;
        vertices[9] = containsUpsideDownTexture0 ? 1.0f : 0.0f;
        vertices[10] = 0.0f;
        vertices[11] = containsUpsideDownTexture1 ? 1.0f : 0.0f;
        vertices[12] = 1.0f;
        vertices[13] = 1.0f;
        vertices[14] = 1.0f;
        vertices[15] = containsUpsideDownTexture0 ? 0.0f : 1.0f;
        vertices[16] = 1.0f;
        vertices[17] = containsUpsideDownTexture1 ? 0.0f : 1.0f;
        vertices[18] = 1.0f;
        vertices[19] = -1.0f;
        vertices[20] = 1.0f;
        vertices[21] = containsUpsideDownTexture0 ? 1.0f : 0.0f;
        vertices[22] = 1.0f;
        vertices[23] = containsUpsideDownTexture1 ? 1.0f : 0.0f;
        this.vertexBuffer.position(0);
        this.vertexBuffer.put(this.vertexData);
        this.vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(programHandle.getPositionLocation(), 2, 5126, false, 24, this.vertexBuffer);
        this.vertexBuffer.position(2);
        GLES20.glVertexAttribPointer(programHandle.getTexCoordLocation(), 2, 5126, false, 24, this.vertexBuffer);
        this.vertexBuffer.position(4);
        GLES20.glVertexAttribPointer(programHandle.getExtraCoordLocation(), 2, 5126, false, 24, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(programHandle.getPositionLocation());
        GLES20.glEnableVertexAttribArray(programHandle.getTexCoordLocation());
        GLES20.glEnableVertexAttribArray(programHandle.getExtraCoordLocation());
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(programHandle.getPositionLocation());
        GLES20.glDisableVertexAttribArray(programHandle.getTexCoordLocation());
        GLES20.glDisableVertexAttribArray(programHandle.getExtraCoordLocation());
    }

    private final void createFramebuffer(NvsCustomVideoTransition.RenderContext context, int[] framebufferId, int[] textureId) {
        if (framebufferId[0] == 0) {
            GLES20.glGenFramebuffers(1, framebufferId, 0);
            GLES20.glGenTextures(1, textureId, 0);
            GLES20.glBindTexture(3553, textureId[0]);
            GLES20.glTexImage2D(3553, 0, 6408, context.outputVideoFrame.width, context.outputVideoFrame.height, 0, 6408, 5121, null);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GLES20.glBindFramebuffer(36160, framebufferId[0]);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId[0], 0);
        }
    }

    private final void releaseFramebuffer(int[] framebufferId, int[] textureId) {
        if (framebufferId[0] != 0) {
            GLES20.glBindRenderbuffer(36161, 0);
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glDeleteFramebuffers(1, framebufferId, 0);
            GLES20.glBindTexture(3553, 0);
            GLES20.glDeleteTextures(1, textureId, 0);
        }
    }

    private final boolean ensureProgramsLoaded() {
        if (this.programs.size() == this.programNames.size()) {
            return true;
        }
        this.programs.clear();
        for (String name : this.programNames) {
            ProgramHandles handles = createProgram(name);
            if (handles != null) {
                this.programs.add(handles);
            }
        }
        return this.programs.size() == this.programNames.size();
    }

    private final ProgramHandles createProgram(String fragmentShaderName) {
        int programId = linkProgram(DualTextureTransition.vertexShader, fragmentShaderName);
        if (programId == 0) {
            return null;
        }
        ProgramHandles handles = new ProgramHandles();
        handles.setProgramId(programId);
        handles.setPositionLocation(GLES20.glGetAttribLocation(programId, StringDecoder.decode("")));
        handles.setTexCoordLocation(GLES20.glGetAttribLocation(programId, StringDecoder.decode("")));
        handles.setExtraCoordLocation(GLES20.glGetAttribLocation(programId, StringDecoder.decode("")));
        handles.setProgressLocation(GLES20.glGetUniformLocation(programId, StringDecoder.decode("")));
        handles.setWidthLocation(GLES20.glGetUniformLocation(programId, StringDecoder.decode("")));
        handles.setHeightLocation(GLES20.glGetUniformLocation(programId, StringDecoder.decode("")));
        int tex0Handler = GLES20.glGetUniformLocation(programId, StringDecoder.decode(""));
        int tex1Handler = GLES20.glGetUniformLocation(programId, StringDecoder.decode(""));
        GLES20.glUseProgram(programId);
        GLES20.glUniform1i(tex0Handler, 0);
        GLES20.glUniform1i(tex1Handler, 1);
        return handles;
    }

    public final void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != 0) {
            Log.e(logTag, op + StringDecoder.decode("") + error);
            throw new RuntimeException(op + StringDecoder.decode("") + error);
        }
    }

    @Override
    public void onCleanup() {
        for (ProgramHandles it : this.programs) {
            if (it.getProgramId() != 0) {
                GLES20.glDeleteProgram(it.getProgramId());
            }
        }
        releaseFramebuffer(this.framebuffer, this.texture);
        if (this.previousFramebuffer[0] != 0) {
            GLES20.glBindFramebuffer(36160, this.previousFramebuffer[0]);
        }
        this.vertexBuffer = null;
    }

    @Override
    public void onInit() {
        this.vertexBuffer = ByteBuffer.allocateDirect(96).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    @Override
    public void onPreloadResources() {
        ensureProgramsLoaded();
    }

    @Override
    public void onRender(NvsCustomVideoTransition.RenderContext renderContext) {
        if (!ensureProgramsLoaded()) {
            return;
        }
        int[] savedFramebuffer = this.previousFramebuffer;
        if (savedFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(savedFramebuffer));
        }
        createFramebuffer(renderContext, this.framebuffer, this.texture);
        // The first pass renders into the offscreen texture; later passes draw into the saved framebuffer.
        int index = 0;
        for (ProgramHandles handles : this.programs) {
            int nextIndex = index + 1;
            if (index == 0) {
                GLES20.glBindFramebuffer(36160, this.framebuffer[0]);
                drawPass(renderContext, handles, renderContext.comingInVideoFrame.texId, renderContext.outGoingVideoFrame.texId, this.texture[0]);
            } else {
                GLES20.glBindFramebuffer(36160, this.previousFramebuffer[0]);
                drawPass(renderContext, handles, renderContext.comingInVideoFrame.texId, this.texture[0], renderContext.outputVideoFrame.texId);
            }
            index = nextIndex;
        }
    }
}
