package renvolix;

import android.graphics.Bitmap;

/**
 * Draws one bitmap through a filter off screen: the bitmap's texture (BitmapTexture) feeds the
 * filter, whose output a GlFramebufferCapture reads back into a bitmap.
 */
public class BitmapRenderer {
    private BitmapTexture source;
    private GlFramebufferCapture renderer;
    private TextureFilter current;
    private FrameTaskRenderer dispatcher = new FrameTaskRenderer();
    private EglOffscreen eglRenderer;

    public BitmapRenderer(Bitmap bitmap) {
        source = new BitmapTexture();
        source.bitmap = bitmap;
        source.bitmapDirty = true;
        source.setWidth(bitmap.getWidth());
        source.setHeight(bitmap.getHeight());
        eglRenderer = new EglOffscreen(bitmap.getWidth(), bitmap.getWidth());

        dispatcher.addTask(source);
    }

    public Bitmap render(TextureFilter filter) {
        if (current != null) {
            dispatcher.clearDirty();
            synchronized (source.getLock()) {
                source.getListeners().remove(current);
            }
            synchronized (current.getLock()) {
                current.getListeners().remove(renderer);
            }
            dispatcher.enqueue(current);
        }
        current = filter;
        current.connect(renderer = new GlFramebufferCapture());
        source.connect(current);
        dispatcher.markDirty();
        eglRenderer.setRenderer(dispatcher);
        eglRenderer.draw();
        return renderer.bitmap;
    }

    public void release() {
        if (dispatcher != null) {
            dispatcher.removeTask(source);
            dispatcher = null;
        }

        if (eglRenderer != null) {
            eglRenderer.release();
            eglRenderer = null;
        }
        
        if (source != null) {
            source.release();
            source = null;
        }

        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
    }
}
