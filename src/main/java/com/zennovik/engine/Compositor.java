package com.zennovik.engine;

/**
 * Java handle for a native compositor. Every call passes swigCPtr plus this, so the native object
 * is reached only through the stored address.
 */
public class Compositor {
  /**
   * Zero means there is no native object or it was already released. Every other method passes the
   * address on unchecked.
   */
  private transient long swigCPtr;
  /**
   * Decides whether delete frees the native compositor or only forgets its address.
   */
  protected transient boolean swigCMemOwn;

  protected Compositor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null argument becomes address 0, so the native side receives a null pointer instead of a
   * Java exception being thrown here.
   */
  protected static long getCPtr(Compositor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees an owned native object when the wrapper is collected. The repeat of an explicit delete
   * is harmless because the address is zeroed.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Dispose this instance.
   */
  public synchronized void delete() {
    // The flag is cleared before the native delete and the address is zeroed after it. A second
    // call, explicit or from finalize, therefore does nothing. A non-owning wrapper only drops the
    // address.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Compositor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * @param ctx engine context
   */
  public Compositor(Context ctx) {
    // The new native compositor belongs to this wrapper and is freed by delete.
    this(vkaengineJNI.new_Compositor__SWIG_0(Context.getCPtr(ctx), ctx), true);
  }

  /**
   * @param copy instance to copy.
   */
  public Compositor(Compositor copy) {
    this(vkaengineJNI.new_Compositor__SWIG_1(Compositor.getCPtr(copy), copy), true);
  }

  /**
   * @return connected timeline, it may be empty if not connected (yet).
   */
  public Asset asset() {
    // The returned Asset owns its native object. Call delete on it, or it is freed only when
    // collected.
    return new Asset(vkaengineJNI.Compositor_asset(swigCPtr, this), true);
  }

  /**
   * Vacates the working range.
   */
  public void clearRange() {
    vkaengineJNI.Compositor_clearRange(swigCPtr, this);
  }

  /**
   * Connect compositor to the given timeline.
   * @param timeline timeline to connect
   * @return error code
   */
  public int connect(Asset timeline) {
    return vkaengineJNI.Compositor_connect(swigCPtr, this, Asset.getCPtr(timeline), timeline);
  }

  /**
   * @return owning context
   */
  public Context context() {
    // The wrapper does not own the context. Deleting it leaves the native context alive.
    return new Context(vkaengineJNI.Compositor_context(swigCPtr, this), false);
  }

  /**
   * Disconnect lastly connected timeline.
   */
  public void disconnect() {
    vkaengineJNI.Compositor_disconnect(swigCPtr, this);
  }

  /**
   * @return the duration of connected timeline.
   */
  public AVTime duration() {
    return new AVTime(vkaengineJNI.Compositor_duration(swigCPtr, this), true);
  }

  /**
   * Compares the underlying native instances.
   */
  public boolean equals(Compositor another) {
    // This overloads equals with a Compositor parameter; it does not override Object.equals.
    // Collections and equals(Object) calls still use identity, and hashCode is unchanged.
    return vkaengineJNI.Compositor_equals(swigCPtr, this, Compositor.getCPtr(another), another);
  }

  /**
   * @return 0 for no error, else an error code
   */
  public int errorCode() {
    return vkaengineJNI.Compositor_errorCode(swigCPtr, this);
  }

  /**
   * Grab the image synchronously.
   * @param position presentation time
   * @param size image dimension
   * @return never null
   */
  public AvImage grabImage(AVTime position, Rational size) {
    // The returned image owns its native object.
    return new AvImage(vkaengineJNI.Compositor_grabImage(swigCPtr, this, AVTime.getCPtr(position), position, Rational.getCPtr(size), size), true);
  }

  /**
   * Grab the image asynchronously.
   * To receive grabbed image, set a {@link ImageGrabberCallback} instance via {@link #setGrabberCallback} first.
   * @param position presentation time
   * @param size image dimension
   * @return true for acceptable call parameters
   */
  public boolean grabImageAsync(AVTime position, Rational size) {
    return vkaengineJNI.Compositor_grabImageAsync(swigCPtr, this, AVTime.getCPtr(position), position, Rational.getCPtr(size), size);
  }

  /**
     * Inits internal states.
     * @return error code
     */
  public int init() {
    return vkaengineJNI.Compositor_init(swigCPtr, this);
  }

  /**
   * Wait current job to finish.
   * @param millis max wait time in milliseconds
   */
  public void join(int millis) {
    vkaengineJNI.Compositor_join__SWIG_0(swigCPtr, this, millis);
  }

  /**
   * Wait current job to finish.
   */
  public void join() {
    vkaengineJNI.Compositor_join__SWIG_1(swigCPtr, this);
  }

  /**
   * Listen to this compositor, watch notifications sent by it.
   * @see Listener
   */
  public void listen(Listener l) {
    vkaengineJNI.Compositor_listen(swigCPtr, this, Listener.getCPtr(l), l);
  }

  /**
   * Pause output {@link #state} in order to resume later.
   * @return error code
   */
  public int pause() {
    return vkaengineJNI.Compositor_pause(swigCPtr, this);
  }

  /**
   * Current position in timeline.
   */
  public AVTime position() {
    return new AVTime(vkaengineJNI.Compositor_position(swigCPtr, this), true);
  }

  /**
   * @return never null
   */
  public Profile profile() {
    // The profile is not owned, so deleting the returned wrapper does not free it.
    return new Profile(vkaengineJNI.Compositor_profile(swigCPtr, this), false);
  }

  /**
   * Sets the working range.
   * @param from start of the range
   * @param to end of the range
   */
  public void range(AVTime from, AVTime to) {
    vkaengineJNI.Compositor_range(swigCPtr, this, AVTime.getCPtr(from), from, AVTime.getCPtr(to), to);
  }

  /**
   * Reconnect connected timeline.
   * @return error code
   */
  public int reconnect() {
    return vkaengineJNI.Compositor_reconnect(swigCPtr, this);
  }

  /**
   * Refresh presentation at current position.
   */
  public void refresh() {
    vkaengineJNI.Compositor_refresh(swigCPtr, this);
  }

  /**
   * Reset internal state.
   */
  public void reset() {
    vkaengineJNI.Compositor_reset(swigCPtr, this);
  }

  /**
   * Resume connected timeline.
   * @return error code
   */
  public int resume() {
    return vkaengineJNI.Compositor_resume(swigCPtr, this);
  }

  /**
   * Drive position to the new one.
   * @param newPos absolute position
   * @return error code
   */
  public int seek(AVTime newPos) {
    return vkaengineJNI.Compositor_seek(swigCPtr, this, AVTime.getCPtr(newPos), newPos);
  }

  /**
   * Select a range of timeline for next playback.
   * @param from start of the range
   * @param to end of the range
   */
  public void selectRange(AVTime from, AVTime to) {
    vkaengineJNI.Compositor_selectRange(swigCPtr, this, AVTime.getCPtr(from), from, AVTime.getCPtr(to), to);
  }

  /**
   * Set image grabber callback.
   */
  public void setGrabberCallback(ImageGrabberCallback value) {
    vkaengineJNI.Compositor_setGrabberCallback(swigCPtr, this, ImageGrabberCallback.getCPtr(value), value);
  }

  /**
   * Start playback.
   * @return error code
   */
  public int start() {
    // The no-argument and float overloads call different native entry points, so keep each paired
    // with its own call.
    return vkaengineJNI.Compositor_start__SWIG_1(swigCPtr, this);
  }

  /**
   * Start playback.
   * @param speed x times of normal speed
   */
  public int start(float speed) {
    return vkaengineJNI.Compositor_start__SWIG_0(swigCPtr, this, speed);
  }

  /**
   * Retrieve current state.
   * @see StateCode
   */
  public int state() {
    // Compare the result with the StateCode constants.
    return vkaengineJNI.Compositor_state(swigCPtr, this);
  }

  /**
   * Stop current output {@link #state}.
   * @return error code
   */
  public int stop() {
    return vkaengineJNI.Compositor_stop(swigCPtr, this);
  }

  /**
   * Uninits internal states.
   */
  public void uninit() {
    vkaengineJNI.Compositor_uninit(swigCPtr, this);
  }

  /**
   * @return false for errors
   */
  public boolean valid() {
    return vkaengineJNI.Compositor_valid(swigCPtr, this);
  }

  /**
     * Callback interface for image grabbing.
     */
  public static class ImageGrabberCallback {
    /**
     * Wraps a native grabber callback. The same ownership and delete rules apply as for
     * Compositor.
     */
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected ImageGrabberCallback(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(ImageGrabberCallback obj) {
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
          vkaengineJNI.delete_Compositor_ImageGrabberCallback(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
       * New instance.
       */
    public ImageGrabberCallback() {
      this(vkaengineJNI.new_ImageGrabberCallback(), true);
    }

    /**
       * Called when an image was grabbed.
       * @param image grabbed image
       * @param pts the presentation time of given image
       */
    public void onImageGrabbedArrived(AvImage image, AVTime pts) {
      vkaengineJNI.Compositor_ImageGrabberCallback_onImageGrabbedArrived(swigCPtr, this, AvImage.getCPtr(image), image, AVTime.getCPtr(pts), pts);
    }

  }

  /**
     * Valid state codes.
     */
  public final static class StateCode {
    /**
     * Plain int constants, so state() may return any int. ERROR is the only negative value and
     * CLOSED is zero.
     */
    public final static int CLOSED = 0;
    public final static int COMPLETED = 210;
    public final static int ERROR = -1;
    public final static int IDLE = 1;
    public final static int PAUSED = 110;
    public final static int PREPARING = 10;
    public final static int PROCESSING = 200;
    public final static int STARTED = 100;
    public final static int STOPPED = 120;
  }

  /**
     * Receives notifications sent by a compositor.
     */
  public static class Listener {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected Listener(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(Listener obj) {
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
          vkaengineJNI.delete_Compositor_Listener(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * After construction, director_connect links the native listener back to this Java instance.
     * Native notifications can then reach the onUi and on overrides of a subclass.
     */
    public Listener(boolean connect) {
      this(vkaengineJNI.new_Compositor_Listener__SWIG_0(connect), true);
      vkaengineJNI.Compositor_Listener_director_connect(this, swigCPtr, true, true);
    }

    public Listener() {
      this(vkaengineJNI.new_Compositor_Listener__SWIG_1(), true);
      vkaengineJNI.Compositor_Listener_director_connect(this, swigCPtr, true, true);
    }

    /**
       * @return true if messages should be handled in UI thread.
       */
    public boolean onUi() {
      return vkaengineJNI.Compositor_Listener_onUi(swigCPtr, this);
    }

    /**
       * Called when the compositor sends a notification.
       * @param what message code
       * @param msg the message
       */
    public void on(int what, Message msg) {
      vkaengineJNI.Compositor_Listener_on(swigCPtr, this, what, Message.getCPtr(msg), msg);
    }

    /**
     * delete will no longer free the native listener, and the native layer is told it now holds
     * ownership.
     */
    public void swigReleaseOwnership() {
      swigCMemOwn = false;
      vkaengineJNI.Compositor_Listener_change_ownership(this, swigCPtr, false);
    }

    /**
     * Makes delete free the native listener again and informs the native layer.
     */
    public void swigTakeOwnership() {
      swigCMemOwn = true;
      vkaengineJNI.Compositor_Listener_change_ownership(this, swigCPtr, true);
    }

    /**
     * Ownership is cleared first, so the delete that follows only drops the address and never
     * frees the native object.
     */
    protected void swigDirectorDisconnect() {
      swigCMemOwn = false;
      delete();
    }

  }

}
