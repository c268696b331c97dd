package renvolix;

import android.graphics.Bitmap;

import java.nio.IntBuffer;

import static android.opengl.GLES20.*;

/**
 * Holds an OpenGL framebuffer, the associated texture, and provides methods to
 * access the content of the framebuffer.
 */
public final class GlFramebufferCapture extends BaseGlFilter implements NodeLink {

    /**
     * The framebuffer object ID. {@code null} when no framebuffer is created.
     */
    public int[] framebufferIds;
    /**
     * The texture ID for the framebuffer. {@code null} when no framebuffer is created.
     */
    public int[] textureIds;
    /**
     * The resource id for the renderbuffer. {@code null} when no renderbuffer is
     * allocated.
     */
    public int[] renderbufferIds;
    /**
     * The captured pixels from the frame buffer.
     */
    public Bitmap bitmap;

    /**
     * Creates a new framebuffer with associated texture.
     */
    public @Override final void onSizeChanged() {
        createFramebuffer();
    }

    public @Override final void onInput(int programId, final FramebufferRenderer mv, boolean model) {
        this.textureId = programId;
        setWidth(mv.getWidth());
        setHeight(mv.getHeight());
        render();
    }

    /**
     * Deletes the framebuffer.
     */
    public @Override final void release() {
        super.release();

        if (framebufferIds != null) {
            glDeleteFramebuffers(1, framebufferIds, 0);
            framebufferIds = null;
        }
        if (textureIds != null) {
            glDeleteTextures(1, textureIds, 0);
            textureIds = null;
        }
        if (renderbufferIds != null) {
            glDeleteRenderbuffers(1, renderbufferIds, 0);
            renderbufferIds = null;
        }
    }

    /**
     * Draws into the framebuffer and reads its pixels back into {@link #bitmap}.
     */
    public @Override final void draw() {
        if (framebufferIds == null) {
            // Skip if we have not configured the frame buffer and texture.
            if (width == 0 || height == 0) {
                return;
            }
            createFramebuffer();
        }
        // Draw the frame on the framebuffer.
        glBindFramebuffer(GL_FRAMEBUFFER, framebufferIds[0]);

        // Draw the texture.
        super.draw();

        // Read the pixels into a buffer.
        int[] pixels = new int[width * height];
        IntBuffer buffer = IntBuffer.wrap(pixels);
        buffer.position(0);
        glReadPixels(0, 0, width, height, GL_RGBA, GL_UNSIGNED_BYTE, buffer);

        // Clear the framebuffer.
        glBindFramebuffer(GL_FRAMEBUFFER, 0);

        // Pixels from GL_RGBA to GL_ARGB
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            pixels[i] = (pixel & 0xff00ff00) | ((pixel & 0x000000ff) << 16) | ((pixel & 0x00ff0000) >> 16);
        }

        // Create the bitmap with the correct configuration.
        bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public final void createFramebuffer() {
        if (framebufferIds != null) {
            glDeleteFramebuffers(1, framebufferIds, 0);
            framebufferIds = null;
        }
        if (textureIds != null) {
            glDeleteTextures(1, textureIds, 0);
            textureIds = null;
        }
        if (renderbufferIds != null) {
            glDeleteRenderbuffers(1, renderbufferIds, 0);
            renderbufferIds = null;
        }

        framebufferIds = new int[1];
        textureIds = new int[1];
        renderbufferIds = new int[1];

        // Generate the new IDs.
        glGenFramebuffers(framebufferIds.length, framebufferIds, 0);
        glGenRenderbuffers(renderbufferIds.length, renderbufferIds, 0);
        glGenTextures(textureIds.length, textureIds, 0);

        // Create the framebuffer and bind it.
        glBindFramebuffer(GL_FRAMEBUFFER, framebufferIds[0]);

        // Create the texture.
        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GL_TEXTURE_2D, textureIds[0]);
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, width, height, 0, GL_RGBA,
                GL_UNSIGNED_BYTE, null);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);

        // Bind the texture to the framebuffer.
        glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0,
                GL_TEXTURE_2D, textureIds[0], 0);

        // Bind the depth buffer to the framebuffer.
        glBindRenderbuffer(GL_RENDERBUFFER, renderbufferIds[0]);
        glRenderbufferStorage(GL_RENDERBUFFER, GL_DEPTH_COMPONENT16, width, height);
        glFramebufferRenderbuffer(GL_FRAMEBUFFER, GL_DEPTH_ATTACHMENT,
                GL_RENDERBUFFER, renderbufferIds[0]);

        // Check that the framebuffer was configured correctly
        int status = glCheckFramebufferStatus(GL_FRAMEBUFFER);
        if (status != GL_FRAMEBUFFER_COMPLETE) {
            throw new RuntimeException(this + ": Failed to set up render buffer with status " +
                    status + " and error " + glGetError());
        }
    }

}
