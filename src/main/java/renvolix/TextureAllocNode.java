package renvolix;

import android.opengl.GLES20;
import android.opengl.GLES30;

public class TextureAllocNode extends TextureFilter {
    @Override
    public void create() {
        if (Config.enabled) {
            GLES30.glTexImage2D(3553, 0, 34842, getWidth(), getHeight(), 0, 6408, 5131, null);
        } else {
            GLES20.glTexImage2D(3553, 0, 6408, getWidth(), getHeight(), 0, 6408, 5121, null);
        }
    }
}
