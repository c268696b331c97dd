package renvolix;

import android.graphics.Bitmap;

public class BitmapRenderer {
    private BitmapTextureRenderer source;
    private BitmapOutput renderer;
    private TextureFilter current;
    private FrameTaskRenderer dispatcher = new FrameTaskRenderer();
    private EglOffscreen eglRenderer;

    public BitmapRenderer(Bitmap bitmap) {
        source = new BitmapTextureRenderer(null, bitmap);
        eglRenderer = new EglOffscreen(bitmap.getWidth(), bitmap.getWidth());

        dispatcher.addTask(source);
    }

    public Bitmap render(TextureFilter filter) {
        return renderWithListener(filter, null);
    }

    public Bitmap renderWithListener(TextureFilter filter, BitmapOutput.Listener listener) {
        if (current != null) {
            dispatcher.clearDirty();
            source.detach(current);
            current.clearOutput(renderer);
            dispatcher.enqueue(current);
        }
        current = filter;
        current.setOutput(renderer = new BitmapOutput(listener));
        source.attach(current);
        dispatcher.markDirty();
        eglRenderer.setRenderer(dispatcher);
        eglRenderer.draw();
        return renderer.getBitmap();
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
