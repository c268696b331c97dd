/*
 * Gives a native GL shader a constant speed uniform of 15 on every rendered frame, once
 * initUniformLocations has looked up its handle. onStart resets that handle to -1, which makes the
 * write a no-op until the lookup runs again.
 */
package com.garrilia.story.filter.dynamic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.GlFilter;

public final class SplitVideoFilter
  extends GlFilter
{
  public int speedLocation;

  public SplitVideoFilter()
  {
    this.speedLocation = -1;
  }

  @Override
  public final void onStart() {
    this.speedLocation = -1;
  }

  @Override
  public final void onRender2(NvsCustomVideoFx.RenderContext context) {
    GLES20.glUniform1f(this.speedLocation, 15.0f);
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
    this.speedLocation = GLES20.glGetUniformLocation(program, "speed");
  }

  private final native int createNativeProgram();
}
