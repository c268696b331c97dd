/*
 * Base filter that combines frames from several inputs: it waits until a frame from each of
 * textureCount inputs has arrived, then draws once. An input's place in frameOrder decides where
 * its texture goes: position 0 becomes the main input texture and sets the frame size, and
 * position k fills textureIds[k-1]. onInit looks up one sampler uniform per extra texture, and
 * onPreDraw binds each extra texture to its own unit.
 */
package renvolix;

import android.opengl.GLES20;

import java.util.ArrayList;

public abstract class TextureArrayBinder extends BaseFilter {
    public final int textureCount;
    public final int[] uniformLocations;
    public final int[] textureIds;
    public final ArrayList pendingFrames;
    public final ArrayList frameOrder;

    public TextureArrayBinder(int i) {
        this.textureCount = i;
        int i2 = i - 1;
        // These arrays hold only the extra inputs, so a textureCount of 3 gives length 2.
        this.uniformLocations = new int[i2];
        this.textureIds = new int[i2];
        this.pendingFrames = new ArrayList(i);
        this.frameOrder = new ArrayList(i);
    }

    @Override
    public synchronized void onFrameReady(int i, FrameItem frameItem, boolean ss) {
        int lastIndexOf;
        // A frame already pending is not counted again, so a repeated delivery before a draw only
        // updates its texture id; dirty is raised only for a newly added frame.
        if (!this.pendingFrames.contains(frameItem)) {
            this.pendingFrames.add(frameItem);
            if (ss) {
                this.dirty = true;
            }
        }
        // The frame must already be in frameOrder, placed there by moveFrame; with the order [A,
        // B, C], A sets inputTextureId, B sets textureIds[0] and C sets textureIds[1].
        lastIndexOf = this.frameOrder.lastIndexOf(frameItem);
        if (lastIndexOf == 0) {
            this.inputTextureId = i;
            setFrameWidth(frameItem.width);
            setFrameHeight(frameItem.height);
        } else {
            this.textureIds[lastIndexOf - 1] = i;
        }
        // Draws once per full set of frames, then clears the pending list to start the next set.
        if (this.pendingFrames.size() == this.textureCount) {
            drawFrame();
            this.pendingFrames.clear();
        }
    }

    // 初始化，获取uniform location，长度为 textureCount-1
    @Override
    public void onInit() {
        super.onInit();
        for (int i = 0; i < this.textureCount - 1; i++) {
            int gLUniformLocation = GLES20.glGetUniformLocation(this.program, "u_Texture" + (i + 1));
            this.uniformLocations[i] = gLUniformLocation;
        }
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        int textureUnit = GLES20.GL_TEXTURE0;
        // Extra texture i goes to unit GL_TEXTURE1 + i and its sampler uniform gets i + 1; unit 0
        // is not bound here.
        for (int i = 0; i < this.textureCount - 1; i++) {
            switch (i) {
                case 0:
                    textureUnit = GLES20.GL_TEXTURE1;
                    break;
                case 1:
                    textureUnit = GLES20.GL_TEXTURE2;
                    break;
                case 2:
                    textureUnit = GLES20.GL_TEXTURE3;
                    break;
                case 3:
                    textureUnit = GLES20.GL_TEXTURE4;
                    break;
                case 4:
                    textureUnit = GLES20.GL_TEXTURE5;
                    break;
                case 5:
                    textureUnit = GLES20.GL_TEXTURE6;
                    break;
                case 6:
                    textureUnit = GLES20.GL_TEXTURE7;
                    break;
                case 7:
                    textureUnit = GLES20.GL_TEXTURE8;
                    break;
                case 8:
                    textureUnit = GLES20.GL_TEXTURE9;
                    break;
            }
            GLES20.glActiveTexture(textureUnit);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[i]);
            GLES20.glUniform1i(this.uniformLocations[i], i + 1);
        }
    }

    public final void clearFrameOrder() {
        this.frameOrder.clear();
    }

    public final void moveFrame(FrameItem frameItem, int i) {
        // Any earlier position is removed before inserting; i indexes the list after that removal
        // and must lie between 0 and its size.
        this.frameOrder.remove(frameItem);
        this.frameOrder.add(i, frameItem);
    }
}
