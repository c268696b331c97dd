/*
 * Relays SurfaceHolder lifecycle callbacks to a render thread that it starts on construction. Each
 * callback writes the new state into the thread, plus the size on a change, then calls
 * notifyRender to wake it.
 */
package renvolix;

import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;

public final class SurfaceStateListener implements SurfaceHolder.Callback {
    public final RenderThread renderThread;
    public final ArrayList listeners;
    public Surface surface;
    /** A hook on this surface's renders; nothing sets it, and the encoder clears it when it stops. */
    public Object listener;

    public SurfaceStateListener() {
        this.renderThread = new RenderThread(this);
        this.listeners = new ArrayList();
        RenderThread t = renderThread;
        t.start();
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        RenderThread t = renderThread;
        // The size is written before the state and the wake-up, so the thread finds it when
        // handling SURFACE_CHANGE.
        t.width = width;
        t.height = height;
        t.state = SurfaceState.SURFACE_CHANGE;
        t.notifyRender();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // The surface is stored before the thread is woken for FRESH_SURFACE; surfaceDestroyed
        // leaves this reference in place.
        surface = holder.getSurface();
        RenderThread t = renderThread;
        t.state = SurfaceState.FRESH_SURFACE;
        t.notifyRender();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        RenderThread t = renderThread;
        t.getClass();
        t.state = SurfaceState.SURFACE_DESTROY;
        t.notifyRender();
    }
}
