/*
 * Wraps an engine-side view around a caller-supplied surface object or a window made by create(),
 * forwarding each call through its handle to vkaengineJNI. Size, viewport and display aspect each
 * have a setter that takes a wrapper and a getter that returns a new owning wrapper. The surface
 * and windowHandle() are passed as plain Object.
 */
package com.zennovik.engine;

public class RenderView {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected RenderView(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RenderView obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_RenderView(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The surface is passed to vkaengineJNI as a plain Object, with no type check on the Java side.
   */
  public RenderView(Object surface) {
    this(vkaengineJNI.new_RenderView__SWIG_0(surface), true);
  }

  public RenderView(RenderView renderView) {
    this(vkaengineJNI.new_RenderView__SWIG_1(RenderView.getCPtr(renderView), renderView), true);
  }

  /**
   * Returns vkaengineJNI's int result unchanged. The wrapper keeps no record of whether creation
   * succeeded, so callers must check that result or valid().
   */
  public int create(Object system, String classNameOrTitle, int x, int y, int nWidth, int nHeight, int dwStyle) {
    return vkaengineJNI.RenderView_create(swigCPtr, this, system, classNameOrTitle, x, y, nWidth, nHeight, dwStyle);
  }

  public void destroy() {
    vkaengineJNI.RenderView_destroy(swigCPtr, this);
  }

  public boolean valid() {
    return vkaengineJNI.RenderView_valid(swigCPtr, this);
  }

  public void messageLoop() {
    vkaengineJNI.RenderView_messageLoop(swigCPtr, this);
  }

  public void setSize(Dimension wh) {
    vkaengineJNI.RenderView_setSize(swigCPtr, this, Dimension.getCPtr(wh), wh);
  }

  /**
   * Each call builds a new owning Dimension wrapper, so repeated calls do not share one object.
   */
  public Dimension size() {
    return new Dimension(vkaengineJNI.RenderView_size(swigCPtr, this), true);
  }

  public void setViewport(Rect viewport) {
    vkaengineJNI.RenderView_setViewport(swigCPtr, this, Rect.getCPtr(viewport), viewport);
  }

  public Rect viewport() {
    return new Rect(vkaengineJNI.RenderView_viewport(swigCPtr, this), true);
  }

  public Object windowHandle() {
    return vkaengineJNI.RenderView_windowHandle(swigCPtr, this);
  }

  public void setDisplayAspect(Rational aspect) {
    vkaengineJNI.RenderView_setDisplayAspect(swigCPtr, this, Rational.getCPtr(aspect), aspect);
  }

  public Rational displayAspect() {
    return new Rational(vkaengineJNI.RenderView_displayAspect(swigCPtr, this), true);
  }

  public void update() {
    vkaengineJNI.RenderView_update(swigCPtr, this);
  }

}
