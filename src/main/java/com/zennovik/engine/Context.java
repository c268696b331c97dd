package com.zennovik.engine;

/**
 * Java handle for a native engine context. Instances built here own their native object.
 */
public class Context {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Context(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Context obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Dispose this instance.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Context(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Context() {
    this(vkaengineJNI.new_Context__SWIG_0(), true);
  }

  /**
   * @param ctx instance to copy
   */
  public Context(Context ctx) {
    this(vkaengineJNI.new_Context__SWIG_1(Context.getCPtr(ctx), ctx), true);
  }

  /**
   * @return compositor of this context
   */
  public Compositor compositor() {
    // The compositor is returned without ownership. Deleting the wrapper does not free it, and
    // each call yields a new wrapper.
    return new Compositor(vkaengineJNI.Context_compositor(swigCPtr, this), false);
  }

  /**
   * Creates a multitrack timeline.
   * @return the new timeline
   */
  public Multitrack createTimeline() {
    // The timeline is returned without ownership. Release it with destroyTimeline.
    return new Multitrack(vkaengineJNI.Context_createTimeline(swigCPtr, this), false);
  }

  /**
   * @param track timeline to destroy
   */
  public void destroyTimeline(Multitrack track) {
    vkaengineJNI.Context_destroyTimeline(swigCPtr, this, Multitrack.getCPtr(track), track);
  }

  /**
     * Inits internal states.
     */
  public int init() {
    return vkaengineJNI.Context_init(swigCPtr, this);
  }

  /**
   * @return profile of this context
   */
  public Profile profile() {
    // The profile is returned without ownership, so deleting the wrapper leaves it alive.
    return new Profile(vkaengineJNI.Context_profile(swigCPtr, this), false);
  }

  /**
     * Uninits internal states.
     */
  public void uninit() {
    vkaengineJNI.Context_uninit(swigCPtr, this);
  }

  /**
   * @return false for errors
   */
  public boolean valid() {
    return vkaengineJNI.Context_valid(swigCPtr, this);
  }

}
