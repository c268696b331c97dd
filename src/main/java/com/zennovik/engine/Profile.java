/*
 * Wraps a native profile holding frame rate, display and sample aspect, resolution and an int
 * mode. Each getter returns a new owning wrapper of Rational or Dimension, and each setter passes
 * its argument's handle, or 0 for null. Copies come from the copy constructor or clone().
 * equals(Profile) compares natively.
 */
package com.zennovik.engine;

public class Profile   {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  

  public Profile() {
    this(vkaengineJNI.new_Profile__SWIG_0(), true);
  }

  protected Profile(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public Profile(Profile other) {
    this(vkaengineJNI.new_Profile__SWIG_1(getCPtr(other), other), true);
  }

  protected static long getCPtr(Profile obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Builds the copy natively through Profile_clone instead of Object.clone, so the copy does not
   * depend on Cloneable. The new wrapper owns the copy.
   */
  @Override
  public Profile clone() {
    return new Profile(vkaengineJNI.Profile_clone(swigCPtr, this), true);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Profile(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Rational displayAspect() {
    return new Rational(vkaengineJNI.Profile_displayAspect(swigCPtr, this), true);
  }

  /**
   * Overloads rather than overrides Object.equals, so only calls made with a Profile-typed
   * argument reach the native comparison.
   */
  public boolean equals(Profile rhs) {
    return vkaengineJNI.Profile_equals(swigCPtr, this, getCPtr(rhs), rhs);
  }

  @Override
  protected void finalize() {
    delete();
  }

  public Rational frameRate() {
    return new Rational(vkaengineJNI.Profile_frameRate(swigCPtr, this), true);
  }

  public int mode() {
    return vkaengineJNI.Profile_mode(swigCPtr, this);
  }

  /**
   * Returns a new owning Dimension wrapper on each call. That wrapper has to be deleted or
   * finalized separately from this profile.
   */
  public Dimension resolution() {
    return new Dimension(vkaengineJNI.Profile_resolution(swigCPtr, this), true);
  }

  public Rational sampleAspect() {
    return new Rational(vkaengineJNI.Profile_sampleAspect(swigCPtr, this), true);
  }

  public void setDisplayAspect(Rational aspect) {
    vkaengineJNI.Profile_setDisplayAspect(swigCPtr, this, Rational.getCPtr(aspect), aspect);
  }

  public void setFrameRate(Rational frameRate) {
    vkaengineJNI.Profile_setFrameRate(swigCPtr, this, Rational.getCPtr(frameRate), frameRate);
  }

  public void setMode(int mode) {
    vkaengineJNI.Profile_setMode(swigCPtr, this, mode);
  }

  public void setResolution(Dimension resolution) {
    vkaengineJNI.Profile_setResolution(swigCPtr, this, Dimension.getCPtr(resolution), resolution);
  }

  public void setSampleAspect(Rational aspect) {
    vkaengineJNI.Profile_setSampleAspect(swigCPtr, this, Rational.getCPtr(aspect), aspect);
  }

}
