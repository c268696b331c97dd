/*
 * Wraps an engine-side rectangle through a long handle. Every getter, setter and geometry query
 * forwards that handle to vkaengineJNI, and delete() frees the object only when this wrapper owns
 * it. Corners, center and intersection come back as new wrappers that own their results, so each
 * needs its own delete() or is left to finalize().
 */
package com.zennovik.engine;

public class Rect {
  protected transient boolean swigCMemOwn;
  /**
   * Zero once deleted; calls made after that pass 0 to vkaengineJNI.
   */
  private transient long swigCPtr;

  protected Rect(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to 0, so an absent Rect argument is passed to vkaengineJNI as a zero handle.
   */
  protected static long getCPtr(Rect obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears swigCMemOwn before freeing and zeroes the handle after, so repeated calls, including
   * the one from finalize(), free at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Rect(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Rect() {
    this(vkaengineJNI.new_Rect__SWIG_5(), true);
  }

  public Rect(int left, int top, int right, int bottom) {
    this(vkaengineJNI.new_Rect__SWIG_0(left, top, right, bottom), true);
  }

  /**
   * Unlike the four-int constructor, this one takes long sizes, matching width() and height(),
   * which also return long.
   */
  public Rect(long w, long h) {
    this(vkaengineJNI.new_Rect__SWIG_1(w, h), true);
  }

  public Rect(Point topLeft) {
    this(vkaengineJNI.new_Rect__SWIG_2(Point.getCPtr(topLeft), topLeft), true);
  }

  public Rect(Point topLeft, Point bottomRight) {
    this(vkaengineJNI.new_Rect__SWIG_4(Point.getCPtr(topLeft), topLeft, Point.getCPtr(bottomRight), bottomRight), true);
  }

  public Rect(Rect other) {
    this(vkaengineJNI.new_Rect__SWIG_3(Rect.getCPtr(other), other), true);
  }

  public boolean empty() {
    return vkaengineJNI.Rect_empty(swigCPtr, this);
  }

  public int left() {
    return vkaengineJNI.Rect_left(swigCPtr, this);
  }

  public int top() {
    return vkaengineJNI.Rect_top(swigCPtr, this);
  }

  public int right() {
    return vkaengineJNI.Rect_right(swigCPtr, this);
  }

  public int bottom() {
    return vkaengineJNI.Rect_bottom(swigCPtr, this);
  }

  /** 此函数用于获取矩形宽度。 */
  public long width() {
    return vkaengineJNI.Rect_width(swigCPtr, this);
  }

  /** 此函数用于获取矩形高度。 */
  public long height() {
    return vkaengineJNI.Rect_height(swigCPtr, this);
  }

  /** 此函数用于获取矩形中心。 */
  public Point center() {
    // The returned Point owns its object, so each call yields a separate wrapper that must be
    // released on its own.
    return new Point(vkaengineJNI.Rect_center(swigCPtr, this), true);
  }

  public Point tlCorner() {
    return new Point(vkaengineJNI.Rect_tlCorner(swigCPtr, this), true);
  }

  public Point trCorner() {
    return new Point(vkaengineJNI.Rect_trCorner(swigCPtr, this), true);
  }

  public Point brCorner() {
    return new Point(vkaengineJNI.Rect_brCorner(swigCPtr, this), true);
  }

  public Point blCorner() {
    return new Point(vkaengineJNI.Rect_blCorner(swigCPtr, this), true);
  }

  public void setLeft(int left) {
    vkaengineJNI.Rect_setLeft(swigCPtr, this, left);
  }

  public void setTop(int top) {
    vkaengineJNI.Rect_setTop(swigCPtr, this, top);
  }

  public void setRight(int right) {
    vkaengineJNI.Rect_setRight(swigCPtr, this, right);
  }

  public void setBottom(int bottom) {
    vkaengineJNI.Rect_setBottom(swigCPtr, this, bottom);
  }

  /**
   * Returns a new owning Rect wrapper, unlike intersects(), which returns only a boolean.
   */
  public Rect intersect(Rect other) {
    return new Rect(vkaengineJNI.Rect_intersect(swigCPtr, this, Rect.getCPtr(other), other), true);
  }

  public boolean intersects(Rect other) {
    return vkaengineJNI.Rect_intersects(swigCPtr, this, Rect.getCPtr(other), other);
  }

  public void clear() {
    vkaengineJNI.Rect_clear(swigCPtr, this);
  }

  public boolean contains(Point p) {
    return vkaengineJNI.Rect_contains__SWIG_0(swigCPtr, this, Point.getCPtr(p), p);
  }

  public boolean contains(int x, int y) {
    return vkaengineJNI.Rect_contains__SWIG_1(swigCPtr, this, x, y);
  }

  public boolean contains(Rect r) {
    return vkaengineJNI.Rect_contains__SWIG_2(swigCPtr, this, Rect.getCPtr(r), r);
  }

  public void normalized() {
    vkaengineJNI.Rect_normalized__SWIG_0(swigCPtr, this);
  }

  /**
   * Takes an output Rect whose handle is passed alongside this one; a null argument is passed as
   * handle 0.
   */
  public void normalized(Rect normalizedOut) {
    vkaengineJNI.Rect_normalized__SWIG_1(swigCPtr, this, Rect.getCPtr(normalizedOut), normalizedOut);
  }

  /** 返回矩形面积。 */
  public long area() {
    return vkaengineJNI.Rect_area(swigCPtr, this);
  }

}
