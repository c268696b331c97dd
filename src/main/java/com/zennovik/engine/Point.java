/*
 * Wraps a native pair of int coordinates. Construction creates an owned native point, either
 * default or from x and y. The getters and setters read and write the native fields directly, so a
 * value is never cached in Java.
 */
package com.zennovik.engine;

public class Point   {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  

  public Point() {
    this(vkaengineJNI.new_Point__SWIG_0(), true);
  }

  public Point(int x, int y) {
    this(vkaengineJNI.new_Point__SWIG_1(x, y), true);
  }

  /**
   * With cMemoryOwn false, this wrapper never frees the native point; delete() only zeroes the
   * handle.
   */
  protected Point(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Point obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  

  public void clear() {
    vkaengineJNI.Point_clear(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Point(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Each get and set goes straight to a native field accessor, so calls after delete() pass handle
   * 0.
   */
  public int getX() {
    return vkaengineJNI.Point_x_get(swigCPtr, this);
  }

  public int getY() {
    return vkaengineJNI.Point_y_get(swigCPtr, this);
  }

  public void setX(int value) {
    vkaengineJNI.Point_x_set(swigCPtr, this, value);
  }

  public void setY(int value) {
    vkaengineJNI.Point_y_set(swigCPtr, this, value);
  }

}
