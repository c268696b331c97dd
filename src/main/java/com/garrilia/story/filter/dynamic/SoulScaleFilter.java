/*
 * Drives a GL shader effect. On each frame it picks a mixture value and a scale value from two
 * fixed 16-entry tables, using the frame's position within the current second, and uploads them as
 * uniforms. The shader program comes from a native method. initUniformLocations looks up the three
 * uniform handles, and onStart resets them to -1 so uniform writes are no-ops until the lookup
 * runs again.
 */
package com.garrilia.story.filter.dynamic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

import java.util.ArrayList;

public final class SoulScaleFilter
  extends GlFilter
{
  /**
   * Filled once in the static block with Float values and read by position in onRender2; the
   * entries fall from 0.411498 down to 0.01.
   */
  public static final ArrayList mixtureValues;
  /**
   * Rises step by step to 2.302574 at entry 11, then stays at that value through entry 15.
   */
  public static final ArrayList scaleValues;
  /**
   * -1 means the handle has not been looked up yet; OpenGL ignores glUniform calls made with
   * location -1.
   */
  public int mixtureLocation;
  public int scaleLocation;
  public int textureLocation;
  
  static
  {
    Double[] mixture = new Double[16];
    mixture[0] = 0.411498;
    mixture[1] = 0.340743;
    mixture[2] = 0.283781;
    mixture[3] = 0.237625;
    mixture[4] = 0.199993;
    mixture[5] = 0.169133;
    mixture[6] = 0.143688;
    mixture[7] = 0.122599;
    mixture[8] = 0.037117;
    mixture[9] = 0.02887;
    mixture[10] = 0.022595;
    mixture[11] = 0.017788;
    mixture[12] = 0.01;
    mixture[13] = 0.01;
    mixture[14] = 0.01;
    mixture[15] = 0.01;
    // The values are narrowed to float because glUniform1f takes a float, and insertion order
    // keeps each table position.
    ArrayList<Float> mixtureList = new ArrayList<Float>(16);
    for (int i = 0; i < 16; i++) {
      mixtureList.add(Float.valueOf((float)mixture[i].doubleValue()));
    }
    mixtureValues = mixtureList;
    Double[] scale = new Double[16];
    scale[0] = 1.084553;
    scale[1] = 1.173257;
    scale[2] = 1.266176;
    scale[3] = 1.363377;
    scale[4] = 1.464923;
    scale[5] = 1.570877;
    scale[6] = 1.6813;
    scale[7] = 1.796254;
    scale[8] = 1.915799;
    scale[9] = 2.039995;
    scale[10] = 2.168901;
    scale[11] = 2.302574;
    scale[12] = 2.302574;
    scale[13] = 2.302574;
    scale[14] = 2.302574;
    scale[15] = 2.302574;
    ArrayList<Float> scaleList = new ArrayList<Float>(16);
    for (int i = 0; i < 16; i++) {
      scaleList.add(Float.valueOf((float) scale[i].doubleValue()));
    }
    scaleValues = scaleList;
  }
  
  public SoulScaleFilter()
  {
    mixtureLocation = -1;
    scaleLocation = -1;
    textureLocation = -1;
  }
  
  @Override
  public final void onStart() {
    mixtureLocation = -1;
    scaleLocation = -1;
    textureLocation = -1;
  }
  
  @Override
  public final void onRender2(NvsCustomVideoFx.RenderContext context) {
    long effectTime = context.effectTime;
    long effectStartTime = context.effectStartTime;
    // Dividing by 1000 twice makes progress the raw time difference over one million, so a
    // difference of 1,500,000 gives progress 1.5.
    float duration = (float)(effectTime - effectStartTime) / 1000.0F;
    float progress = duration / 1000.0F;
    float frameRate = 30;
    // Frame index at 30 fps within the current second
    int index = (int)(progress * frameRate % frameRate);
    // Taking the index modulo size minus one maps indices 0 to 29 onto positions 0 to 14. For
    // example, progress 1.5 gives 45 % 30 = 15, and 15 % 15 = 0, so the cycle restarts.
    int mixturePosition = index % (mixtureValues.size() - 1);
    int scalePosition = index % (scaleValues.size() - 1);
    GLES20.glUniform1f(mixtureLocation, ((Number)mixtureValues.get(mixturePosition)).floatValue());
    GLES20.glUniform1f(scaleLocation, ((Number)scaleValues.get(scalePosition)).floatValue());
    // Points the sampler at texture unit 0.
    GLES20.glUniform1i(textureLocation, 0);
  }
  
  @Override
  public final void onStop() {
  }
  
  @Override
  public final int createProgram() {
    return this.createNativeProgram();
  }
  
  @Override
  public final void initUniformLocations(int program) {
    super.initUniformLocations(program);
    // These names must match the uniforms in the natively built shader; a name the shader lacks
    // yields -1.
    mixtureLocation = GLES20.glGetUniformLocation(program, "mixturePercent");
    scaleLocation = GLES20.glGetUniformLocation(program, "scalePercent");
    textureLocation = GLES20.glGetUniformLocation(program, "inputImageTexture2");
  }
  
  /**
   * Returns the GL program handle built in native code, so the shader source is not held in Java.
   */
  private final native int createNativeProgram();
}
