/*
 * OpenGL transition renderer that sweeps from the outgoing frame to the incoming one like a clock
 * hand turning around the frame center. setup compiles the shader program and stores it in
 * program, and render must follow it: render binds an offscreen framebuffer, sizes the drawer from
 * the incoming frame and draws both textures. release deletes the program and framebuffers. The
 * framebuffer that was bound before the first render is saved in prevFramebuffer and rebound on
 * release.
 */
package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.base.effect.CGSize;

import java.nio.IntBuffer;

public final class ClockWipeRenderer extends BaseRenderer2 {
  public ShaderUniforms program;

  public int[] framebuffers;

  public int[] textures;

  public int[] prevFramebuffer;

  @Override public final void release() {
    ClipRange shader = program.program;
    shader.getClass();
    GLES20.glDeleteProgram(shader.programId);
    GlUtil.deleteFramebuffers(framebuffers, textures);
    int frame = prevFramebuffer[0];
    if (frame != 0) {
      // Restore the framebuffer that was bound before rendering.
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frame);
    }
  }

  @Override public final void render(NvsCustomVideoTransition.RenderContext renderContext) {
    ShaderUniforms drawer = program;
    int[] texturesX = textures;
    int[] framebuffersX = framebuffers;
    int[] prevFramebufferX = prevFramebuffer;
    // The slot stays 0 until the first render reads the current binding, so later renders keep
    // that first value.
    if (prevFramebufferX[0] == 0) {
      GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, IntBuffer.wrap(prevFramebufferX));
    }
    FrameBufferUtil.ensureBuffers(renderContext, framebuffersX, texturesX);
    CGSize backgroundSize = new CGSize(renderContext.comingInVideoFrame.width, renderContext.comingInVideoFrame.height);
    int outgoing = renderContext.outGoingVideoFrame.texId;
    int inComing = renderContext.comingInVideoFrame.texId;
    int inputTextureID = texturesX[0];
    int outputTexture = renderContext.outputVideoFrame.texId;
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffersX[0]);
    // The drawer's scale is the incoming frame's pixel size, for example 1920 by 1080.
    drawer.scaleX = backgroundSize.getWidth();
    drawer.scaleY = backgroundSize.getHeight();
    ClipRange shader = drawer.program;
    shader.getClass();
    drawTextures(inComing, outgoing, outputTexture, renderContext, shader, true);
    drawer.applyUniforms();
    finishFrame(renderContext, shader);

    if (inputTextureID != texturesX[0]) {
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffersX[0]);
    } else {
      int finalOutput = texturesX[1];

      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffersX[1]);
    }
  }

  @Override public final boolean setup() {
    ShaderUniforms drawer = program;
    drawer.getClass();
    ClipRange prg = new ClipRange();
    // Both locations start at -1, the value GLES returns for a uniform it cannot find, until the
    // lookups below replace them.
    prg.widthLocation = -1;
    prg.heightLocation = -1;
    // For each pixel, the fragment shader measures the angle around (0.5, 0.5) from the vector
    // toward (0.5, 1.0), using 360 minus that angle when x is above 0.5. It shows the incoming
    // texture where the angle is below progress times 360. At progress 0.25 the threshold is 90
    // degrees: uv (0.2, 0.8) gives cosine 0.7071, or 45 degrees, so it shows incoming; uv (0.0,
    // 0.5) gives exactly 90 degrees, so it shows outgoing.
    prg.programId = prg.createProgram("\n    attribute highp vec2 posAttr;\n    attribute highp vec2 inCommingTexCoordAttr;\n    varying highp vec2 inCommingTexCoord;\n    attribute highp vec2 outGoingTexCoordAttr;\n    varying highp vec2 outGoingTexCoord;\n    void main()\n    {\n       inCommingTexCoord = inCommingTexCoordAttr;\n       outGoingTexCoord = outGoingTexCoordAttr;\n       gl_Position = vec4(posAttr, 0, 1);\n    }\n        ", "\nprecision mediump float;\nuniform sampler2D inComingsampler;\nuniform sampler2D goingSampler;\nvarying highp vec2 inCommingTexCoord;\nvarying highp vec2 outGoingTexCoord;\nuniform int inputWidth;\nuniform int inputHeight;\nuniform int width;\nuniform int height;\n        \n#define uv0 inCommingTexCoord\n#define inputImageTexture goingSampler\n#define inputImageTexture2 inComingsampler\n#define textureWidth float(inputWidth)\n#define textureHeight float(inputHeight)\n\n#define textureCoordinate uv0\n\nuniform highp float progress;\n\nvoid main()\n{\n    vec2 t_screen_size = vec2(1.0,1.0);\n    vec2 t_real_uv = uv0*t_screen_size;\n    vec2 t_center = 0.5*t_screen_size;\n    vec2 v_start = vec2(0.5*t_screen_size.x,1.0)-t_center;\n    vec2 v_end = t_real_uv - t_center;\n    float t_cos_theta = dot(v_start,v_end)/(length(v_start)*length(v_end));\n    float t_theta = degrees(acos(t_cos_theta));\n    if(uv0.x>0.5)\n    {\n        t_theta = 360.0-t_theta;\n    }\n    float t_angle_threshold = progress*360.0;\n    if(t_theta<t_angle_threshold)\n        gl_FragColor = texture2D(inputImageTexture2,uv0);\n    else\n        gl_FragColor = texture2D(inputImageTexture,uv0);\n}\n        ");
    prg.widthLocation = GLES20.glGetUniformLocation(prg.programId, "width");
    prg.heightLocation = GLES20.glGetUniformLocation(prg.programId, "height");
    drawer.program = prg;
    // A program id of 0 makes setup report failure.
    return prg.programId != 0;
  }

}
