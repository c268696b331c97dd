package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;

public class AlphaTextureNode extends TextureAllocNode {
    private int amountLocation;
    private float amount;

    public AlphaTextureNode(float input) {
        this.amount = input;
    }

    @Override
    public void onInput(int texture, FramebufferRenderer source, boolean shouldRender) {
        if (shouldRender) {
            requestRender();
        }
        this.textureId = texture;
        setWidth(source.getWidth());
        setHeight(source.getHeight());
        render();
    }

    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }

    @Override
    public void fetchLocations() {
        super.fetchLocations();
        this.amountLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
    }

    @Override
    public void bindAttributes() {
        super.bindAttributes();
        GLES20.glUniform1f(this.amountLocation, this.amount);
    }
}
