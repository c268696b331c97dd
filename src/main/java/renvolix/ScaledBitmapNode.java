package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.effect.OpenGLTools;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

public class ScaledBitmapNode extends MultiTextureFilter {
    float index;
    private Bitmap bitmap;
    private int bitmapTextureId;

    public ScaledBitmapNode(Context context, String path, int factor) {
        super(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapCache.getInstance().get(path);
        if (bitmap == null) {
            bitmap = AssetBitmaps.loadBitmap(context, path, options);
            BitmapCache.getInstance().put(path, bitmap);
        }
        index = factor;
    }

    @Override
    public void release() {
        super.release();
        if (bitmapTextureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{bitmapTextureId}, 0);
            this.bitmapTextureId = 0;
        }
    }

    @Override
    public void onInput(int textureId, FramebufferRenderer source, boolean shouldRender) {
        if (order.size() < 2 || !source.equals(order.get(0))) {
            clearOrder();
            setOrder(source, 0);
            setOrder(this, 1);
        }
        if (bitmapTextureId == 0) {
            bitmapTextureId = OpenGLTools.INSTANCE.loadTexture(-1, bitmap);
        }
        super.onInput(bitmapTextureId, this, shouldRender);
        super.onInput(textureId, source, shouldRender);
    }

    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }
}
