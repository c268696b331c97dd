/*
 * Wraps a native media asset opened from a URI, optionally within a Context, and forwards every
 * query to vkaengineJNI with its native address. Metadata comes from typed getters that take a key
 * and a default value, plus frame-rate, size, rotation and duration queries. Values of wrapper
 * type come back as new owning wrappers, except context(), which returns a non-owning view. open
 * and close are passed through unchanged, with no ordering enforced in Java. delete, called
 * directly or from finalize, releases the native asset.
 */
package com.zennovik.engine;

public class Asset {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected Asset(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Asset obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Ownership is cleared before the native free, and the address is zeroed afterwards so later
   * calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Asset(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public Asset(String uri) {
    this(vkaengineJNI.new_Asset__SWIG_0(uri), true);
  }
  
  /**
   * The Context is passed both as its native address, 0 if null, and as a Java reference.
   */
  public Asset(Context context, String uri) {
    this(vkaengineJNI.new_Asset__SWIG_1(Context.getCPtr(context), context, uri), true);
  }
  
  public Asset(Asset other) {
    this(vkaengineJNI.new_Asset__SWIG_2(getCPtr(other), other), true);
  }
  
  public String xml() {
    return vkaengineJNI.Asset_xml(swigCPtr, this);
  }
  
  /**
   * No Java state changes here, so the wrapper stays usable and delete is still needed to free it.
   */
  public void close() {
    vkaengineJNI.Asset_close(swigCPtr, this);
  }
  
  public int open() {
    return vkaengineJNI.Asset_open(swigCPtr, this);
  }
  
  public float fps() {
    return vkaengineJNI.Asset_fps(swigCPtr, this);
  }
  
  public long frames() {
    return vkaengineJNI.Asset_frames(swigCPtr, this);
  }
  
  public boolean valid() {
    return vkaengineJNI.Asset_valid(swigCPtr, this);
  }
  
  public Rational sampleAspect() {
    return new Rational(vkaengineJNI.Asset_sampleAspect(swigCPtr, this), true);
  }
  
  public AVTime duration() {
    return new AVTime(vkaengineJNI.Asset_duration(swigCPtr, this), true);
  }
  
  public Rational frameRate() {
    return new Rational(vkaengineJNI.Asset_frameRate(swigCPtr, this), true);
  }
  
  public int displayWidth() {
    return vkaengineJNI.Asset_displayWidth(swigCPtr, this);
  }
  
  public int displayHeight() {
    return vkaengineJNI.Asset_displayHeight(swigCPtr, this);
  }
  
  public boolean isMutable() {
    return vkaengineJNI.Asset_isMutable(swigCPtr, this);
  }
  
  public int metaRotation() {
    return vkaengineJNI.Asset_metaRotation(swigCPtr, this);
  }
  
  public int metaWidth() {
    return vkaengineJNI.Asset_metaWidth(swigCPtr, this);
  }
  
  public int metaHeight() {
    return vkaengineJNI.Asset_metaHeight(swigCPtr, this);
  }
  
  /**
   * Built with ownership false, unlike the other wrapper returns in this class, so this Context
   * wrapper never claims the native object.
   */
  public Context context() {
    return new Context(vkaengineJNI.Asset_context(swigCPtr, this), false);
  }
  
  public String uri() {
    return vkaengineJNI.Asset_uri(swigCPtr, this);
  }
  
  /**
   * Returns a separate owning wrapper; the original Asset keeps its own handle and both need
   * deleting.
   */
  public MutableAsset toMutableAsset() {
    return new MutableAsset(vkaengineJNI.Asset_toMutableAsset(swigCPtr, this), true);
  }
  
  public boolean valueExists(String key) {
    return vkaengineJNI.Asset_valueExists(swigCPtr, this, key);
  }
  
  /**
   * The default value goes to native code with the key; the Java side does not pick between them.
   */
  public Object getObject(String key, Object default_value) {
    return vkaengineJNI.Asset_getObject(swigCPtr, this, key, default_value);
  }
  
  public String getString(String key, String default_value) {
    return vkaengineJNI.Asset_getString(swigCPtr, this, key, default_value);
  }
  
  public int getInt32(String key, int default_value) {
    return vkaengineJNI.Asset_getInt32(swigCPtr, this, key, default_value);
  }
  
  public long getInt64(String key, long default_value) {
    return vkaengineJNI.Asset_getInt64(swigCPtr, this, key, default_value);
  }
  
  public float getFloat(String key, float default_value) {
    return vkaengineJNI.Asset_getFloat(swigCPtr, this, key, default_value);
  }
  
  public double getDouble(String key, double default_value) {
    return vkaengineJNI.Asset_getDouble(swigCPtr, this, key, default_value);
  }
  
  public int getData(String key, String data, int size) {
    return vkaengineJNI.Asset_getData(swigCPtr, this, key, data, size);
  }
  
  /**
   * Unlike the other getters, no default is supplied.
   */
  public RotatedRect getRotatedRect(String key) {
    return new RotatedRect(vkaengineJNI.Asset_getRotatedRect(swigCPtr, this, key), true);
  }
  
  public Color getColor(String key, Color default_value) {
    return new Color(vkaengineJNI.Asset_getColor(swigCPtr, this, key, Color.getCPtr(default_value), default_value), true);
  }
  
  /**
   * Overloads rather than overrides Object.equals, so collections fall back to identity.
   */
  public boolean equals(Asset other) {
    return vkaengineJNI.Asset_equals(swigCPtr, this, getCPtr(other), other);
  }
  
  /**
   * Reports the native count through vkaengineJNI; the Java wrapper keeps no count of its own.
   */
  public int refCount() {
    return vkaengineJNI.Asset_refCount(swigCPtr, this);
  }

}
