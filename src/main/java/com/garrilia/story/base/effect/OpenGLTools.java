package com.garrilia.story.base.effect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class OpenGLTools {
    public static final OpenGLTools INSTANCE = new OpenGLTools();
    
    private OpenGLTools() {
    }
    
    private final int compileShader(int shaderType, String source) {
        int glCreateShader = GLES20.glCreateShader(shaderType);
        checkGlError(Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(shaderType)));
        GLES20.glShaderSource(glCreateShader, source);
        GLES20.glCompileShader(glCreateShader);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(glCreateShader, 35713, compileStatus, 0);
        if (compileStatus[0] != 0) {
            return glCreateShader;
        }
        GLES20.glDeleteShader(glCreateShader);
        return 0;
    }
    
    public final void checkGlError(String label) {
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(""));
        GLES20.glGetError();
    }
    
    public final int createFrameBuffer() {
        int[] framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        return framebuffers[0];
    }
    
    public final int createProgram(String vsh, String fsh) {
        Intrinsics.checkNotNullParameter(vsh, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(fsh, StringDecoder.decode(""));
        int vertexShader = compileShader(35633, vsh);
        if (vertexShader == 0) {
            return 0;
        }
        int fragmentShader = compileShader(35632, fsh);
        if (fragmentShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }
        int glCreateProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(glCreateProgram, vertexShader);
        checkGlError(StringDecoder.decode(""));
        GLES20.glAttachShader(glCreateProgram, fragmentShader);
        checkGlError(StringDecoder.decode(""));
        GLES20.glLinkProgram(glCreateProgram);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(glCreateProgram, 35714, linkStatus, 0);
        if (linkStatus[0] != 1) {
            GLES20.glDeleteProgram(glCreateProgram);
            glCreateProgram = 0;
        }
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        return glCreateProgram;
    }
    
    public final int createFBOTexture(int width, int height) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(3553, textures[0]);
        GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glBindTexture(3553, 0);
        return textures[0];
    }
    
    public final Bitmap loadBitmapByPath(String fileName) {
        Bitmap decodeFile;
        if (fileName == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        try {
            decodeFile = BitmapFactory.decodeFile(fileName, options);
        } catch (Exception e) {
            e.printStackTrace();
            decodeFile = null;
        }
        return decodeFile;
    }
    
    public final void deleteFBO(int[] framebuffer, int[] textures) {
        Intrinsics.checkNotNullParameter(framebuffer, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(textures, StringDecoder.decode(""));
        GLES20.glBindRenderbuffer(36161, 0);
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glDeleteFramebuffers(1, framebuffer, 0);
        GLES20.glBindTexture(3553, 0);
        GLES20.glDeleteTextures(1, textures, 0);
    }
    
    public final int loadTexture(int textureId, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, StringDecoder.decode(""));
        int[] textures = new int[1];
        if (textureId == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(3553, textures[0]);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLUtils.texImage2D(3553, 0, bitmap, 0);
        }
        else {
            GLES20.glBindTexture(3553, textureId);
            GLUtils.texSubImage2D(3553, 0, 0, 0, bitmap);
            textures[0] = textureId;
        }
        GLES20.glBindTexture(3553, 0);
        return textures[0];
    }
    
    public final int loadBitmapTextureByPath(String fileName, int textureId) {
        if (fileName == null) {
            return -1;
        }
        Bitmap decodeFile;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        try {
            decodeFile = BitmapFactory.decodeFile(fileName, options);
        } catch (Exception e) {
            e.printStackTrace();
            decodeFile = null;
        }
        if (decodeFile == null) {
            return -1;
        }
        int texture = loadTexture(textureId, decodeFile);
        decodeFile.recycle();
        return texture;
    }
    
    public final void unbindFBO() {
        GLES20.glBindRenderbuffer(36161, 0);
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glBindTexture(3553, 0);
    }
    
    public final void bindFBO(int framebuffer, int texture) {
        GLES20.glBindFramebuffer(36160, framebuffer);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, texture, 0);
    }
}
