/*
 * Wraps a native metadata object through a long handle. The public constructor creates the object
 * and owns it. delete(), which finalize() also runs, frees an owned object once and then zeroes
 * the handle.
 */
package com.zennovik.engine;

public class Metadata   {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  

  public Metadata() {
    this(vkaengineJNI.new_Metadata(), true);
  }

  protected Metadata(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Metadata obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Metadata(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
