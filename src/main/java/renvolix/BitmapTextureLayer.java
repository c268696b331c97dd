package renvolix;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.util.ArrayList;

/**
 * Layer that uploads a bitmap as a texture and draws it together with another frame item.
 */
public final class BitmapTextureLayer extends TextureArrayBinder {

    public final int variant;

    public BitmapTextureLayer(int capacity, int variant) {
        super(capacity);
        this.variant = variant;
    }

    public Bitmap mBitmap;
    public int mTextureId;

    @Override
    public final void draw(int textureId, FrameItem item, boolean isProgramSwitched) {
        switch (variant) {
            case 0: {
                ArrayList list = frameArray;
                if (list.size() < 2 || !item.equals(list.get(0))) {
                    clearFrameOrder();
                    moveFrame(item, 0);
                    moveFrame(this, 1);
                }
                if (mTextureId == 0) {
                    mTextureId = Utf8Codec.loadBitmapTexture(mBitmap);
                }
                super.draw(mTextureId, this, isProgramSwitched);
                super.draw(textureId, item, isProgramSwitched);
                break;
            }
            case 1: {
                ArrayList list = frameArray;
                if (list.size() < 2 || !item.equals(list.get(0))) {
                    clearFrameOrder();
                    moveFrame(item, 0);
                    moveFrame(this, 1);
                }
                if (mTextureId == 0) {
                    mTextureId = Utf8Codec.loadBitmapTexture(mBitmap);
                }
                super.draw(mTextureId, this, isProgramSwitched);
                super.draw(textureId, item, isProgramSwitched);
                break;
            }
            case 2: {
                ArrayList list = frameArray;
                if (list.size() < 2 || !item.equals(list.get(0))) {
                    clearFrameOrder();
                    moveFrame(item, 0);
                    moveFrame(this, 1);
                }
                if (mTextureId == 0) {
                    mTextureId = Utf8Codec.loadBitmapTexture(mBitmap);
                }
                super.draw(mTextureId, this, isProgramSwitched);
                super.draw(textureId, item, isProgramSwitched);
                break;
            }
            case 3: {
                ArrayList list = frameArray;
                if (list.size() < 2 || !item.equals(list.get(0))) {
                    clearFrameOrder();
                    moveFrame(item, 0);
                    moveFrame(this, 1);
                }
                if (mTextureId == 0) {
                    mTextureId = Utf8Codec.loadBitmapTexture(mBitmap);
                }
                super.draw(mTextureId, this, isProgramSwitched);
                super.draw(textureId, item, isProgramSwitched);
                break;
            }
            default: {
                ArrayList list = frameArray;
                if (list.size() < 2 || !item.equals(list.get(0))) {
                    clearFrameOrder();
                    moveFrame(item, 0);
                    moveFrame(this, 1);
                }
                if (mTextureId == 0) {
                    mTextureId = Utf8Codec.loadBitmapTexture(mBitmap);
                }
                super.draw(mTextureId, this, isProgramSwitched);
                super.draw(textureId, item, isProgramSwitched);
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
    public final String getLabel() {
        switch (variant) {
            case 0:
                return EventLogger.resolve(3, "");
            case 1:
                return EventLogger.resolve(1, "");
            case 2:
                return EventLogger.resolve(13, "");
            case 3:
                return EventLogger.resolve(14,
                        "");
            default:
                return EventLogger.resolve(25, "");
        }
    }
}
