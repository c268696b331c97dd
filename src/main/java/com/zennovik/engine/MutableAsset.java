package com.zennovik.engine;

public class MutableAsset extends Asset  {
  /**
   * This derived-type handle is separate from the handle that Asset holds, which is the one
   * converted by MutableAsset_SWIGUpcast.
   */
  private transient long swigCPtr;

  /**
   * Sets this class's handle after the superclass gets the upcast one, so both are set before any
   * method can run.
   */
  protected MutableAsset(long cPtr, boolean cMemoryOwn) {
    super(vkaengineJNI.MutableAsset_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public MutableAsset(Context context) {
    this(vkaengineJNI.new_MutableAsset__SWIG_0(Context.getCPtr(context), context), true);
  }

  public MutableAsset(MutableAsset other) {
    this(vkaengineJNI.new_MutableAsset__SWIG_1(getCPtr(other), other), true);
  }

  /**
   * Returns 0 for null, so any method that takes a MutableAsset argument passes handle 0 when it
   * is given null.
   */
  protected static long getCPtr(MutableAsset obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The returned wrapper owns its native result, so every call, even with the same asset, gives a
   * separate Java object with its own disposal.
   */
  public MutableAsset addChild(MutableAsset asset) {
    return new MutableAsset(vkaengineJNI.MutableAsset_addChild(swigCPtr, this, MutableAsset.getCPtr(asset), asset), true);
  }

  public int addFilter(Filter filter) {
    return vkaengineJNI.MutableAsset_addFilter(swigCPtr, this, Filter.getCPtr(filter), filter);
  }

  public AVTime availableTrimDuration() {
    return new AVTime(vkaengineJNI.MutableAsset_availableTrimDuration(swigCPtr, this), true);
  }

  /**
   * child has two overloads: one looks a child up by position, the other by a time on the parent.
   * Both wrap the result with ownership.
   */
  public MutableAsset child(int index) {
    return new MutableAsset(vkaengineJNI.MutableAsset_child__SWIG_0(swigCPtr, this, index), true);
  }

  public MutableAsset child(AVTime timeOnParent) {
    return new MutableAsset(vkaengineJNI.MutableAsset_child__SWIG_1(swigCPtr, this, AVTime.getCPtr(timeOnParent), timeOnParent), true);
  }

  public int countChildren() {
    return vkaengineJNI.MutableAsset_countChildren(swigCPtr, this);
  }

  public int countFilters() {
    return vkaengineJNI.MutableAsset_countFilters(swigCPtr, this);
  }

  /**
   * The ownership flag is cleared before the native free so that super.delete() does not free the
   * same object again; it only zeroes its own handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_MutableAsset(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * getFilter has two overloads: one looks a filter up by index, the other by a name and type
   * string pair. Both return a new owning Filter wrapper.
   */
  public Filter getFilter(int index) {
    return new Filter(vkaengineJNI.MutableAsset_getFilter__SWIG_0(swigCPtr, this, index), true);
  }

  public Filter getFilter(String name, String type) {
    return new Filter(vkaengineJNI.MutableAsset_getFilter__SWIG_1(swigCPtr, this, name, type), true);
  }

  public String id() {
    return vkaengineJNI.MutableAsset_id(swigCPtr, this);
  }

  public int index() {
    return vkaengineJNI.MutableAsset_index(swigCPtr, this);
  }

  /**
   * Both the index and the asset handle go to the native call. A null asset is sent as handle 0.
   */
  public MutableAsset insertChild(int index, MutableAsset asset) {
    return new MutableAsset(vkaengineJNI.MutableAsset_insertChild(swigCPtr, this, index, MutableAsset.getCPtr(asset), asset), true);
  }

  public int insertFilter(int index, Filter filter) {
    return vkaengineJNI.MutableAsset_insertFilter(swigCPtr, this, index, Filter.getCPtr(filter), filter);
  }

  public int internalIndex() {
    return vkaengineJNI.MutableAsset_internalIndex(swigCPtr, this);
  }

  public boolean isClip() {
    return vkaengineJNI.MutableAsset_isClip(swigCPtr, this);
  }

  public boolean isFilter() {
    return vkaengineJNI.MutableAsset_isFilter(swigCPtr, this);
  }

  public boolean isMultitrack() {
    return vkaengineJNI.MutableAsset_isMultitrack(swigCPtr, this);
  }

  public boolean isTrack() {
    return vkaengineJNI.MutableAsset_isTrack(swigCPtr, this);
  }

  public boolean isTransition() {
    return vkaengineJNI.MutableAsset_isTransition(swigCPtr, this);
  }

  public boolean onTrack() {
    return vkaengineJNI.MutableAsset_onTrack(swigCPtr, this);
  }

  public Rect originalCropRect() {
    return new Rect(vkaengineJNI.MutableAsset_originalCropRect(swigCPtr, this), true);
  }

  /**
   * parent() and root() wrap their results with ownership, like the other navigation calls, so
   * their wrappers also need delete() or finalization.
   */
  public MutableAsset parent() {
    return new MutableAsset(vkaengineJNI.MutableAsset_parent(swigCPtr, this), true);
  }

  public AVTime playDurationOnTimeline() {
    return new AVTime(vkaengineJNI.MutableAsset_playDurationOnTimeline(swigCPtr, this), true);
  }

  public AVTime playEndTimeOnTimeline() {
    return new AVTime(vkaengineJNI.MutableAsset_playEndTimeOnTimeline(swigCPtr, this), true);
  }

  public AVTime playStartTimeOnTimeline() {
    return new AVTime(vkaengineJNI.MutableAsset_playStartTimeOnTimeline(swigCPtr, this), true);
  }

  public boolean readonly() {
    return vkaengineJNI.MutableAsset_readonly(swigCPtr, this);
  }

  public RotatedRect rectOnCanvas() {
    return new RotatedRect(vkaengineJNI.MutableAsset_rectOnCanvas(swigCPtr, this), true);
  }

  public void refresh() {
    vkaengineJNI.MutableAsset_refresh(swigCPtr, this);
  }

  public int removeAllChildren() {
    return vkaengineJNI.MutableAsset_removeAllChildren(swigCPtr, this);
  }

  public int removeAllFilters() {
    return vkaengineJNI.MutableAsset_removeAllFilters(swigCPtr, this);
  }

  /**
   * removeChild has two overloads: this one works by position, the next by the child's handle.
   * Both return the native int result unchanged.
   */
  public int removeChild(int index) {
    return vkaengineJNI.MutableAsset_removeChild__SWIG_0(swigCPtr, this, index);
  }

  public int removeChild(MutableAsset asset) {
    return vkaengineJNI.MutableAsset_removeChild__SWIG_1(swigCPtr, this, MutableAsset.getCPtr(asset), asset);
  }

  /**
   * removeFilter has two overloads, one taking a Filter and one taking an index. Both return the
   * native int result.
   */
  public int removeFilter(Filter filter) {
    return vkaengineJNI.MutableAsset_removeFilter__SWIG_0(swigCPtr, this, Filter.getCPtr(filter), filter);
  }

  public int removeFilter(int index) {
    return vkaengineJNI.MutableAsset_removeFilter__SWIG_1(swigCPtr, this, index);
  }

  public MutableAsset root() {
    return new MutableAsset(vkaengineJNI.MutableAsset_root(swigCPtr, this), true);
  }

  /**
   * The named setters in this block share one pattern. The property name and value go to a
   * type-specific native call, and object values such as Color or RotatedRect are passed by their
   * handle.
   */
  public void setColor(String name, Color value) {
    vkaengineJNI.MutableAsset_setColor(swigCPtr, this, name, Color.getCPtr(value), value);
  }

  /**
   * Passes only a name, a type string and an int size, with no byte content, to the native setter.
   */
  public void setData(String name, String type, int size) {
    vkaengineJNI.MutableAsset_setData(swigCPtr, this, name, type, size);
  }

  public void setDouble(String name, double value) {
    vkaengineJNI.MutableAsset_setDouble(swigCPtr, this, name, value);
  }

  public void setFloat(String name, float value) {
    vkaengineJNI.MutableAsset_setFloat(swigCPtr, this, name, value);
  }

  public void setInt32(String name, int value) {
    vkaengineJNI.MutableAsset_setInt32(swigCPtr, this, name, value);
  }

  public void setInt64(String name, long value) {
    vkaengineJNI.MutableAsset_setInt64(swigCPtr, this, name, value);
  }

  /**
   * The Java object itself goes to the native call, with no handle conversion.
   */
  public void setObject(String name, Object value) {
    vkaengineJNI.MutableAsset_setObject(swigCPtr, this, name, value);
  }

  public void setReadonly(boolean readonly) {
    vkaengineJNI.MutableAsset_setReadonly(swigCPtr, this, readonly);
  }

  public void setRotatedRect(String name, RotatedRect value) {
    vkaengineJNI.MutableAsset_setRotatedRect(swigCPtr, this, name, RotatedRect.getCPtr(value), value);
  }

  /**
   * Takes the new start time by handle and returns the AVTime that the native call produces,
   * wrapped with ownership.
   */
  public AVTime setStartTimeOnTimeline(AVTime startTime) {
    return new AVTime(vkaengineJNI.MutableAsset_setStartTimeOnTimeline(swigCPtr, this, AVTime.getCPtr(startTime), startTime), true);
  }

  public void setString(String name, String value) {
    vkaengineJNI.MutableAsset_setString(swigCPtr, this, name, value);
  }

  /**
   * The trim setters, end time, start and duration, and start time, each return a new owning
   * AVTime built from the native result.
   */
  public AVTime setTrimEndTime(AVTime endTime) {
    return new AVTime(vkaengineJNI.MutableAsset_setTrimEndTime(swigCPtr, this, AVTime.getCPtr(endTime), endTime), true);
  }

  public AVTime setTrimStartAndDurationTime(AVTime trimStartTime, AVTime duration) {
    return new AVTime(vkaengineJNI.MutableAsset_setTrimStartAndDurationTime(swigCPtr, this, AVTime.getCPtr(trimStartTime), trimStartTime, AVTime.getCPtr(duration), duration), true);
  }

  public AVTime setTrimStartTime(AVTime trimStartTime) {
    return new AVTime(vkaengineJNI.MutableAsset_setTrimStartTime(swigCPtr, this, AVTime.getCPtr(trimStartTime), trimStartTime), true);
  }

  public void setVisible(boolean visible) {
    vkaengineJNI.MutableAsset_setVisible(swigCPtr, this, visible);
  }

  /**
   * Each to* conversion wraps the native result with ownership. Pairing it with the matching is*
   * test decides which type to ask for.
   */
  public Clip toClip() {
    return new Clip(vkaengineJNI.MutableAsset_toClip(swigCPtr, this), true);
  }

  public Filter toFilter() {
    return new Filter(vkaengineJNI.MutableAsset_toFilter(swigCPtr, this), true);
  }

  public Multitrack toMultitrack() {
    return new Multitrack(vkaengineJNI.MutableAsset_toMultitrack(swigCPtr, this), true);
  }

  public Track toTrack() {
    return new Track(vkaengineJNI.MutableAsset_toTrack(swigCPtr, this), true);
  }

  public Transition toTransition() {
    return new Transition(vkaengineJNI.MutableAsset_toTransition(swigCPtr, this), true);
  }

  public int trackIndex() {
    return vkaengineJNI.MutableAsset_trackIndex(swigCPtr, this);
  }

  public AVTime trimDuration() {
    return new AVTime(vkaengineJNI.MutableAsset_trimDuration(swigCPtr, this), true);
  }

  public AVTime trimEndTime() {
    return new AVTime(vkaengineJNI.MutableAsset_trimEndTime(swigCPtr, this), true);
  }

  public AVTime trimStartTime() {
    return new AVTime(vkaengineJNI.MutableAsset_trimStartTime(swigCPtr, this), true);
  }

  public boolean visible() {
    return vkaengineJNI.MutableAsset_visible(swigCPtr, this);
  }

  /**
   * The visual start, end and duration getters each build a new owning AVTime, like the play*
   * getters above.
   */
  public AVTime visualDurationOnTimeline() {
    return new AVTime(vkaengineJNI.MutableAsset_visualDurationOnTimeline(swigCPtr, this), true);
  }

  public AVTime visualEndTimeOnTimeline() {
    return new AVTime(vkaengineJNI.MutableAsset_visualEndTimeOnTimeline(swigCPtr, this), true);
  }

  public AVTime visualStartTimeOnTimeline() {
    return new AVTime(vkaengineJNI.MutableAsset_visualStartTimeOnTimeline(swigCPtr, this), true);
  }

}
