package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.effect.OpenGLTools;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

public class ImageSpriteD extends MultiTextureFilter {

    private Bitmap bitmap;
    private int textureId;

    public ImageSpriteD(Context context, String pic) {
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

    @Override
    public void release() {
        super.release();
        if (this.textureId == 0) return;
        int[] texs = new int[1];
        texs[0] = this.textureId;
        GLES20.glDeleteTextures(1, texs, 0);
        this.textureId = 0;
    }

    @Override
    public void onInput(int texture, final FramebufferRenderer source, boolean hasMore) {
        if (order.size() < 2 || !source.equals(order.get(0))) {
            clearOrder();
            setOrder(source, 0);
            setOrder(this, 1);
        }
        if (this.textureId == 0)
            this.textureId = OpenGLTools.INSTANCE.loadTexture(-1, bitmap);

        super.onInput(this.textureId, this, hasMore);
        super.onInput(texture, source, hasMore);
    }

    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }

}
