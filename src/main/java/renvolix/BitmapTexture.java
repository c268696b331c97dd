/*
 * Keeps a GL texture in step with a Bitmap. Setting bitmapDirty makes the next draw delete the old
 * texture, upload the bitmap and request a render. Release frees the texture and marks it dirty
 * again.
 */
package renvolix;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.garrilia.story.base.effect.OpenGLTools;

public final class BitmapTexture extends FramebufferRenderer {
    public int textureSlot;
    public boolean bitmapDirty;
    public Bitmap bitmap;

    @Override // renvolix.FramebufferRenderer
    public final void release() {
        super.release();
        int i = this.textureId;
        if (i != 0) {
            GLES20.glDeleteTextures(1, new int[]{i}, 0);
            this.textureId = 0;
        }
        // Marking the texture dirty here means the next draw rebuilds it from the bitmap, so a
        // released texture is never drawn as id 0.
        this.bitmapDirty = true;
    }

    @Override // renvolix.FramebufferRenderer
    public final void draw() {
        int i;
        if (this.bitmapDirty) {
            int i2 = this.textureId;
            if (i2 != 0) {
                GLES20.glDeleteTextures(1, new int[]{i2}, 0);
            }
            i = OpenGLTools.INSTANCE.loadTexture(-1, this.bitmap);
            this.textureId = i;
            this.bitmapDirty = false;
            // The render request follows the upload, so the new texture is shown without waiting
            // for some other change.
            requestRender();
        }
        super.draw();
    }
}
