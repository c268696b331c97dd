/*
 * GLSurfaceView renderer that draws a list of filters on each frame and afterwards releases the
 * filters queued in deferredActions.
 */
package renvolix;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GlRenderer implements GLSurfaceView.Renderer {
    public boolean ready;
    public ArrayList drawables;
    public ArrayList deferredActions;

    @Override
    public final void onDrawFrame(GL10 gl) {
        boolean isReady;
        // ready is read under this object's lock, and drawing is skipped until it is true.
        synchronized (this) {
            isReady = this.ready;
        }
        if (isReady) {
            for (int i = 0; i < this.drawables.size(); i++) {
                BaseGlFilter layer;
                synchronized (this) {
                    // Each element is fetched under the lock but rendered outside it, and the list
                    // size is read again on every pass.
                    layer = (BaseGlFilter) this.drawables.get(i);
                }
                layer.render();
            }
        }
        // Queued filters are released and the queue is cleared after drawing, inside onDrawFrame,
        // so the releases run on the renderer's thread.
        synchronized (this.deferredActions) {
            ArrayList actions = this.deferredActions;
            int size = actions.size();
            for (int i = 0; i < size; i++) {
                ((BaseGlFilter) actions.get(i)).release();
            }
            this.deferredActions.clear();
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int i, int i2) {
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig eGLConfig) {
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(770, 771);
    }
}
