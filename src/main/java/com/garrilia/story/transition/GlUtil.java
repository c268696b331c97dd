package com.garrilia.story.transition;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class GlUtil {
    private static final String TAG = StringDecoder.decode("");

    public static final void checkGlError(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        int glGetError = GLES20.glGetError();
        if (glGetError != 0) {
            Log.e(TAG, str + StringDecoder.decode("") + glGetError);
            throw new RuntimeException(str + StringDecoder.decode("") + glGetError);
        }
    }

    public static final int compileShader(int i, String code) {
        Intrinsics.checkNotNullParameter(code, StringDecoder.decode(""));
        int glCreateShader = GLES20.glCreateShader(i);
        checkGlError(Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(i)));
        GLES20.glShaderSource(glCreateShader, code);
        GLES20.glCompileShader(glCreateShader);
        int[] iArr = new int[1];
        GLES20.glGetShaderiv(glCreateShader, 35713, iArr, 0);
        if (iArr[0] == 0) {
            Log.e(TAG, StringDecoder.decode("") + i + ':');
            Log.e(TAG, Log.getStackTraceString(new Throwable()));
            Log.e(TAG, Intrinsics.stringPlus(" ", GLES20.glGetShaderInfoLog(glCreateShader)));
            GLES20.glDeleteShader(glCreateShader);
            glCreateShader = 0;
        }
        return glCreateShader;
    }

    public static final int linkProgram(String vss, String fss) {
        Intrinsics.checkNotNullParameter(vss, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(fss, StringDecoder.decode(""));
        int compileShader = compileShader(35633, vss);
        if (compileShader == 0) {
            return 0;
        }
        int compileShader2 = compileShader(35632, fss);
        if (compileShader2 == 0) {
            return 0;
        }
        int glCreateProgram = GLES20.glCreateProgram();
        if (glCreateProgram == 0) {
            Log.e(TAG, StringDecoder.decode(""));
        }
        GLES20.glAttachShader(glCreateProgram, compileShader);
        checkGlError(StringDecoder.decode(""));
        GLES20.glAttachShader(glCreateProgram, compileShader2);
        checkGlError(StringDecoder.decode(""));
        GLES20.glLinkProgram(glCreateProgram);
        int[] iArr = new int[1];
        GLES20.glGetProgramiv(glCreateProgram, 35714, iArr, 0);
        if (iArr[0] != 1) {
            Log.e(TAG, StringDecoder.decode(""));
            Log.e(TAG, GLES20.glGetProgramInfoLog(glCreateProgram));
            GLES20.glDeleteProgram(glCreateProgram);
            glCreateProgram = 0;
        }
        GLES20.glDeleteShader(compileShader);
        GLES20.glDeleteShader(compileShader2);
        return glCreateProgram;
    }

    public static final void deleteProgram(Integer num) {
        if (num != null) {
            GLES20.glDeleteProgram(num.intValue());
        }
    }

    public static final void loadTexture(int[] idHolder, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(idHolder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bitmap, StringDecoder.decode(""));
        GLES20.glGenTextures(1, idHolder, 0);
        GLES20.glBindTexture(3553, idHolder[0]);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        bitmap.recycle();
    }

    public static final void createFramebuffers(NvsCustomVideoTransition.RenderContext renderContext, int[] framebuffers, int[] textures) {
        Intrinsics.checkNotNullParameter(renderContext, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(framebuffers, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(textures, StringDecoder.decode(""));
        if (framebuffers.length != textures.length) {
            return;
        }
        int length = framebuffers.length;
        int i = 0;
        while (i < length) {
            int i2 = i + 1;
            if (framebuffers[i] == 0) {
                GLES20.glGenFramebuffers(1, framebuffers, i);
                GLES20.glGenTextures(1, textures, i);
                GLES20.glBindTexture(3553, textures[i]);
                GLES20.glTexImage2D(3553, 0, 6408, renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height, 0, 6408, 5121, null);
                GLES20.glTexParameterf(3553, 10240, 9729.0f);
                GLES20.glTexParameterf(3553, 10241, 9729.0f);
                GLES20.glTexParameterf(3553, 10242, 33071.0f);
                GLES20.glTexParameterf(3553, 10243, 33071.0f);
                GLES20.glBindFramebuffer(36160, framebuffers[i]);
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, textures[i], 0);
            }
            i = i2;
        }
    }

    public static final void deleteFramebuffers(int[] framebuffers, int[] textures) {
        Intrinsics.checkNotNullParameter(framebuffers, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(textures, StringDecoder.decode(""));
        if (framebuffers.length != textures.length) {
            return;
        }
        int length = framebuffers.length;
        int i = 0;
        while (i < length) {
            int i2 = i + 1;
            if (framebuffers[i] != 0) {
                GLES20.glBindRenderbuffer(36161, 0);
                GLES20.glBindFramebuffer(36160, 0);
                GLES20.glDeleteFramebuffers(1, framebuffers, i);
                GLES20.glBindTexture(3553, 0);
                GLES20.glDeleteTextures(1, textures, i);
                framebuffers[i] = 0;
            }
            i = i2;
        }
    }
}
