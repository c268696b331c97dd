package renvolix;

import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ShaderTransition;

public final class ResolutionTransition
  extends ShaderTransition
{
  public static final Companion Companion = new Companion();
  private static final String NAME = StringDecoder.decode("");
  private int resolutionLocation = -1;
  
  public ResolutionTransition()
  {
    super(StringDecoder.decode(""));
  }
  
  @Override
  public void onProgramCreated(int program)
  {
    super.onProgramCreated(program);
    resolutionLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
  }
  
  @Override
  public void onBeforeRender(NvsCustomVideoTransition.RenderContext context)
  {
    super.onBeforeRender(context);
    GLES20.glUniform2f(resolutionLocation, context.outGoingVideoFrame.width, context.outGoingVideoFrame.height);
  }
  
  @Override
  public void onInit()
  {
    super.onInit();
    setRightTexWrapMode(WrapMode.DEFAULT);
    setLeftTexWrapMode(WrapMode.DEFAULT);
    if (ShaderTransition.Companion.isDebugEnabled()) {
      Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
    }
  }
  
  public static final class Companion
  {
    private Companion() {}
  }
}
