package renvolix;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class EglOffscreen {

    static final String TAG = StringDecoder.decode("");
    static final boolean DEBUG = DebugConfig.isDebug();

    EGL10 egl;
    EGLDisplay display;
    EGLSurface surface;

    GL10 gl;
    EGLConfig config;
    EGLContext context;

    int width;
    int height;

    GLSurfaceView.Renderer renderer;
    String threadName;
    EGLConfig[] configs;

    public EglOffscreen(int width, int height) {
        this.width = width;
        this.height = height;
        int[] version = new int[2];
        int[] attribList = {
                EGL14.EGL_WIDTH, width,
                EGL14.EGL_HEIGHT, height,
                EGL10.EGL_NONE
        };

        egl = (EGL10) EGLContext.getEGL();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, version);
        config = chooseConfig();

        int[] attrList = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attrList);
        surface = egl.eglCreatePbufferSurface(display, config, attribList);
        egl.eglMakeCurrent(display, surface, surface, context);
        gl = (GL10) context.getGL();
        threadName = Thread.currentThread().getName();
    }

    private EGLConfig chooseConfig() {
        int[] attribList = {
        };
        int[] numConfigs = new int[1];
        egl.eglChooseConfig(display, attribList, null, 0, numConfigs);

        configs = new EGLConfig[numConfigs[0]];
        egl.eglChooseConfig(display, attribList, configs, numConfigs[0], numConfigs);
        return configs[0];
    }

    public void draw() {
        if (renderer == null) {
            if (DEBUG) Log.e(TAG, StringDecoder.decode(""));
            return;
        }
        String name = Thread.currentThread().getName();
        if (!name.equals(threadName)) {
            if (DEBUG) Log.e(TAG, StringDecoder.decode(""));
            return;
        }

        renderer.onDrawFrame(gl);
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        String name = Thread.currentThread().getName();
        if (!name.equals(threadName)) {
            if (DEBUG) Log.d(TAG, StringDecoder.decode(""));
            return;
        }

        renderer.onSurfaceCreated(gl, config);
        renderer.onSurfaceChanged(gl, width, height);

    }

    public void release() {
        renderer.onDrawFrame(gl);
        renderer.onDrawFrame(gl);
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);
    }
}
