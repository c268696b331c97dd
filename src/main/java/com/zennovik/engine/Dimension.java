/*
 * Wraps a native width/height pair through vkaengineJNI, keeping the native address in swigCPtr
 * and, in swigCMemOwn, whether this wrapper must free it; every getter, setter and getSize call
 * forwards that address.
 */
package com.zennovik.engine;

public class Dimension {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Dimension(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for a null wrapper, so a null argument reaches native code as a null address.
   */
  protected static long getCPtr(Dimension obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Dispose current instance.
   */
  public synchronized void delete() {
    // Zeroing swigCPtr after the first call makes later delete calls, including the one from
    // finalize, do nothing; native memory is freed only when this wrapper owns it, and the flag is
    // cleared first so it is never freed twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Dimension(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Dimension() {
    this(vkaengineJNI.new_Dimension__SWIG_0(), true);
  }

  public Dimension(int width, int height) {
    this(vkaengineJNI.new_Dimension__SWIG_1(width, height), true);
  }

  public Dimension(Dimension copy) {
    this(vkaengineJNI.new_Dimension__SWIG_2(Dimension.getCPtr(copy), copy), true);
  }

  /**
     * Clear dimension.
     */
  public void clear() {
    vkaengineJNI.Dimension_clear(swigCPtr, this);
  }

  /**
     * @return the size of this dimension
     * @see #height()
     * @see #width()
     */
  public Dimension getSize() {
    // The result is a new owning wrapper, released by its own delete or finalize.
    return new Dimension(vkaengineJNI.Dimension_getSize(swigCPtr, this), true);
  }

  public int height() {
    return vkaengineJNI.Dimension_height(swigCPtr, this);
  }

  /**
   * Set dimension.
   * @param width new width
   * @param height new height
   */
  public void setSize(int width, int height) {
    vkaengineJNI.Dimension_setSize__SWIG_0(swigCPtr, this, width, height);
  }

  /**
   * Set dimension.
   */
  public void setSize(Dimension size) {
    vkaengineJNI.Dimension_setSize__SWIG_1(swigCPtr, this, Dimension.getCPtr(size), size);
  }

  public int width() {
    return vkaengineJNI.Dimension_width(swigCPtr, this);
  }

  /**
     * Checks whether the dimension is zero.
     */
  public boolean zero() {
    return vkaengineJNI.Dimension_zero(swigCPtr, this);
  }

}
