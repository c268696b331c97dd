package renvolix;

import com.garrilia.story.base.effect.OpenGLTools;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.transition.ShaderTransition;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapTextureTransition extends ShaderTransition {

    public static final Companion Companion = new Companion(null);
    private static final String TAG = StringDecoder.decode("");
    private final String sourcePath;
    private final int[] textureHandle;

    public BitmapTextureTransition() {
        this(null, 1, null);
    }

    public BitmapTextureTransition(String code) {
        super(StringDecoder.decode(""));
        this.sourcePath = code;
        this.textureHandle = new int[1];
    }

    public /* synthetic */ BitmapTextureTransition(String code, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : code);
    }

    @Override
    public void onProgramCreated(int id) {
        // The bitmap sampler reads from texture unit 2
        GLES20.glUniform1i(GLES20.glGetUniformLocation(id,
                StringDecoder.decode("")), 2);
        if (ShaderTransition.Companion.isDebugEnabled()) {
            Log.d(TAG,
                    Intrinsics.stringPlus(StringDecoder.decode(""),
                            (Object) sourcePath));
        }
        Bitmap bitmap = null;
        List<String> matchingFiles = FileUtils3.listMatchingFiles(sourcePath);
        if (matchingFiles != null) {
            if (!(!matchingFiles.isEmpty())) {
                matchingFiles = null;
            }
            if (matchingFiles != null) {
                bitmap = OpenGLTools.INSTANCE.loadBitmapByPath(matchingFiles.get(0));
            }
        }
        if (ShaderTransition.Companion.isDebugEnabled()) {
            Log.d(TAG,
                    Intrinsics.stringPlus(StringDecoder.decode(""),
                            bitmap));
        }
        if (bitmap == null) {
            return;
        }
        GlUtil.loadTexture(this.textureHandle, bitmap);
        bitmap.recycle();
    }

    @Override
    public void onBeforeRender(NvsCustomVideoTransition.RenderContext context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        if (this.textureHandle[0] != 0) {
            // GL_TEXTURE2, GL_TEXTURE_2D, nearest filtering
            GLES20.glActiveTexture(33986);
            GLES20.glBindTexture(3553, this.textureHandle[0]);
            GLES20.glTexParameteri(3553, 10241, 9728);
            GLES20.glTexParameteri(3553, 10240, 9728);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
