package renvolix;

/**
 * The GL thread of a SurfaceStateListener: it follows the surface's states (a fresh surface gets an
 * EGL window and its filters' programs, a size change their viewport, a render their draw into the
 * surface, destroy and stop the release), and draws its filters (the CropFilters in the listener's
 * list) into the listener's surface. applyState runs the current state's step on the calling thread;
 * the thread's own loop runs it whenever notifyRender is called.
 */
public final class RenderThread extends Thread {
    public final SurfaceStateListener owner;
    public volatile SurfaceState state = SurfaceState.NO_SURFACE;
    public volatile RenderMode renderMode = RenderMode.RENDER_CONTINUOUSLY;
    public int width;
    public int height;
    /** The presentation time of the frame to draw next, in microseconds. */
    public long frameTimeUs;
    private final Object lock = new Object();
    private boolean pending;
    private EglWindow egl;

    public RenderThread(SurfaceStateListener owner) {
        super("surface-render");
        this.owner = owner;
    }

    /** Wakes the loop to run the current state's step. */
    public void notifyRender() {
        synchronized (lock) {
            pending = true;
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        while (state != SurfaceState.STOP) {
            synchronized (lock) {
                while (!pending && state != SurfaceState.STOP) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                pending = false;
            }
            applyState();
        }
    }

    public synchronized void applyState() {
        switch (state) {
            case FRESH_SURFACE:
                if (owner.surface == null) {
                    return;
                }
                egl = new EglWindow();
                egl.init(null, 1);
                egl.createSurface(owner.surface, width, height);
                egl.makeCurrent();
                for (Object filter : owner.listeners) {
                    ((CropFilter) filter).create();
                }
                return;
            case SURFACE_CHANGE:
                for (Object filter : owner.listeners) {
                    ((CropFilter) filter).setSize(width, height);
                }
                state = SurfaceState.RENDERING;
                return;
            case RENDERING:
                if (egl == null) {
                    return;
                }
                egl.makeCurrent();
                for (Object filter : owner.listeners) {
                    ((CropFilter) filter).draw();
                }
                egl.setPresentationTime(frameTimeUs);
                egl.swapBuffers();
                return;
            case SURFACE_DESTROY:
            case STOP:
                if (egl != null) {
                    for (Object filter : owner.listeners) {
                        ((CropFilter) filter).release();
                    }
                    egl.releaseSurface();
                    egl.release();
                    egl = null;
                }
                return;
            default:
        }
    }
}
