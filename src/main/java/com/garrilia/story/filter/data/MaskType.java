package com.garrilia.story.filter.data;

import com.garrilia.story.android.StringDecoder;

/**
 * <h3>Description</h3>
 * 蒙版形状类型
 *
 */
public final class MaskType {

  public static final String NONE = StringDecoder.decode("");
  public static final String TRIANGLE = StringDecoder.decode("");
  public static final String RECTANGLE = StringDecoder.decode("");
  public static final String HEXAGON = StringDecoder.decode("");
  public static final String STAR5 = StringDecoder.decode("");
  public static final String STAR6 = StringDecoder.decode("");
  public static final String STAR8 = StringDecoder.decode("");
  public static final String CIRCLE = StringDecoder.decode("");
  public static final String HEART = StringDecoder.decode("");

  public static final MaskType INSTANCE = new MaskType();

  private MaskType() {
  }
}
