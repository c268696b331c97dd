/*
 * Wraps an engine-side transition as a Clip subclass, built from a specifier string, an
 * FxRenderer, an asset or another Transition, each time with ownership. It uses the same
 * two-handle scheme as Track: delete() frees through delete_Transition, then lets Clip drop its
 * upcast handle.
 */
package com.zennovik.engine;

public class Transition extends Clip {
  private transient long swigCPtr;

  protected Transition(long cPtr, boolean cMemoryOwn) {
    super(vkaengineJNI.Transition_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Transition obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Transition(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Transition(Context context, String specifier, AVTime duration) {
    this(vkaengineJNI.new_Transition__SWIG_0(Context.getCPtr(context), context, specifier, AVTime.getCPtr(duration), duration), true);
  }

  /**
   * fxRander is passed as a handle, or as 0 when null.
   */
  public Transition(Context context, FxRenderer fxRander, AVTime duration) {
    this(vkaengineJNI.new_Transition__SWIG_1(Context.getCPtr(context), context, FxRenderer.getCPtr(fxRander), fxRander, AVTime.getCPtr(duration), duration), true);
  }

  public Transition(MutableAsset newAsset) {
    this(vkaengineJNI.new_Transition__SWIG_2(MutableAsset.getCPtr(newAsset), newAsset), true);
  }

  public Transition(Transition other) {
    this(vkaengineJNI.new_Transition__SWIG_3(Transition.getCPtr(other), other), true);
  }

  /** 当前转场片段的特效渲染对象 */
  public void setFxRenderer(FxRenderer fxRander) {
    vkaengineJNI.Transition_setFxRenderer(swigCPtr, this, FxRenderer.getCPtr(fxRander), fxRander);
  }

  /**
   * Int values with no enum type; transitionType() returns a bare int that is not checked against
   * them here.
   */
  public final static class Type {
    public final static int BUILDIN = 0;
    public final static int CUSTOM = 1;
    public final static int PACKAGE = 2;
  }

  public int transitionType() {
    return vkaengineJNI.Transition_transitionType(swigCPtr, this);
  }

  /**
   * Returns a new owning wrapper built with the Clip constructor, so the result is typed as Clip,
   * not as any subclass.
   */
  public Clip incomingClip() {
    return new Clip(vkaengineJNI.Transition_incomingClip(swigCPtr, this), true);
  }

  public Clip outgoingClip() {
    return new Clip(vkaengineJNI.Transition_outgoingClip(swigCPtr, this), true);
  }

  public int overlappedMode() {
    return vkaengineJNI.Transition_overlappedMode(swigCPtr, this);
  }

  /**
   * Returns vkaengineJNI's AVTime result as a new owning wrapper; mode is an unchecked int.
   */
  public AVTime setDuration(AVTime duration, int mode) {
    return new AVTime(vkaengineJNI.Transition_setDuration(swigCPtr, this, AVTime.getCPtr(duration), duration, mode), true);
  }

}
