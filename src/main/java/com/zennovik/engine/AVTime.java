/*
 * Wraps a native time value and exposes its arithmetic, comparison and unit conversion through
 * vkaengineJNI calls keyed by the address in swigCPtr. Arithmetic and the static factories never
 * change an existing instance; each returns a fresh wrapper marked as owning its native object,
 * which the caller should delete or leave to finalize. Overloads pick different native entry
 * points, the _SWIG_n suffixes, depending on whether the time base is an int, another AVTime or a
 * Rational.
 */
package com.zennovik.engine;

public class AVTime {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected AVTime(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(AVTime obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees only when this wrapper owns the object, then zeroes the address, so repeated calls are
   * harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_AVTime(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public AVTime() {
    this(vkaengineJNI.new_AVTime__SWIG_0(), true);
  }
  
  /**
   * Takes a frame count and an integer time base, e.g. 1500 frames with TIME_BASE_MILLISECOND. The
   * arithmetic is done natively.
   */
  public AVTime(long frames, int timeBase) {
    this(vkaengineJNI.new_AVTime__SWIG_1(frames, timeBase), true);
  }
  
  public AVTime(Rational time_base_rational) {
    this(vkaengineJNI.new_AVTime__SWIG_2(Rational.getCPtr(time_base_rational), time_base_rational), true);
  }
  
  public void reset() {
    vkaengineJNI.AVTime_reset(swigCPtr, this);
  }
  
  public boolean isZero() {
    return vkaengineJNI.AVTime_isZero(swigCPtr, this);
  }
  
  public boolean isInfinate() {
    return vkaengineJNI.AVTime_isInfinate(swigCPtr, this);
  }
  
  /**
   * The time base is given as another AVTime; a null argument is sent as address 0 with a null
   * reference.
   */
  public long frames(AVTime time_base) {
    return vkaengineJNI.AVTime_frames(swigCPtr, this, getCPtr(time_base), time_base);
  }
  
  /**
   * Each call builds a new owning wrapper rather than sharing one instance.
   */
  public static AVTime infinite() {
    return new AVTime(vkaengineJNI.AVTime_infinite(), true);
  }
  
  public long milliseconds() {
    return vkaengineJNI.AVTime_milliseconds(swigCPtr, this);
  }
  
  public long microseconds() {
    return vkaengineJNI.AVTime_microseconds(swigCPtr, this);
  }
  
  public double seconds(int timeBase) {
    return vkaengineJNI.AVTime_seconds__SWIG_0(swigCPtr, this, timeBase);
  }
  
  public double seconds() {
    return vkaengineJNI.AVTime_seconds__SWIG_1(swigCPtr, this);
  }
  
  /**
   * Takes an AVTime, not Object, so it overloads Object.equals rather than overriding it;
   * hash-based collections still use identity equality.
   */
  public boolean equals(AVTime other) {
    return vkaengineJNI.AVTime_equals(swigCPtr, this, getCPtr(other), other);
  }
  
  /**
   * The result is a new owned object; neither this nor other is changed by the Java side.
   */
  public AVTime add(AVTime other) {
    return new AVTime(vkaengineJNI.AVTime_add(swigCPtr, this, getCPtr(other), other), true);
  }
  
  public AVTime sub(AVTime other) {
    return new AVTime(vkaengineJNI.AVTime_sub(swigCPtr, this, getCPtr(other), other), true);
  }
  
  public AVTime scale(int scale_factor) {
    return new AVTime(vkaengineJNI.AVTime_scale(swigCPtr, this, scale_factor), true);
  }
  
  public int compare(AVTime other) {
    return vkaengineJNI.AVTime_compare(swigCPtr, this, getCPtr(other), other);
  }
  
  /**
   * The two-argument form sends the time base explicitly; the one-argument form calls a separate
   * native entry with no base.
   */
  public static AVTime fromSeconds(double seconds, int time_base) {
    return new AVTime(vkaengineJNI.AVTime_fromSeconds__SWIG_0(seconds, time_base), true);
  }
  
  public static AVTime fromSeconds(double seconds) {
    return new AVTime(vkaengineJNI.AVTime_fromSeconds__SWIG_1(seconds), true);
  }
  
  public static AVTime fromFrames(long frames, AVTime time_base) {
    return new AVTime(vkaengineJNI.AVTime_fromFrames__SWIG_0(frames, getCPtr(time_base), time_base), true);
  }
  
  public static AVTime fromFrames(long frames, Rational time_base) {
    return new AVTime(vkaengineJNI.AVTime_fromFrames__SWIG_1(frames, Rational.getCPtr(time_base), time_base), true);
  }
  
  /**
   * Static forms take the time as a parameter, so a null time reaches native code as address 0.
   */
  public static long toFrames(AVTime time, AVTime time_base) {
    return vkaengineJNI.AVTime_toFrames__SWIG_0(getCPtr(time), time, getCPtr(time_base), time_base);
  }
  
  public static long toFrames(AVTime time, Rational time_base_rational) {
    return vkaengineJNI.AVTime_toFrames__SWIG_1(getCPtr(time), time, Rational.getCPtr(time_base_rational), time_base_rational);
  }
  
  public static long toMillisecond(Rational time_rational) {
    return vkaengineJNI.AVTime_toMillisecond(Rational.getCPtr(time_rational), time_rational);
  }
  
  /**
   * Integer units per second for the time-base parameters; the microsecond base is 1000 times
   * finer than the millisecond base.
   */
  public final static int TIME_BASE_NORMALIZED = 600;
  public final static int TIME_BASE_MILLISECOND = 1000;
  public final static int TIME_BASE_MICROSECOND = 1000000;

}
