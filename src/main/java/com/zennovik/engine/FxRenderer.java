/*
 * Java-side base for a custom effect renderer whose on* methods native code can call; the
 * constructor links this object to its native instance so subclass overrides can receive those
 * calls. GLContext hands onRender the time span, progress and input/output textures of a render
 * pass, and GLTexture describes one texture by size, internal format, orientation and GL handle.
 * Each wrapper keeps a native address plus an ownership flag that decides whether delete frees
 * native memory.
 */
package com.zennovik.engine;

/**
 * Custom effect renderer driven by the engine.
 */
public class FxRenderer {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected FxRenderer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FxRenderer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Dispose this instance.
   */
  public synchronized void delete() {
    // A second call finds swigCPtr at 0 and does nothing; native memory is freed only while
    // swigCMemOwn is set, and the flag is cleared first so it cannot be freed twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_FxRenderer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public FxRenderer(String uri) {
    this(vkaengineJNI.new_FxRenderer(uri), true);
    // Links the new native instance back to this Java object, so native calls to the renderer's
    // virtual methods can be routed to overrides in a subclass.
    vkaengineJNI.FxRenderer_director_connect(this, swigCPtr, true, true);
  }

  /**
     * @return URI of this renderer
     */
  public String uri() {
    // For an exact FxRenderer the plain native call is used; for a subclass the explicit variant
    // is called, so a subclass calling super.uri() gets the native base result instead of being
    // routed back into its own override.
    return  ((getClass() == FxRenderer.class) ? vkaengineJNI.FxRenderer_uri(swigCPtr, this) : vkaengineJNI.FxRenderer_uriSwigExplicitFxRenderer(swigCPtr, this));
  }

  /**
   * Release underlying resources.
   */
  public void onCleanup() {
    vkaengineJNI.FxRenderer_onCleanup(swigCPtr, this);
  }

  /**
   * Initialization of renderer resources.
   */
  public void onInit() {
    vkaengineJNI.FxRenderer_onInit(swigCPtr, this);
  }

  /**
   * Preloads resources.
   */
  public void onPreloadResources() {
    vkaengineJNI.FxRenderer_onPreloadResources(swigCPtr, this);
  }

  /**
   * Render with the given context.
   */
  public void onRender(GLContext ctx) {
    vkaengineJNI.FxRenderer_onRender(swigCPtr, this, GLContext.getCPtr(ctx), ctx);
  }

  /**
   * After this, delete no longer frees native memory from the Java side, and the native side is
   * told of the change.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    vkaengineJNI.FxRenderer_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    vkaengineJNI.FxRenderer_change_ownership(this, swigCPtr, true);
  }

  /**
   * Clearing ownership before delete means only swigCPtr is zeroed and delete_FxRenderer is not
   * called.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
     * Rendering context passed to {@link FxRenderer#onRender}.
     */
  public static class GLContext {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected GLContext(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(GLContext obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    /**
     * Dispose current instance.
     */
    public synchronized void delete() {
      // Same single-release guard as the outer class: the native GLContext is freed at most once,
      // and only when this wrapper owns it.
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          vkaengineJNI.delete_FxRenderer_GLContext(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public GLContext() {
      this(vkaengineJNI.new_FxRenderer_GLContext__SWIG_0(), true);
    }

    public GLContext(GLContext copy) {
      this(vkaengineJNI.new_FxRenderer_GLContext__SWIG_1(GLContext.getCPtr(copy), copy), true);
    }

    /**
       * The current time.
       */
    public AVTime currentTime() {
      // Each call builds a new owning AVTime wrapper, freed by its delete or finalize.
      return new AVTime(vkaengineJNI.FxRenderer_GLContext_currentTime(swigCPtr, this), true);
    }

    /**
       * The end time.
       */
    public AVTime endTime() {
      return new AVTime(vkaengineJNI.FxRenderer_GLContext_endTime(swigCPtr, this), true);
    }

    /**
     * GL texture should be input for processing.
     * @param i input index
     */
    public GLTexture input(int i) {
      // The index is forwarded unchecked; each call returns a new owning GLTexture wrapper.
      return new GLTexture(vkaengineJNI.FxRenderer_GLContext_input(swigCPtr, this, i), true);
    }

    /**
     * GL texture should be output of processing.
     */
    public GLTexture output() {
      return new GLTexture(vkaengineJNI.FxRenderer_GLContext_output(swigCPtr, this), true);
    }

    /**
       * @return the progression info
       */
    public float progress() {
      return vkaengineJNI.FxRenderer_GLContext_progress(swigCPtr, this);
    }

    /**
     * @param number new progress
     */
    public void setProgress(float number) {
      vkaengineJNI.FxRenderer_GLContext_setProgress(swigCPtr, this, number);
    }

    /**
       * The start time.
       */
    public AVTime startTime() {
      return new AVTime(vkaengineJNI.FxRenderer_GLContext_startTime(swigCPtr, this), true);
    }

  }

  /**
     * An image texture.
     */
  public static class GLTexture {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected GLTexture(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(GLTexture obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
      delete();
    }

    /**
     * Dispose current instance.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          vkaengineJNI.delete_FxRenderer_GLTexture(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public GLTexture() {
      this(vkaengineJNI.new_FxRenderer_GLTexture__SWIG_0(), true);
    }

    /**
     * the copy constructor
     */
    public GLTexture(GLTexture copy) {
      this(vkaengineJNI.new_FxRenderer_GLTexture__SWIG_1(GLTexture.getCPtr(copy), copy), true);
    }

    public int height() {
      return vkaengineJNI.FxRenderer_GLTexture_height(swigCPtr, this);
    }

    /**
       * internal format
       */
    public int internalFormat() {
      return vkaengineJNI.FxRenderer_GLTexture_internalFormat(swigCPtr, this);
    }

    /**
     * @return true if its data is upside down
     */
    public boolean isUpsideDownTexture() {
      return vkaengineJNI.FxRenderer_GLTexture_isUpsideDownTexture(swigCPtr, this);
    }

    /**
       * internal GL handle of real texture
       */
    public int texture() {
      return vkaengineJNI.FxRenderer_GLTexture_texture(swigCPtr, this);
    }

    public int width() {
      return vkaengineJNI.FxRenderer_GLTexture_width(swigCPtr, this);
    }

  }

}
