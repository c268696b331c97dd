package renvolix;

import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import com.garrilia.story.android.StringDecoder;

public final class EglWindow {

    private EglCore core;
    private EGLSurface eglSurface;

    public static void createSurfaceDefault(EglWindow eglWindow, Object obj, int width, int height, int mask, Object obj2) {
        if ((mask & 2) != 0) {
            width = -1;
        }
        if ((mask & 4) != 0) {
            height = -1;
        }
        eglWindow.createSurface(obj, width, height);
    }


    public final void makeCurrent() {
        if (this.eglSurface != null) {
            EglCore eglCore = this.core;
            if (eglCore == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("HTcuISZPARE="));
                eglCore = null;
            }
            EGLSurface eGLSurface = this.eglSurface;
            kotlin.jvm.internal.Intrinsics.checkNotNull(eGLSurface);
            eglCore.makeCurrent(eGLSurface);
        }
    }

    public final void setPresentationTime(long n) {
        if (this.eglSurface != null) {
            EglCore eglCore = this.core;
            if (eglCore == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("HTcuISZPARE="));
                eglCore = null;
            }
            EGLSurface eGLSurface = this.eglSurface;
            kotlin.jvm.internal.Intrinsics.checkNotNull(eGLSurface);
            eglCore.setPresentationTime(eGLSurface, n * 1_000);
        }
    }

    public final void init(EGLContext contextShare, int flags) {
        EglCore eglCore = new EglCore();
        this.core = eglCore;
        if (eglCore == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("HTcuISZPARE="));
            eglCore = null;
        }
        eglCore.init(contextShare, flags);
    }

    public final void createSurface(Object surface, int width, int height) {
        EGLSurface eGLSurface;
        EglCore eglCore = null;
        if (surface != null) {
            EglCore eglCore2 = this.core;
            if (eglCore2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("HTcuISZPARE="));
            } else {
                eglCore = eglCore2;
            }
            eGLSurface = eglCore.createWindowSurface(surface);
        } else {
            EglCore eglCore3 = this.core;
            if (eglCore3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("HTcuISZPARE="));
            } else {
                eglCore = eglCore3;
            }
            eGLSurface = eglCore.createPbufferSurface(width, height);
        }
        this.eglSurface = eGLSurface;
    }

    public final void swapBuffers() {
        if (this.eglSurface != null) {
            EglCore eglCore = this.core;
            if (eglCore == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("HTcuISZPARE="));
                eglCore = null;
            }
            EGLSurface eGLSurface = this.eglSurface;
            kotlin.jvm.internal.Intrinsics.checkNotNull(eGLSurface);
            eglCore.swapBuffers(eGLSurface);
        }
    }

    public final void releaseSurface() {
        if (this.eglSurface != null) {
            EglCore eglCore = this.core;
            if (eglCore == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("HTcuISZPARE="));
                eglCore = null;
            }
            EGLSurface eGLSurface = this.eglSurface;
            kotlin.jvm.internal.Intrinsics.checkNotNull(eGLSurface);
            eglCore.destroySurface(eGLSurface);
            this.eglSurface = null;
        }
    }

    public final void release() {
        EglCore eglCore = this.core;
        if (eglCore == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("HTcuISZPARE="));
            eglCore = null;
        }
        eglCore.release();
    }
}
