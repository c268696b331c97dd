package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.effect.OpenGLTools;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

public class ScaledImageSprite extends MultiTextureFilter {
    private Bitmap bitmap;
    private int textureId3;
    float scale;

    public ScaledImageSprite(Context context, String pic, int scale) {
        super(2);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = false;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        this.bitmap = BitmapCache.getInstance().get(pic);

        if (this.bitmap == null) {
            this.bitmap = AssetBitmaps.loadBitmap(context, pic, opts);

            BitmapCache.getInstance().put(pic, this.bitmap);
        }

        this.scale = (float) scale;
    }

    @Override
    public void release() {
        super.release();
        if (this.textureId3 == 0) return;
        int[] texs = new int[1];
        texs[0] = this.textureId3;
        GLES20.glDeleteTextures(1, texs, 0);
        this.textureId3 = 0;
    }

    @Override
    public void onInput(int texture, final FramebufferRenderer source, boolean hasMore) {
        if (order.size() < 2 || !source.equals(order.get(0))) {
            clearOrder();
            setOrder(source, 0);
            setOrder(this, 1);
        }
        if (this.textureId3 == 0)
            this.textureId3 = OpenGLTools.INSTANCE.loadTexture(-1, bitmap);

        super.onInput(this.textureId3, this, hasMore);
        super.onInput(texture, source, hasMore);
    }

    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }

}
