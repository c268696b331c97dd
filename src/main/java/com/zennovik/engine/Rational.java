/*
 * Wraps an engine-side rational value behind a long handle. Public constructors get a handle from
 * vkaengineJNI and own it, every accessor forwards that handle, and delete() releases it at most
 * once.
 */
package com.zennovik.engine;

public class Rational {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected Rational(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so a missing Rational argument reaches vkaengineJNI as a zero handle.
   */
  protected static long getCPtr(Rational obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the handle is zeroed after the first call, so finalize() after an
   * explicit delete() does nothing. Only owning wrappers free the object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Rational(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
    
  public Rational() {
    this(vkaengineJNI.new_Rational__SWIG_0(), true);
  }

  public Rational(int n) {
    this(vkaengineJNI.new_Rational__SWIG_1(n), true);
  }

  public Rational(int n, int d) {
    this(vkaengineJNI.new_Rational__SWIG_2(n, d), true);
  }

  public Rational(Rational r) {
    this(vkaengineJNI.new_Rational__SWIG_3(Rational.getCPtr(r), r), true);
  }

  public int compare(Rational r) {
    return vkaengineJNI.Rational_compare(swigCPtr, this, Rational.getCPtr(r), r);
  }

  public boolean empty() {
    return vkaengineJNI.Rational_empty(swigCPtr, this);
  }

  public int num() {
    return vkaengineJNI.Rational_num(swigCPtr, this);
  }

  public int den() {
    return vkaengineJNI.Rational_den(swigCPtr, this);
  }

  /**
   * The result is wrapped with ownership false, so deleting it never frees the object it refers
   * to.
   */
  public Rational normalize() {
    return new Rational(vkaengineJNI.Rational_normalize(swigCPtr, this), false);
  }

  public static int floor(Rational src) {
    return vkaengineJNI.Rational_floor(Rational.getCPtr(src), src);
  }

}
