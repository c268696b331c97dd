/*
 * Wraps an engine-side track as a Clip subclass, keeping its own handle beside the upcast handle
 * held by Clip. Editing calls address clips by index, by Clip wrapper or by AVTime, and return
 * vkaengineJNI's int result unchanged. Transitions are counted, fetched, inserted and removed by
 * index or by wrapper. beginUpdate() and endUpdate() bracket batches of edits; the wrapper itself
 * does not check that they are paired.
 */
package com.zennovik.engine;

public class Track extends Clip {
  /**
   * Handle of the Track view of the object. Clip keeps the upcast handle separately, and the two
   * may differ.
   */
  private transient long swigCPtr;

  protected Track(long cPtr, boolean cMemoryOwn) {
    // Converts the handle before passing it up, so Clip's calls receive a pointer of Clip's own
    // type. Both wrappers share the single ownership flag inherited from Clip.
    super(vkaengineJNI.Track_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Track obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees through delete_Track and clears the inherited swigCMemOwn first, so the flag is already
   * false when super.delete() runs. super.delete() is called even when this handle is already 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Track(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Track(Context context, int trackType, String trackName) {
    this(vkaengineJNI.new_Track__SWIG_0(Context.getCPtr(context), context, trackType, trackName), true);
  }

  public Track(MutableAsset asset) {
    this(vkaengineJNI.new_Track__SWIG_1(MutableAsset.getCPtr(asset), asset), true);
  }

  public Track(Track other) {
    this(vkaengineJNI.new_Track__SWIG_2(Track.getCPtr(other), other), true);
  }

  public void beginUpdate() {
    vkaengineJNI.Track_beginUpdate(swigCPtr, this);
  }

  /**
   * removeOnly is forwarded as given; vkaengineJNI decides its effect and what the int result
   * means.
   */
  public int remove(int index, boolean removeOnly) {
    return vkaengineJNI.Track_remove__SWIG_0(swigCPtr, this, index, removeOnly);
  }

  public int remove(Clip clip, boolean removeOnly) {
    return vkaengineJNI.Track_remove__SWIG_1(swigCPtr, this, Clip.getCPtr(clip), clip, removeOnly);
  }

  /**
   * Both the index-based and the wrapper-based join return a new owning Transition wrapper.
   */
  public Transition join(int clip1Index, int clip2Index, AVTime duration, String name) {
    return new Transition(vkaengineJNI.Track_join__SWIG_0(swigCPtr, this, clip1Index, clip2Index, AVTime.getCPtr(duration), duration, name), true);
  }

  public Transition join(Clip srcClip, Clip destClip, AVTime duration, String name) {
    return new Transition(vkaengineJNI.Track_join__SWIG_1(swigCPtr, this, Clip.getCPtr(srcClip), srcClip, Clip.getCPtr(destClip), destClip, AVTime.getCPtr(duration), duration, name), true);
  }

  public int split(int clipIndex, AVTime time) {
    return vkaengineJNI.Track_split__SWIG_1(swigCPtr, this, clipIndex, AVTime.getCPtr(time), time);
  }

  public int split(AVTime time) {
    return vkaengineJNI.Track_split__SWIG_2(swigCPtr, this, AVTime.getCPtr(time), time);
  }

  public int split(Clip clip, AVTime time) {
    return vkaengineJNI.Track_split__SWIG_0(swigCPtr, this, Clip.getCPtr(clip), clip, AVTime.getCPtr(time), time);
  }

  public int replace(int clipIndex, Clip newClip, boolean removeGap, boolean keepTransition) {
    return vkaengineJNI.Track_replace__SWIG_1(swigCPtr, this, clipIndex, Clip.getCPtr(newClip), newClip, removeGap, keepTransition);
  }

  public int replace(AVTime endTime, Clip newClip, boolean removeGap, boolean keepTransition) {
    return vkaengineJNI.Track_replace__SWIG_2(swigCPtr, this, AVTime.getCPtr(endTime), endTime, Clip.getCPtr(newClip), newClip, removeGap, keepTransition);
  }

  public int replace(Clip oldClip, Clip newClip, boolean removeGap, boolean keepTransition) {
    return vkaengineJNI.Track_replace__SWIG_0(swigCPtr, this, Clip.getCPtr(oldClip), oldClip, Clip.getCPtr(newClip), newClip, removeGap, keepTransition);
  }

  public int move(int clipIndex, int distance) {
    return vkaengineJNI.Track_move__SWIG_0(swigCPtr, this, clipIndex, distance);
  }

  public int move(Clip clip, int distance) {
    return vkaengineJNI.Track_move__SWIG_1(swigCPtr, this, Clip.getCPtr(clip), clip, distance);
  }

  public int move(Clip clip, AVTime time) {
    return vkaengineJNI.Track_move__SWIG_2(swigCPtr, this, Clip.getCPtr(clip), clip, AVTime.getCPtr(time), time);
  }

  public int trimStart(int index, AVTime time) {
    return vkaengineJNI.Track_trimStart__SWIG_1(swigCPtr, this, index, AVTime.getCPtr(time), time);
  }

  public int trimStart(Clip clip, AVTime time) {
    return vkaengineJNI.Track_trimStart__SWIG_0(swigCPtr, this, Clip.getCPtr(clip), clip, AVTime.getCPtr(time), time);
  }

  public int trimEnd(int index, AVTime time) {
    return vkaengineJNI.Track_trimEnd__SWIG_1(swigCPtr, this, index, AVTime.getCPtr(time), time);
  }

  public int trimEnd(Clip clip, AVTime time) {
    return vkaengineJNI.Track_trimEnd__SWIG_0(swigCPtr, this, Clip.getCPtr(clip), clip, AVTime.getCPtr(time), time);
  }

  /**
   * Plain int constants 0 and 1. trackType() and the constructor use bare ints, so no value is
   * checked against these here.
   */
  public final static class Type {
    public final static int VIDEO = 0;
    public final static int AUDIO = 1;
  }

  public int trackType() {
    return vkaengineJNI.Track_trackType(swigCPtr, this);
  }

  public void endUpdate() {
    vkaengineJNI.Track_endUpdate(swigCPtr, this);
  }

  /**
   * Returns the asset as a new owning MutableAsset wrapper, separate from the wrapper passed in.
   */
  public MutableAsset insert(AVTime time, MutableAsset asset, boolean removeOnly) {
    return new MutableAsset(vkaengineJNI.Track_insert(swigCPtr, this, AVTime.getCPtr(time), time, MutableAsset.getCPtr(asset), asset, removeOnly), true);
  }

  public int countTransitions() {
    return vkaengineJNI.Track_countTransitions(swigCPtr, this);
  }

  /**
   * Each call wraps the result as a new owning Transition, so two calls with the same index yield
   * two wrappers.
   */
  public Transition transition(int index) {
    return new Transition(vkaengineJNI.Track_transition(swigCPtr, this, index), true);
  }

  public Transition insertTransition(int index, Transition transition) {
    return new Transition(vkaengineJNI.Track_insertTransition(swigCPtr, this, index, Transition.getCPtr(transition), transition), true);
  }

  public int removeTransition(int index) {
    return vkaengineJNI.Track_removeTransition__SWIG_0(swigCPtr, this, index);
  }

  public int removeTransition(Transition transition) {
    return vkaengineJNI.Track_removeTransition__SWIG_1(swigCPtr, this, Transition.getCPtr(transition), transition);
  }

  /**
   * Reads the flag set by setTransitionAsClip(); the wrapper keeps no Java field for it.
   */
  public boolean transitionAsClip() {
    return vkaengineJNI.Track_transitionAsClip(swigCPtr, this);
  }

  public void setTransitionAsClip(boolean as) {
    vkaengineJNI.Track_setTransitionAsClip(swigCPtr, this, as);
  }

}
