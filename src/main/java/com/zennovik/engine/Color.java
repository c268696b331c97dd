/*
 * Wraps a native colour value created by the no-argument constructor or returned by
 * Asset.getColor. delete releases it when owned, and finalize calls delete.
 */
package com.zennovik.engine;

public class Color {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected Color(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Color obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Color(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public Color() {
    this(vkaengineJNI.new_Color(), true);
  }

}
