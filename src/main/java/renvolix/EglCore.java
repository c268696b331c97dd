package renvolix;

import android.graphics.SurfaceTexture;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.util.Log;
import android.view.Surface;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class EglCore {
    private EGLConfig eglConfig;
    private final String tag = StringDecoder.decode("");
    private android.opengl.EGLDisplay display = android.opengl.EGL14.EGL_NO_DISPLAY;
    private EGLContext context = android.opengl.EGL14.EGL_NO_CONTEXT;

    private EGLConfig chooseConfig(int flags, int version) {
        int renderableType = android.opengl.EGL14.EGL_OPENGL_ES2_BIT;
        if (version >= 3) {
            renderableType = android.opengl.EGL14.EGL_OPENGL_ES2_BIT | android.opengl.EGLExt.EGL_OPENGL_ES3_BIT_KHR;
        }

        int[] attribList = {
                android.opengl.EGL14.EGL_RED_SIZE, 8,
                android.opengl.EGL14.EGL_GREEN_SIZE, 8,
                android.opengl.EGL14.EGL_BLUE_SIZE, 8,
                android.opengl.EGL14.EGL_ALPHA_SIZE, 8,
                android.opengl.EGL14.EGL_ALPHA_SIZE, 8,
                android.opengl.EGL14.EGL_RENDERABLE_TYPE, renderableType,
                android.opengl.EGL14.EGL_NONE, 0, android.opengl.EGL14.EGL_NONE
        };
        // Bit 0 of flags requests a recordable config; it replaces the placeholder slot
        if ((flags & 1) != 0) {
            attribList[12] = android.opengl.EGLExt.EGL_RECORDABLE_ANDROID;
            attribList[13] = 1;
        }
        EGLConfig[] chosenConfig = new EGLConfig[1];
        int[] numConfigRef = new int[1];
        if (!android.opengl.EGL14.eglChooseConfig(display, attribList, 0, chosenConfig, 0, chosenConfig.length, numConfigRef, 0)) {
            if (BuildConfig.DEBUG) {
                Log.w(tag, StringDecoder.decode("") + version + StringDecoder.decode(""));
            }
            return null;
        }
        return chosenConfig[0];
    }

    public final android.opengl.EGLSurface createPbufferSurface(int width, int height) {
        int[] surfaceAttribs = {
                android.opengl.EGL14.EGL_WIDTH, width,
                android.opengl.EGL14.EGL_HEIGHT, height,
                android.opengl.EGL14.EGL_NONE
        };

        android.opengl.EGLSurface eGLSurface = android.opengl.EGL14.eglCreatePbufferSurface(display, eglConfig, surfaceAttribs, 0);
        if (eGLSurface == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return eGLSurface;
    }

    public final android.opengl.EGLSurface createWindowSurface(Object obj) {
        Intrinsics.checkNotNullParameter(obj, StringDecoder.decode(""));
        if (!(obj instanceof Surface) && !(obj instanceof SurfaceTexture)) {
            throw new RuntimeException(StringDecoder.decode("") + obj);
        }

        int[] surfaceAttribs = {android.opengl.EGL14.EGL_NONE};
        android.opengl.EGLSurface eGLSurface = android.opengl.EGL14.eglCreateWindowSurface(display, eglConfig, obj, surfaceAttribs, 0);

        if (eGLSurface == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return eGLSurface;
    }

    public final void release() {
        if (display != android.opengl.EGL14.EGL_NO_DISPLAY) {
            android.opengl.EGL14.eglMakeCurrent(display, android.opengl.EGL14.EGL_NO_SURFACE, android.opengl.EGL14.EGL_NO_SURFACE, android.opengl.EGL14.EGL_NO_CONTEXT);
            android.opengl.EGL14.eglDestroyContext(display, context);
            android.opengl.EGL14.eglReleaseThread();
            android.opengl.EGL14.eglTerminate(display);
        }
        display = android.opengl.EGL14.EGL_NO_DISPLAY;
        context = android.opengl.EGL14.EGL_NO_CONTEXT;
        eglConfig = null;
    }

    public final void init(EGLContext eGLContext, int flags) {
        EGLContext eglContext;
        if (display != android.opengl.EGL14.EGL_NO_DISPLAY) {
            if (BuildConfig.DEBUG) {
                Log.d(tag, StringDecoder.decode(""));
            }
            return;
        }
        if (eGLContext == null) {
            eglContext = android.opengl.EGL14.EGL_NO_CONTEXT;
        } else {
            eglContext = eGLContext;
        }
        display = android.opengl.EGL14.eglGetDisplay(0);
        if (display == android.opengl.EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        int[] eglVersion = new int[2];
        if (!android.opengl.EGL14.eglInitialize(display, eglVersion, 0, eglVersion, 1)) {
            display = android.opengl.EGL14.EGL_NO_DISPLAY;
            throw new RuntimeException(StringDecoder.decode(""));
        } else if (context == android.opengl.EGL14.EGL_NO_CONTEXT) {
            EGLConfig chooseConfig = chooseConfig(flags, 2);
            if (chooseConfig == null) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            this.context = android.opengl.EGL14.eglCreateContext(display, chooseConfig, eglContext, new int[]{android.opengl.EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, android.opengl.EGL14.EGL_NONE}, 0);
            eglConfig = chooseConfig;
        }
    }

    public final void makeCurrent(android.opengl.EGLSurface drawSurface) {
        Intrinsics.checkNotNullParameter(drawSurface, StringDecoder.decode(""));
        if (display == android.opengl.EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        if (!android.opengl.EGL14.eglMakeCurrent(display, drawSurface, drawSurface, context)) {
            if (BuildConfig.DEBUG) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
        }
    }

    public final void setPresentationTime(android.opengl.EGLSurface eglSurface, long nsecs) {
        Intrinsics.checkNotNullParameter(eglSurface, StringDecoder.decode(""));
        android.opengl.EGLExt.eglPresentationTimeANDROID(display, eglSurface, nsecs);
    }

    public final boolean swapBuffers(android.opengl.EGLSurface drawSurface) {
        Intrinsics.checkNotNullParameter(drawSurface, StringDecoder.decode(""));
        android.opengl.EGLDisplay eGLDisplay = display;
        return android.opengl.EGL14.eglSwapBuffers(eGLDisplay, drawSurface);
    }

    public final void destroySurface(android.opengl.EGLSurface drawSurface) {
        Intrinsics.checkNotNullParameter(drawSurface, StringDecoder.decode(""));
        android.opengl.EGL14.eglMakeCurrent(display, android.opengl.EGL14.EGL_NO_SURFACE, android.opengl.EGL14.EGL_NO_SURFACE, android.opengl.EGL14.EGL_NO_CONTEXT);
        android.opengl.EGL14.eglDestroySurface(display, drawSurface);
    }
}
