/*
 * Wraps a native media player. Playback is driven by play, pause, seek, range and stop, and
 * state() reports an int that matches a StateCode constant. Output goes to RenderView objects
 * managed by index or by reference, and frames come from a Compositor attached with connect.
 * Events reach a Java Listener whose on() method the native side can call back. Every call
 * forwards the handle and this wrapper to vkaengineJNI.
 */
package com.zennovik.engine;

public class Player   {
  protected transient boolean swigCMemOwn;
  /**
   * Zero after delete(). Methods called after that pass handle 0 to the native calls.
   */
  private transient long swigCPtr;

  

  public Player() {
    this(vkaengineJNI.new_Player__SWIG_0(), true);
  }

  /**
   * With cMemoryOwn false, delete() only zeroes the handle and leaves the native object alive.
   */
  protected Player(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public Player(Player other) {
    this(vkaengineJNI.new_Player__SWIG_1(getCPtr(other), other), true);
  }

  protected static long getCPtr(Player obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Static, so it needs no player. It maps a state int, for example PLAYING's 202, to the native
   * text for it.
   */
  public static String stateStringify(int state) {
    return vkaengineJNI.Player_stateStringify(state);
  }

  public int addRenderView(RenderView view) {
    return vkaengineJNI.Player_addRenderView(swigCPtr, this, RenderView.getCPtr(view), view);
  }

  public void clearRange() {
    vkaengineJNI.Player_clearRange(swigCPtr, this);
  }

  /**
   * Passes false for ownership, so deleting or finalizing the returned Compositor wrapper never
   * frees the native compositor.
   */
  public Compositor compositor() {
    return new Compositor(vkaengineJNI.Player_compositor(swigCPtr, this), false);
  }

  /**
   * Passes the compositor's handle, or 0 for null, and returns the native int result.
   */
  public int connect(Compositor compositor) {
    return vkaengineJNI.Player_connect(swigCPtr, this, Compositor.getCPtr(compositor), compositor);
  }

  public int countRenderViews() {
    return vkaengineJNI.Player_countRenderViews(swigCPtr, this);
  }

  /**
   * Clears ownership before the native free and then zeroes the handle, so repeated calls,
   * including the one from finalize(), free the object at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Player(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void disconnect() {
    vkaengineJNI.Player_disconnect(swigCPtr, this);
  }

  public AVTime duration() {
    return new AVTime(vkaengineJNI.Player_duration(swigCPtr, this), true);
  }

  /**
   * This overloads equals(Player) rather than overriding Object.equals, so code that compares
   * through Object, such as collections, does not reach this native comparison.
   */
  public boolean equals(Player rhs) {
    return vkaengineJNI.Player_equals(swigCPtr, this, getCPtr(rhs), rhs);
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Unlike compositor(), this wraps the RenderView with ownership, so the new wrapper frees its
   * native object when disposed.
   */
  public RenderView getRenderView(int index) {
    return new RenderView(vkaengineJNI.Player_getRenderView(swigCPtr, this, index), true);
  }

  /**
   * Passes the listener's handle so that native events can reach its on() method.
   */
  public void listen(Listener listener) {
    vkaengineJNI.Player_listen(swigCPtr, this, Listener.getCPtr(listener), listener);
  }

  /**
   * Forwards both views as handles, or 0 for null, together with the three int arguments.
   */
  public void onRenderViewChanged(RenderView source, RenderView dest, int oldw, int loldh, int from) {
    vkaengineJNI.Player_onRenderViewChanged(swigCPtr, this, RenderView.getCPtr(source), source, RenderView.getCPtr(dest), dest, oldw, loldh, from);
  }

  public void pause() {
    vkaengineJNI.Player_pause(swigCPtr, this);
  }

  /**
   * This overload takes an explicit speed. The no-argument play() calls a separate native entry
   * and passes no speed.
   */
  public void play(double speed) {
    vkaengineJNI.Player_play__SWIG_0(swigCPtr, this, speed);
  }

  public void play() {
    vkaengineJNI.Player_play__SWIG_1(swigCPtr, this);
  }

  public AVTime position() {
    return new AVTime(vkaengineJNI.Player_position(swigCPtr, this), true);
  }

  public void range(AVTime markIn, AVTime markOut) {
    vkaengineJNI.Player_range(swigCPtr, this, AVTime.getCPtr(markIn), markIn, AVTime.getCPtr(markOut), markOut);
  }

  public void removeAllRenderViews() {
    vkaengineJNI.Player_removeAllRenderViews(swigCPtr, this);
  }

  public void removeRenderView(RenderView view) {
    vkaengineJNI.Player_removeRenderView__SWIG_0(swigCPtr, this, RenderView.getCPtr(view), view);
  }

  public void removeRenderView(int index) {
    vkaengineJNI.Player_removeRenderView__SWIG_1(swigCPtr, this, index);
  }

  public int renderViewIndex(RenderView view) {
    return vkaengineJNI.Player_renderViewIndex(swigCPtr, this, RenderView.getCPtr(view), view);
  }

  public void seek(AVTime time) {
    vkaengineJNI.Player_seek(swigCPtr, this, AVTime.getCPtr(time), time);
  }

  public void selectRange(AVTime markIn, AVTime markOut) {
    vkaengineJNI.Player_selectRange(swigCPtr, this, AVTime.getCPtr(markIn), markIn, AVTime.getCPtr(markOut), markOut);
  }

  public int state() {
    return vkaengineJNI.Player_state(swigCPtr, this);
  }

  public void stop() {
    vkaengineJNI.Player_stop(swigCPtr, this);
  }

  /**
   * Int constants that match the values state() returns and that stateStringify accepts: ERROR -1,
   * CLOSED 0, IDLE 1, and 200 to 210 for the playback stages.
   */
  public final static class StateCode {
    public final static int CLOSED = 0;
    public final static int ERROR = -1;
    public final static int IDLE = 1;
    public final static int PAUSED = 203;
    public final static int PLAYING = 202;
    public final static int PREPARING = 200;
    public final static int SEEKING = 210;
    public final static int STARTED = 201;
    public final static int STOPPED = 204;
  }

  /**
   * Its own handle and ownership flag are separate from Player's. A subclass that overrides on()
   * is reached from native code through the director link.
   */
  public static class Listener {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    

    /**
     * The director connect has to run after the native object exists, because it links this Java
     * instance to that handle.
     */
    public Listener() {
      this(vkaengineJNI.new_Listener(), true);
      vkaengineJNI.Player_Listener_director_connect(this, swigCPtr, true, true);
    }

    protected Listener(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    protected static long getCPtr(Listener obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          vkaengineJNI.delete_Player_Listener(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    @Override
    protected void finalize() {
      delete();
    }

    /**
     * Calling the base on() forwards the event to the native implementation, with the Player and
     * Message passed as handles.
     */
    public void on(Player from, int new_state, Message msg) {
      vkaengineJNI.Player_Listener_on(swigCPtr, this, Player.getCPtr(from), from, new_state, Message.getCPtr(msg), msg);
    }

    /**
     * Clears ownership first, so the delete() that follows only zeroes the handle and does not
     * free the native object.
     */
    protected void swigDirectorDisconnect() {
      swigCMemOwn = false;
      delete();
    }

    /**
     * Moves ownership to the native side. After this, delete() and finalize() zero the handle but
     * do not free the object.
     */
    public void swigReleaseOwnership() {
      swigCMemOwn = false;
      vkaengineJNI.Player_Listener_change_ownership(this, swigCPtr, false);
    }

    /**
     * Takes ownership back for Java, so delete() or finalization frees the native object again.
     */
    public void swigTakeOwnership() {
      swigCMemOwn = true;
      vkaengineJNI.Player_Listener_change_ownership(this, swigCPtr, true);
    }

  }

}
