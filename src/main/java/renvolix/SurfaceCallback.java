/*
 * Callbacks for both SurfaceHolder and SurfaceTexture lifecycles, letting one implementer follow
 * creation or availability, size or format changes, and destruction of either surface kind.
 */
package renvolix;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface SurfaceCallback {
    void onSurfaceCreated(SurfaceHolder surfaceHolder);

    void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height);

    void onSurfaceDestroyed(SurfaceHolder surfaceHolder);

    void onSurfaceTextureAvailable(SurfaceTexture surface);

    void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height);

    boolean onSurfaceTextureDestroyed(SurfaceTexture surface);
}
