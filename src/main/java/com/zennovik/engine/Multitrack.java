/*
 * Wraps a native multitrack, which is also a Clip, and forwards each call to vkaengineJNI with the
 * raw handle and this wrapper. Tracks are addressed by an index together with an int
 * accelColorSpace argument, and every Track it returns is a new wrapper that owns its native
 * object. It frees its own level first and then lets the base class release its handle.
 */
package com.zennovik.engine;

public class Multitrack extends Clip  {
  private transient long swigCPtr;

  /**
   * The raw handle stays in this class, while the superclass receives the handle converted by
   * Multitrack_SWIGUpcast, so each level reaches the object through its own type.
   */
  protected Multitrack(long cPtr, boolean cMemoryOwn) {
    super(vkaengineJNI.Multitrack_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public Multitrack(Context context, String name) {
    this(vkaengineJNI.new_Multitrack__SWIG_0(Context.getCPtr(context), context, name), true);
  }

  public Multitrack(MutableAsset child) {
    this(vkaengineJNI.new_Multitrack__SWIG_1(MutableAsset.getCPtr(child), child), true);
  }

  /**
   * A null argument reaches the native copy call as handle 0, because getCPtr maps null to 0.
   */
  public Multitrack(Multitrack other) {
    this(vkaengineJNI.new_Multitrack__SWIG_2(getCPtr(other), other), true);
  }

  protected static long getCPtr(Multitrack obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public Track addTrack(int accelColorSpace, String name) {
    return new Track(vkaengineJNI.Multitrack_addTrack(swigCPtr, this, accelColorSpace, name), true);
  }

  public int countTracks(int accelColorSpace) {
    return vkaengineJNI.Multitrack_countTracks(swigCPtr, this, accelColorSpace);
  }

  /**
   * The inherited ownership flag is cleared before the native free. That way the super.delete()
   * that follows finds the object not owned, only zeroes the base handle and does not free it a
   * second time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Multitrack(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  protected void finalize() {
    delete();
  }

  public Track insertTrack(int index, int accelColorSpace, String name) {
    return new Track(vkaengineJNI.Multitrack_insertTrack(swigCPtr, this, index, accelColorSpace, name), true);
  }

  public int removeTrack(int accelColorSpace, int index) {
    return vkaengineJNI.Multitrack_removeTrack(swigCPtr, this, accelColorSpace, index);
  }

  /**
   * Like addTrack and insertTrack, this passes true to the Track constructor, so the wrapper frees
   * its native object when it is deleted or finalized.
   */
  public Track track(int accelColorSpace, int index) {
    return new Track(vkaengineJNI.Multitrack_track(swigCPtr, this, accelColorSpace, index), true);
  }

  public int trackIndexToChildIndex(int accelColorSpace, int index) {
    return vkaengineJNI.Multitrack_trackIndexToChildIndex(swigCPtr, this, accelColorSpace, index);
  }

}
