package renvolix;

import com.garrilia.story.base.effect.OpenGLTools;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;

public class PulsingImageSprite extends MultiTextureFilter {

    private Bitmap bitmap;
    private int textureId2;

    private float alphaValue = 1f;
    private float offsetValue = 0f;
    private float scaleValue = 1f;

    private int uniformScale;
    private int uniformAlpha;
    private int uniformTint;
    public PulsingImageSprite(Context context, String pic) {
        super(2);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = false;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        this.bitmap = BitmapCache.getInstance().get(pic);

        if (this.bitmap == null) {
            this.bitmap = AssetBitmaps.loadBitmap(context, pic, opts);

            BitmapCache.getInstance().put(pic, this.bitmap);
        }

    }

    float variant;

    @Override
    public void release() {
        super.release();
        if (this.textureId2 == 0) return;
        int[] texs = new int[1];
        texs[0] = this.textureId2;
        GLES20.glDeleteTextures(1, texs, 0);
        this.textureId2 = 0;
    }

    @Override
    public void onInput(int texture, final FramebufferRenderer source, boolean hasMore) {
        if (order.size() < 2 || !source.equals(order.get(0))) {
            clearOrder();
            setOrder(source, 0);
            setOrder(this, 1);
        }
        if (this.textureId2 == 0)
            this.textureId2 = OpenGLTools.INSTANCE.loadTexture(-1, bitmap);

        super.onInput(this.textureId2, this, hasMore);
        super.onInput(texture, source, hasMore);
    }

    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }

    @Override
    public void fetchLocations() {
        super.fetchLocations();
        uniformScale = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
        uniformAlpha = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
        uniformTint = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
    }

    @Override
    public void bindAttributes() {
        super.bindAttributes();
        GLES20.glUniform1f(uniformScale, scaleValue);
        GLES20.glUniform1f(uniformAlpha, alphaValue);
        GLES20.glUniform1f(uniformTint, offsetValue);
    }

    @Override
    public void setParameter(String identifier, float value) {
        if (identifier.equals(StringKeys.keyGlow)) {
            offsetValue = 0.06f * value - 0.3f;
        }
        if (identifier.equals(StringKeys.keyAlpha)) {
            scaleValue = 0.2f * value;
        }
        if (identifier.equals(StringKeys.keyScale)) {
            alphaValue = 0.1f * value + 0.5f;
        }
    }
}
