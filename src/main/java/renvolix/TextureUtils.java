package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class TextureUtils {

    // Default-argument bridge: bit 2 defaults fromStart to 0, bit 4 defaults fromEnd to 1
    public static float mapRange$default(float value, float fromStart, float fromEnd, float toStart, float toEnd, int mask, Object marker) {
        if ((mask & 2) != 0) {
            fromStart = 0.0f;
        }
        if ((mask & 4) != 0) {
            fromEnd = 1.0f;
        }
        return mapRange(value, fromStart, fromEnd, toStart, toEnd);
    }

    // Linearly maps value from [fromStart, fromEnd] onto [toStart, toEnd]
    public static final float mapRange(float value, float fromStart, float fromEnd, float toStart, float toEnd) {
        return toStart + ((toEnd - toStart) * ((value - fromStart) / (fromEnd - fromStart)));
    }

    public static final void bindTexture(int textureUnit, int textureId, WrapMode wrapMode) {
        Intrinsics.checkNotNullParameter(wrapMode, StringDecoder.decode(""));
        GLES20.glActiveTexture(textureUnit);
        GLES20.glBindTexture(3553, textureId);
        // nearest-neighbour min and mag filtering
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        switch (wrapMode) {
            case REPEAT:
                GLES20.glTexParameteri(3553, 10242, 10497);
                GLES20.glTexParameteri(3553, 10243, 10497);
                return;
            case MIRRORED_REPEAT:
                GLES20.glTexParameteri(3553, 10242, 33648);
                GLES20.glTexParameteri(3553, 10243, 33648);
                return;
            default:
                return;
        }
    }
}
