package com.zennovik.toolset.codec;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import com.garrilia.story.c.b_2;

/**
 * A wrapper class around {@link SurfaceTexture}.
 */
public class SurfaceTextureBridge {

    private String TAG = b_2.a("");

    private long mNativeId;
    private SurfaceTexture texture;
    private Surface surface;
    private int mTextureId = -1;
    private float[] matrix = new float[16];
    private int[] textureHandle = new int[1];

    private int checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            String msg = op + b_2.a("") + Integer.toHexString(error);
            Log.e(TAG, msg);
            return -1;
        }
        return 0;
    }

    private int createTexture(int target) {
        GLES20.glGenTextures(1, textureHandle, 0);
        checkGlError(b_2.a(""));
        GLES20.glBindTexture(target, textureHandle[0]);
        checkGlError(b_2.a("") + textureHandle[0]);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE);
        checkGlError(b_2.a(""));
        return textureHandle[0];
    }

    public void sayHello() {
        Log.e(TAG, b_2.a(""));
    }

    public int getTextureId() {
        return mTextureId;
    }

    public void release() {
        if (texture != null) {
            texture.release();
            texture = null;
        }
        if (mTextureId != -1) {
            GLES20.glDeleteTextures(1, textureHandle, 0);
            mTextureId = -1;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    public Surface getSurface(int textureId) {
        if (this.surface != null) {
            return this.surface;
        }
        this.texture = new SurfaceTexture(textureId);
        texture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                frameAvailable(mNativeId);
            }
        });
        this.surface = new Surface(texture);
        return this.surface;
    }


    public void updateTexImage() {
        try {
            texture.updateTexImage();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, b_2.a("") + e);
        }
    }

    public float[] getTransformMatrix() {
        texture.getTransformMatrix(matrix);
        return matrix;
    }

    private native void frameAvailable(long nativeId);

}
