/*
 * Wraps engine-side video stream properties behind a long handle, exposing getters for size,
 * codec, duration, rotation, bit depth, frame rate and sample aspect ratio. Scalar getters return
 * ints straight from vkaengineJNI. duration, frameRate and sampleAspectRatio return new owning
 * wrappers that each need releasing. No setters are exposed, so a default-constructed instance
 * gets its values only from the engine side.
 */
package com.zennovik.engine;

public class VideoStreamInfo {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected VideoStreamInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(VideoStreamInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Releases at most once, as the other wrappers do: the flag is cleared before freeing and the
   * handle is zeroed after.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        vkaengineJNI.delete_VideoStreamInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Codec ids 0 to 9, with UNKNOWN as 0. videoCodecType() returns a bare int, so a value outside
   * this set passes through unchanged.
   */
  public final static class CodecType {
    public final static int VIDEO_CODEC_TYPE_UNKNOWN = 0;
    public final static int VIDEO_CODEC_TYPE_H264 = 1;
    public final static int VIDEO_CODEC_TYPE_H265 = 2;
    public final static int VIDEO_CODEC_TYPE_MPEG4 = 3;
    public final static int VIDEO_CODEC_TYPE_VP8 = 4;
    public final static int VIDEO_CODEC_TYPE_VP9 = 5;
    public final static int VIDEO_CODEC_TYPE_WMV = 6;
    public final static int VIDEO_CODEC_TYPE_MPEG1 = 7;
    public final static int VIDEO_CODEC_TYPE_MPEG2 = 8;
    public final static int VIDEO_CODEC_TYPE_MJPEG = 9;
  }

  public VideoStreamInfo() {
    this(vkaengineJNI.new_VideoStreamInfo__SWIG_0(), true);
  }

  public VideoStreamInfo(VideoStreamInfo other) {
    this(vkaengineJNI.new_VideoStreamInfo__SWIG_1(VideoStreamInfo.getCPtr(other), other), true);
  }

  public int width() {
    return vkaengineJNI.VideoStreamInfo_width(swigCPtr, this);
  }

  public int height() {
    return vkaengineJNI.VideoStreamInfo_height(swigCPtr, this);
  }

  public int videoCodecType() {
    return vkaengineJNI.VideoStreamInfo_videoCodecType(swigCPtr, this);
  }

  public AVTime duration() {
    return new AVTime(vkaengineJNI.VideoStreamInfo_duration(swigCPtr, this), true);
  }

  public int rotation() {
    return vkaengineJNI.VideoStreamInfo_rotation(swigCPtr, this);
  }

  public int componentBitCount() {
    return vkaengineJNI.VideoStreamInfo_componentBitCount(swigCPtr, this);
  }

  /**
   * Returned as a Rational whose num() and den() give the ratio, as a new owning wrapper on each
   * call.
   */
  public Rational frameRate() {
    return new Rational(vkaengineJNI.VideoStreamInfo_frameRate(swigCPtr, this), true);
  }

  public Rational sampleAspectRatio() {
    return new Rational(vkaengineJNI.VideoStreamInfo_sampleAspectRatio(swigCPtr, this), true);
  }

}
