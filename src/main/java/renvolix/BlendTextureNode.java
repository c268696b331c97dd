package renvolix;

import com.garrilia.story.base.effect.OpenGLTools;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;

public class BlendTextureNode extends MultiTextureFilter {
    private float intensity = 1.0f;
    private int intensityLocation;
    private float offset = 0.0f;
    private int offsetLocation;
    private float scale = 1.0f;
    private int scaleLocation;
    private Bitmap bitmap;
    private int bitmapTextureId;

    public BlendTextureNode(Context context, String path) {
        super(2);
        this.bitmap = BitmapCache.getInstance().get(path);
        if (this.bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            this.bitmap = AssetBitmaps.loadBitmap(context, path, options);
            BitmapCache.getInstance().put(path, this.bitmap);
        }
    }

    @Override
    public void release() {
        super.release();
        if (this.bitmapTextureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{this.bitmapTextureId}, 0);
            this.bitmapTextureId = 0;
        }
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    @Override
    public void onInput(int textureId, FramebufferRenderer source, boolean shouldRender) {
        if (this.order.size() < 2 || !source.equals(this.order.get(0))) {
            clearOrder();
            setOrder(source, 0);
            setOrder(this, 1);
        }
        if (this.bitmapTextureId == 0) {
            this.bitmapTextureId = OpenGLTools.INSTANCE.loadTexture(-1, this.bitmap);
        }
        super.onInput(this.bitmapTextureId, this, shouldRender);
        super.onInput(textureId, source, shouldRender);
    }

    @Override
    public void setParameter(String param, float val) {
        if (param.equals(StringKeys.keyGlow)) {
            this.offset = (0.06f * val) - 0.3f;
        }
        if (param.equals(StringKeys.keyAlpha)) {
            this.intensity = 0.1f * val;
        }
        if (param.equals(StringKeys.keyScale)) {
            this.scale = (0.15f * val) + 0.5f;
        }
    }

    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }

    @Override
    public void fetchLocations() {
        super.fetchLocations();
        this.intensityLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
        this.scaleLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
        this.offsetLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
    }

    @Override
    public void bindAttributes() {
        super.bindAttributes();
        GLES20.glUniform1f(this.intensityLocation, this.intensity);
        GLES20.glUniform1f(this.scaleLocation, this.scale);
        GLES20.glUniform1f(this.offsetLocation, this.offset);
    }
}
