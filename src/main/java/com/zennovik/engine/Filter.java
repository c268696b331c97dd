package com.zennovik.engine;

/**
 * A filter only takes effect when it's applied on destination asset.
 */
public class Filter extends MutableAsset {
  /**
   * Holds the native Filter address. The inherited field holds the upcast MutableAsset address,
   * which can differ from it.
   */
  private transient long swigCPtr;

  protected Filter(long cPtr, boolean cMemoryOwn) {
    // The base part receives the address converted to MutableAsset, because a C++ base subobject
    // need not sit at the derived address.
    super(vkaengineJNI.Filter_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Filter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Dispose filter with its resource occupied.
   */
  public synchronized void delete() {
    // The ownership flag is inherited, so it is cleared here before the native Filter is freed.
    // super.delete then sees it false and only clears its own address.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_Filter(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * @param uri filter uri
   */
  public Filter(Context ctx, String uri) {
    this(vkaengineJNI.new_Filter__SWIG_0(Context.getCPtr(ctx), ctx, uri), true);
  }

  /**
   * @param renderer custom renderer of this filter.
   */
  public Filter(Context ctx, FxRenderer renderer) {
    this(vkaengineJNI.new_Filter__SWIG_1(Context.getCPtr(ctx), ctx, FxRenderer.getCPtr(renderer), renderer), true);
  }

  /**
   * Upcast a MutableAsset to filter.
   */
  public Filter(MutableAsset srcAsset) {
    // Builds a new owning native Filter from the given asset instead of casting the Java object.
    this(vkaengineJNI.new_Filter__SWIG_2(MutableAsset.getCPtr(srcAsset), srcAsset), true);
  }

  /**
     * Copy constructor.
     */
  public Filter(Filter other) {
    this(vkaengineJNI.new_Filter__SWIG_3(Filter.getCPtr(other), other), true);
  }

  /**
   * @return null if this filter has no renderer
   */
  public FxRenderer fxRenderer() {
    // Address 0 becomes null. A non-null renderer is returned without ownership and stays alive
    // after its wrapper is deleted.
    long cPtr = vkaengineJNI.Filter_fxRenderer(swigCPtr, this);
    return (cPtr == 0) ? null : new FxRenderer(cPtr, false);
  }

  /**
   * Set the tag of this filter.
   */
  public void setTag(String value) {
    vkaengineJNI.Filter_setTag(swigCPtr, this, value);
  }

  /**
   * @return tag of this filter
   */
  public String tag() {
    return vkaengineJNI.Filter_tag(swigCPtr, this);
  }

  /**
   * @return target media type, see {@link FilterTargetType}
   */
  public int targetType() {
    return vkaengineJNI.Filter_targetType(swigCPtr, this);
  }

  /**
     * @return type of filter, see {@link FilterType}
     */
  public int type() {
    return vkaengineJNI.Filter_type(swigCPtr, this);
  }

}
