package renvolix;

import android.graphics.Bitmap;
import android.opengl.GLES20;

public final class BitmapTexture extends FrameItem {
    public int textureSlot;
    public boolean bitmapDirty;
    public Bitmap bitmap;

    @Override // renvolix.FrameItem
    public final void release() {
        super.release();
        int i = this.textureId;
        if (i != 0) {
            GLES20.glDeleteTextures(1, new int[]{i}, 0);
        }
        // Forces the next prepare to upload the bitmap again.
        this.bitmapDirty = true;
    }

    @Override // renvolix.FrameItem
    public final void prepare() {
        int i;
        // Uploads only when dirty, deleting any previous texture first (id 0 means none). These GL
        // calls need a current context on the calling thread.
        if (this.bitmapDirty) {
            int i2 = this.textureId;
            if (i2 != 0) {
                GLES20.glDeleteTextures(1, new int[]{i2}, 0);
            }
            i = Utf8Codec.loadBitmapTexture(this.bitmap);
            this.textureId = i;
            this.bitmapDirty = false;
            this.textureUpdated = true;
        }
        super.prepare();
    }
}
