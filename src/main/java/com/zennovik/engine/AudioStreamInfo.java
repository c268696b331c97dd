/*
 * Wraps a native audio stream description, usually obtained from AVFileInfo.audioStreamInfo, and
 * forwards queries to vkaengineJNI by address. Owned instances are released by delete or finalize.
 */
package com.zennovik.engine;

public class AudioStreamInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected AudioStreamInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(AudioStreamInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_AudioStreamInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public AudioStreamInfo(AudioStreamInfo other) {
    this(vkaengineJNI.new_AudioStreamInfo__SWIG_1(getCPtr(other), other), true);
  }
  
  public AudioStreamInfo() {
    this(vkaengineJNI.new_AudioStreamInfo__SWIG_0(), true);
  }
  
  public int channelCount() {
    return vkaengineJNI.AudioStreamInfo_channelCount(swigCPtr, this);
  }
  
  /**
   * Duration and sample rate come back as new wrappers marked as owning, so each call adds objects
   * for the caller to delete.
   */
  public AVTime duration() {
    return new AVTime(vkaengineJNI.AudioStreamInfo_duration(swigCPtr, this), true);
  }
  
  public Rational sampleRate() {
    return new Rational(vkaengineJNI.AudioStreamInfo_sampleRate(swigCPtr, this), true);
  }

}
