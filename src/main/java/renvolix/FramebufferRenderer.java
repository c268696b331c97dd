package renvolix;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

/**
 * A GL filter that draws into a texture of its own framebuffer and hands that texture on to the
 * nodes linked after it (its listeners), passing on whether a render was requested since the last
 * frame.
 */
public abstract class FramebufferRenderer extends BaseGlFilter {
    private final List<NodeLink> listeners = new ArrayList<>();
    private final Object lock = new Object();
    private int[] framebuffer;
    private int[] texture;
    private int[] depthBuffer;
    private boolean renderRequested;

    public void connect(NodeLink target) {
        synchronized (lock) {
            if (!listeners.contains(target)) {
                listeners.add(target);
            }
        }
    }

    public List<NodeLink> getListeners() {
        return listeners;
    }

    public Object getLock() {
        return lock;
    }

    public void requestRender() {
        renderRequested = true;
    }

    @Override
    public void onSizeChanged() {
        super.onSizeChanged();
        deleteOutput();
    }

    @Override
    public void draw() {
        if (framebuffer == null) {
            if (getWidth() == 0 || getHeight() == 0) {
                return;
            }
            createOutput();
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        super.draw();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        boolean dirty = renderRequested;
        renderRequested = false;
        synchronized (lock) {
            for (NodeLink listener : listeners) {
                listener.onInput(texture[0], this, dirty);
            }
        }
    }

    @Override
    public void release() {
        super.release();
        deleteOutput();
    }

    private void createOutput() {
        framebuffer = new int[1];
        texture = new int[1];
        depthBuffer = new int[1];
        GLES20.glGenFramebuffers(1, framebuffer, 0);
        GLES20.glGenRenderbuffers(1, depthBuffer, 0);
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        create();
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture[0], 0);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, depthBuffer[0]);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, getWidth(), getHeight());
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER, depthBuffer[0]);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Allocates the storage of the bound output texture; a filter that needs another format
     * overrides it.
     */
    public void create() {
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, getWidth(), getHeight(), 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
    }

    private void deleteOutput() {
        if (framebuffer != null) {
            GLES20.glDeleteFramebuffers(1, framebuffer, 0);
            framebuffer = null;
        }
        if (texture != null) {
            GLES20.glDeleteTextures(1, texture, 0);
            texture = null;
        }
        if (depthBuffer != null) {
            GLES20.glDeleteRenderbuffers(1, depthBuffer, 0);
            depthBuffer = null;
        }
    }
}
