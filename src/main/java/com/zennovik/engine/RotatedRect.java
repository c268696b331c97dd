/*
 * Wraps an engine-side rotated rectangle that can only be created with no arguments and released;
 * no accessor is exposed.
 */
package com.zennovik.engine;

public class RotatedRect {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected RotatedRect(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RotatedRect obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_RotatedRect(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RotatedRect() {
    this(vkaengineJNI.new_RotatedRect(), true);
  }

}
