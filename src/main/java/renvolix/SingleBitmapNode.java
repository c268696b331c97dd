package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.effect.OpenGLTools;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

public class SingleBitmapNode extends MultiTextureFilter {
    private Bitmap bitmap;
    private int bitmapTextureId;

    public SingleBitmapNode(Context context, String path) {
        super(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        this.bitmap = BitmapCache.getInstance().get(path);
        if (this.bitmap == null) {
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
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }
}
