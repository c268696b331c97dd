package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;

public abstract class TextureFilter extends FramebufferRenderer implements NodeLink {
    private int sizeLocation;

    @Override
    public void onInput(int textureId, FramebufferRenderer renderer, boolean isDirty) {
        if (isDirty) {
            requestRender();
        }
        this.textureId = textureId;
        setWidth(renderer.getWidth());
        setHeight(renderer.getHeight());
        render();
    }

    public void setParameter(String param, float value) {
    }

    @Override
    public void fetchLocations() {
        super.fetchLocations();
        sizeLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode("BS06BB9F"));
    }

    @Override
    public void bindAttributes() {
        super.bindAttributes();
        GLES20.glUniform2f(sizeLocation, width, height);
    }
}
