/*
 * Wraps a native message that carries a numeric code, created either empty or with a given code;
 * what() reads that code from the native instance.
 */
package com.zennovik.engine;

public class Message {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Message(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Message obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
     * Dispose this instance.
     */
  public synchronized void delete() {
    // Frees native memory at most once, and only when this wrapper owns it; later calls, including
    // the one from finalize, find swigCPtr at 0.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Message(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Message() {
    this(vkaengineJNI.new_Message__SWIG_1(), true);
  }

  public Message(long what) {
    this(vkaengineJNI.new_Message__SWIG_0(what), true);
  }

  /**
   * Message code.
   */
  public long what() {
    return vkaengineJNI.Message_what(swigCPtr, this);
  }

}
