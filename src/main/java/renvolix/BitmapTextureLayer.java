package renvolix;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.garrilia.story.android.StringCodec;
import com.garrilia.story.base.effect.OpenGLTools;

import java.util.List;

/**
 * Layer that uploads a bitmap as a texture and draws it together with another frame item.
 */
public final class BitmapTextureLayer extends MultiTextureFilter {

    public final int variant;

    public BitmapTextureLayer(int capacity, int variant) {
        super(capacity);
        this.variant = variant;
    }

    public Bitmap mBitmap;
    public int mTextureId;

    @Override
    public final void onInput(int textureId, FramebufferRenderer item, boolean isProgramSwitched) {
        switch (variant) {
            case 0: {
                List list = order;
                if (list.size() < 2 || !item.equals(list.get(0))) {
                    clearOrder();
                    setOrder(item, 0);
                    setOrder(this, 1);
                }
                if (mTextureId == 0) {
                    mTextureId = OpenGLTools.INSTANCE.loadTexture(-1, mBitmap);
                }
                super.onInput(mTextureId, this, isProgramSwitched);
                super.onInput(textureId, item, isProgramSwitched);
                break;
            }
            case 1: {
                List list = order;
                if (list.size() < 2 || !item.equals(list.get(0))) {
                    clearOrder();
                    setOrder(item, 0);
                    setOrder(this, 1);
                }
                if (mTextureId == 0) {
                    mTextureId = OpenGLTools.INSTANCE.loadTexture(-1, mBitmap);
                }
                super.onInput(mTextureId, this, isProgramSwitched);
                super.onInput(textureId, item, isProgramSwitched);
                break;
            }
            case 2: {
                List list = order;
                if (list.size() < 2 || !item.equals(list.get(0))) {
                    clearOrder();
                    setOrder(item, 0);
                    setOrder(this, 1);
                }
                if (mTextureId == 0) {
                    mTextureId = OpenGLTools.INSTANCE.loadTexture(-1, mBitmap);
                }
                super.onInput(mTextureId, this, isProgramSwitched);
                super.onInput(textureId, item, isProgramSwitched);
                break;
            }
            case 3: {
                List list = order;
                if (list.size() < 2 || !item.equals(list.get(0))) {
                    clearOrder();
                    setOrder(item, 0);
                    setOrder(this, 1);
                }
                if (mTextureId == 0) {
                    mTextureId = OpenGLTools.INSTANCE.loadTexture(-1, mBitmap);
                }
                super.onInput(mTextureId, this, isProgramSwitched);
                super.onInput(textureId, item, isProgramSwitched);
                break;
            }
            default: {
                List list = order;
                if (list.size() < 2 || !item.equals(list.get(0))) {
                    clearOrder();
                    setOrder(item, 0);
                    setOrder(this, 1);
                }
                if (mTextureId == 0) {
                    mTextureId = OpenGLTools.INSTANCE.loadTexture(-1, mBitmap);
                }
                super.onInput(mTextureId, this, isProgramSwitched);
                super.onInput(textureId, item, isProgramSwitched);
                break;
            }
        }
    }

    @Override
    public final void release() {
        switch (variant) {
            case 0:
                super.release();
                if (mTextureId != 0) {
                    int[] textures = new int[]{mTextureId};
                    GLES20.glDeleteTextures(1, textures, 0);
                    mTextureId = 0;
                }
                break;
            case 1:
                super.release();
                if (mTextureId != 0) {
                    int[] textures = new int[]{mTextureId};
                    GLES20.glDeleteTextures(1, textures, 0);
                    mTextureId = 0;
                }
                break;
            case 2:
                super.release();
                if (mTextureId != 0) {
                    int[] textures = new int[]{mTextureId};
                    GLES20.glDeleteTextures(1, textures, 0);
                    mTextureId = 0;
                }
                break;
            case 3:
                super.release();
                if (mTextureId != 0) {
                    int[] textures = new int[]{mTextureId};
                    GLES20.glDeleteTextures(1, textures, 0);
                    mTextureId = 0;
                }
                break;
            default:
                super.release();
                if (mTextureId != 0) {
                    int[] textures = new int[]{mTextureId};
                    GLES20.glDeleteTextures(1, textures, 0);
                    mTextureId = 0;
                }
        }
    }

    @Override
    public final String getFragmentShader() {
        switch (variant) {
            case 0:
                return StringCodec.decode(3, "");
            case 1:
                return StringCodec.decode(1, "");
            case 2:
                return StringCodec.decode(13, "");
            case 3:
                return StringCodec.decode(14,
                        "");
            default:
                return StringCodec.decode(25, "");
        }
    }
}
