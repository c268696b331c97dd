/*
 * Wraps a native media-file description whose address sits in swigCPtr, and forwards each query to
 * a static vkaengineJNI call along with that address and this wrapper. Building from a URI or
 * copying another instance creates a native object this wrapper owns. delete, called directly or
 * from finalize, releases it. Per-stream details come back as new VideoStreamInfo or
 * AudioStreamInfo wrappers chosen by index, each marked as owning its object.
 */
package com.zennovik.engine;

public class AVFileInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected AVFileInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(AVFileInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * swigCMemOwn is cleared before the native free and swigCPtr is zeroed after it, so a second
   * call from finalize or the caller sees a zero address and does nothing. A non-owning wrapper
   * only forgets the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_AVFileInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public AVFileInfo(String uri) {
    this(vkaengineJNI.new_AVFileInfo__SWIG_0(uri), true);
  }
  
  public AVFileInfo(AVFileInfo other) {
    // getCPtr turns a null other into address 0; that 0 and the null reference both go to the
    // native copy call unchecked.
    this(vkaengineJNI.new_AVFileInfo__SWIG_1(getCPtr(other), other), true);
  }
  
  public boolean valid() {
    return vkaengineJNI.AVFileInfo_valid(swigCPtr, this);
  }
  
  public String uri() {
    return vkaengineJNI.AVFileInfo_uri(swigCPtr, this);
  }
  
  public int type() {
    return vkaengineJNI.AVFileInfo_type(swigCPtr, this);
  }
  
  public int defaultVideoStreamIndex() {
    return vkaengineJNI.AVFileInfo_defaultVideoStreamIndex(swigCPtr, this);
  }
  
  public int defaultAudioStreamIndex() {
    return vkaengineJNI.AVFileInfo_defaultAudioStreamIndex(swigCPtr, this);
  }
  
  public int countVideoStreams() {
    return vkaengineJNI.AVFileInfo_countVideoStreams(swigCPtr, this);
  }
  
  public int countAudioStreams() {
    return vkaengineJNI.AVFileInfo_countAudioStreams(swigCPtr, this);
  }
  
  public VideoStreamInfo videoStreamInfo(int i) {
    return new VideoStreamInfo(vkaengineJNI.AVFileInfo_videoStreamInfo(swigCPtr, this, i), true);
  }
  
  public AudioStreamInfo audioStreamInfo(int i) {
    return new AudioStreamInfo(vkaengineJNI.AVFileInfo_audioStreamInfo(swigCPtr, this, i), true);
  }
  
  public int query() {
    return vkaengineJNI.AVFileInfo_query(swigCPtr, this);
  }
  
  /**
   * Plain int constants rather than an enum, with UNKNOWN set to -1 so it sits apart from the
   * non-negative kinds 0 to 2.
   */
  public static final class FileType {
    public final static int VIDEO = 0;
    public final static int AUDIO = 1;
    public final static int IMAGE = 2;
    public final static int UNKNOWN = -1;
  }

}
