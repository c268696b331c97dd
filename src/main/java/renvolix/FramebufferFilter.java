package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;

public abstract class FramebufferFilter extends TextureFilter {
    private int[] textureHandles;
    private int[] framebufferHandles;
    private int[] renderbufferHandles;
    private int stage;
    private void createFramebuffer2() {
        if (framebufferHandles != null) {
            GLES20.glDeleteFramebuffers(1, framebufferHandles, 0);
            framebufferHandles = null;
        }

        if (textureHandles != null) {
            GLES20.glDeleteTextures(1, textureHandles, 0);
            textureHandles = null;
        }

        if (renderbufferHandles != null) {
            GLES20.glDeleteRenderbuffers(1, renderbufferHandles, 0);
            renderbufferHandles = null;
        }

        framebufferHandles = new int[1];
        textureHandles = new int[1];
        renderbufferHandles = new int[1];
        GLES20.glGenFramebuffers(1, framebufferHandles, 0);
        GLES20.glGenRenderbuffers(1, renderbufferHandles, 0);
        GLES20.glGenTextures(1, textureHandles, 0);
        GLES20.glBindFramebuffer(36160, framebufferHandles[0]);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, textureHandles[0]);
        GLES20.glTexImage2D(3553, 0, 6407, getWidth(), getHeight(), 0, 6407, 33635, null);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureHandles[0], 0);
        GLES20.glBindRenderbuffer(36161, renderbufferHandles[0]);
        GLES20.glRenderbufferStorage(36161, 33189, getWidth(), getHeight());
        GLES20.glFramebufferRenderbuffer(36160, 36096, 36161, renderbufferHandles[0]);
        int status = GLES20.glCheckFramebufferStatus(36160);
        if (status != 36053) {
            throw new RuntimeException(this + StringDecoder.decode("") + status + StringDecoder.decode("") + GLES20.glGetError());
        }
    }

    @Override
    public void release() {
        super.release();
        if (framebufferHandles != null) {
            GLES20.glDeleteFramebuffers(1, framebufferHandles, 0);
            framebufferHandles = null;
        }

        if (textureHandles != null) {
            GLES20.glDeleteTextures(1, textureHandles, 0);
            textureHandles = null;
        }

        if (renderbufferHandles != null) {
            GLES20.glDeleteRenderbuffers(1, renderbufferHandles, 0);
            renderbufferHandles = null;
        }

    }

    @Override
    public void draw() {
        stage = 1;
        if (framebufferHandles == null) {
            if (getWidth() == 0 || getHeight() == 0) {
                return;
            }

            createFramebuffer2();
        }

        // 先渲染到帧缓冲，再以其纹理作为输入进行第二遍绘制
        GLES20.glBindFramebuffer(36160, framebufferHandles[0]);
        if (textureId != 0) {
            GLES20.glViewport(0, 0, getWidth(), getHeight());
            GLES20.glUseProgram(program);
            GLES20.glClear(16640);
            GLES20.glClearColor(getRed(), getGreen(), getBlue(), getAlpha());
            bindAttributes();
            GLES20.glDrawArrays(5, 0, 4);
            textureId = textureHandles[0];
            GLES20.glBindFramebuffer(36160, 0);
            stage = 2;
            super.draw();
        }

    }

    public int getStage() {
        return stage;
    }
}
