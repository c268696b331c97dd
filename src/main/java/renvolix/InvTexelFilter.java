package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;

public abstract class InvTexelFilter extends TextureFilter {
    protected float invWidth;
    protected float invHeight;
    private int widthLocation;
    private int heightLocation;

    public InvTexelFilter() {
    }

    @Override
    public void fetchLocations() {
        super.fetchLocations();
        widthLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
        heightLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
    }

    @Override
    public void bindAttributes() {
        super.bindAttributes();

        GLES20.glUniform1f(widthLocation, invWidth);
        GLES20.glUniform1f(heightLocation, invHeight);
    }

    @Override
    public void onSizeChanged() {
        super.onSizeChanged();
        invWidth = 1.0F / (float)getWidth();
        invHeight = 1.0F / (float)getHeight();
    }
}
