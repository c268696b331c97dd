/*
 * A timeline clip built from a URI or an Asset, optionally trimmed by left and right AVTime
 * bounds, or converted from a MutableAsset. It extends MutableAsset: the base keeps an upcast
 * native address, while this class keeps the derived address for Clip-only calls such as timeline
 * start, end and duration. Results come back as new owning wrappers.
 */
package com.zennovik.engine;

public class Clip extends MutableAsset {
  /**
   * Shadows the base class's address field; it holds the derived pointer, while the base holds the
   * upcast one given to its constructor.
   */
  private transient long swigCPtr;
  
  /**
   * Passes the upcast address and the ownership flag to the base, and keeps the raw address here
   * for Clip-only native calls.
   */
  protected Clip(long cPtr, boolean cMemoryOwn) {
    super(vkaengineJNI.Clip_SWIGUpcast(cPtr), cMemoryOwn);
    
    this.swigCPtr = cPtr;
    
  }
  
  protected static long getCPtr(Clip obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize() {
    this.delete();
    
  }
  
  /**
   * Uses the inherited swigCMemOwn flag, clearing it after delete_Clip and before super.delete, so
   * the base sees the object as no longer owned by this wrapper.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        vkaengineJNI.delete_Clip(this.swigCPtr);
      }
      
      this.swigCPtr = 0L;
    }
    
    super.delete();
  }
  
  /**
   * Converts a MutableAsset; a null asset is passed as address 0.
   */
  public Clip(MutableAsset asset) {
    this(vkaengineJNI.new_Clip__SWIG_4(MutableAsset.getCPtr(asset), asset), true);
  }
  
  public Clip(Context c, String uri) {
    this(vkaengineJNI.new_Clip__SWIG_0(Context.getCPtr(c), c, uri), true);
  }
  
  /**
   * Trim bounds are passed as addresses and references; either may be null, sent as address 0.
   */
  public Clip(Context c, String uri, AVTime clip_left, AVTime clip_right) {
    this(vkaengineJNI.new_Clip__SWIG_1(Context.getCPtr(c), c, uri, AVTime.getCPtr(clip_left), clip_left, AVTime.getCPtr(clip_right), clip_right), true);
  }
  
  public Clip(Context c, Asset asset) {
    this(vkaengineJNI.new_Clip__SWIG_2(Context.getCPtr(c), c, Asset.getCPtr(asset), asset), true);
  }
  
  public Clip(Context c, Asset asset, AVTime clip_left, AVTime clip_right) {
    this(vkaengineJNI.new_Clip__SWIG_3(Context.getCPtr(c), c, Asset.getCPtr(asset), asset, AVTime.getCPtr(clip_left), clip_left, AVTime.getCPtr(clip_right), clip_right), true);
  }
  
  public void setUri(String uri) {
    vkaengineJNI.Clip_setUri(this.swigCPtr, this, uri);
  }
  
  public Filter propertyFilter() {
    return new Filter(vkaengineJNI.Clip_propertyFilter(this.swigCPtr, this), true);
  }
  
  public AVTime clipStartTimeOnTimeline() {
    return new AVTime(vkaengineJNI.Clip_clipStartTimeOnTimeline(this.swigCPtr, this), true);
  }
  
  public AVTime clipEndTimeOnTimeline() {
    return new AVTime(vkaengineJNI.Clip_clipEndTimeOnTimeline(this.swigCPtr, this), true);
  }
  
  public AVTime clipDurationOnTimeline() {
    return new AVTime(vkaengineJNI.Clip_clipDurationOnTimeline(this.swigCPtr, this), true);
  }
  
  /**
   * Int constants for clip type and role in a theme; nothing in this class reads them.
   */
  public final static int CLIP_TYPE_AV = 0;
  public final static int CLIP_TYPE_IMAGE = 1;
  public final static int ROLE_IN_THEME_GENERAL = 0;
  public final static int ROLE_IN_THEME_TITLE = 1;
  public final static int ROLE_IN_THEME_TRAILER = 2;

}
