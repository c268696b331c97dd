/*
 * Runs a chain of natively built shader passes over each video frame, moving images between the
 * output texture and one private framebuffer texture. prepareShaderPrograms builds the program
 * list once and caches attribute and uniform locations. onInit fills the quad vertex and
 * texture-coordinate buffers that every pass draws with. onRender saves the caller's framebuffer
 * binding, creates the framebuffer and its texture lazily, runs each program in list order with
 * per-index source and target textures, and restores the saved binding. onCleanup deletes the
 * programs and framebuffer objects, so the next render rebuilds them.
 */
package com.garrilia.story.filter.basic;

import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.filter.data.EffectShaderProgram;

import renvolix.BufferUtils;
import renvolix.BaseVideoFxRenderer;
import renvolix.CollectionUtils;
import renvolix.GlCoordinates;
import renvolix.StringUtils3;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class EdgeShineFilter extends BaseVideoFxRenderer {
   /**
    * Holds one EffectShaderProgram per native program id, in pass order; a program's index in this
    * list decides its pass's textures in onRender.
    */
   public final ArrayList shaderPrograms;
   public FloatBuffer vertexBuffer;
   public FloatBuffer textureBufferNormal;
   public FloatBuffer textureBufferReverse;
   /**
    * The framebuffer bound by the caller before the first render, -1 until queried. It is restored
    * after each completed render and in onCleanup, and it is never reset, so it keeps the first
    * captured value.
    */
   public int savedFramebuffer;
   public int framebuffer;
   /**
    * Scratch texture for the intermediate passes, sized from the first frame it sees.
    */
   public int fboTexture;
   /**
    * One-slot array reused as the target of the framebuffer-binding query.
    */
   public final int[] fboQueryBuffer;

   static {
      // Loads the template-filter native library when the class is first initialised, before
      // createNativePrograms can be called.
      System.loadLibrary("template-filter");
   }

   public EdgeShineFilter() {
      super();
      this.shaderPrograms = new ArrayList();
      this.savedFramebuffer = -1;
      this.framebuffer = -1;
      this.fboTexture = -1;
      this.fboQueryBuffer = new int[1];
   }

   private native int[] createNativePrograms();

   /**
    * Returns true when the programs are ready. The list is built only while it is empty, so after
    * the first success later calls return true at once; onCleanup empties it to force a rebuild.
    * False means the native side returned no program ids.
    */
   public final boolean prepareShaderPrograms() {
      ArrayList programs = this.shaderPrograms;
      if (programs.isEmpty()) {
         programs.clear();
         int[] programIds = this.createNativePrograms();
         int count = programIds.length;

         for(int i = 0; i < count; ++i) {
            int programId = programIds[i];
            StringBuilder message = new StringBuilder();
            message.append("prepareShaderProgram with programId = [");
            message.append(programId);
            message.append(']');
            Log.i("EdgeShineFilter", message.toString());
            // Each location is -1 for a name the shader lacks. The EffectShaderProgram arguments
            // are positional and must follow its constructor's order, with -1 in the slots these
            // shaders do not use.
            int positionLocation = GLES20.glGetAttribLocation(programId, "position");
            int coordinateLocation = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");
            int widthLocation = GLES20.glGetUniformLocation(programId, "baseTexWidth");
            int heightLocation = GLES20.glGetUniformLocation(programId, "baseTexHeight");
            int inputImageLocation = GLES20.glGetUniformLocation(programId, "inputImageTexture");
            int blurTextureLocation = GLES20.glGetUniformLocation(programId, "blurTexture");
            int maskTextureLocation = GLES20.glGetUniformLocation(programId, "maskTexture");
            programs.add(
               new EffectShaderProgram(
                  programId, positionLocation, coordinateLocation, inputImageLocation, blurTextureLocation, maskTextureLocation,
                  -1, -1, widthLocation, heightLocation, -1, -1
               )
            );
         }

         if (programs.isEmpty()) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void onCleanup() {
      ArrayList programs = this.shaderPrograms;

      for (Object o : programs) {
         GLES20.glDeleteProgram(((EffectShaderProgram) o).getProgramId());
      }

      programs.clear();
      OpenGLTools tools = OpenGLTools.INSTANCE;
      tools.unbindFBO();
      // After deletion the ids go back to -1, so the next onRender creates a new framebuffer and
      // texture.
      tools.deleteFBO(new int[]{this.framebuffer}, new int[]{this.fboTexture});
      this.framebuffer = -1;
      this.fboTexture = -1;
      // 36160 is GL_FRAMEBUFFER; this puts back the caller's binding that onRender captured.
      GLES20.glBindFramebuffer(36160, this.savedFramebuffer);
   }

   @Override
   public void onInit() {
      float[] coords = GlCoordinates.vertexCoords;
      // The 32 bytes hold 8 floats: four vertices of two components each, the quad that is drawn
      // as a triangle strip.
      FloatBuffer buffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
      this.vertexBuffer = buffer;
      if (buffer == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
         throw null;
      } else {
         buffer.put(coords);
         buffer = this.vertexBuffer;
         if (buffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
         } else {
            // Rewinding to 0 after put is needed because GL reads the buffer from its current
            // position.
            buffer.position(0);
            coords = GlCoordinates.textureCoordsReverse;
            buffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
            this.textureBufferReverse = buffer;
            if (buffer == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
               throw null;
            } else {
               buffer.put(coords);
               buffer = this.textureBufferReverse;
               if (buffer == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
                  throw null;
               } else {
                  buffer.position(0);
                  coords = GlCoordinates.textureCoordsNormal;
                  buffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
                  this.textureBufferNormal = buffer;
                  if (buffer == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                     throw null;
                  } else {
                     buffer.put(coords);
                     buffer = this.textureBufferNormal;
                     if (buffer == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                        throw null;
                     } else {
                        buffer.position(0);
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public void onPreloadResources() {
      // Builds the programs ahead of the first frame; the result is ignored because onRender
      // checks again.
      this.prepareShaderPrograms();
   }

   @Override
   public void onRender(NvsCustomVideoFx.RenderContext context) {
      // Programs are also built lazily here, in case onPreloadResources did not run or onCleanup
      // emptied the list.
      if (!this.prepareShaderPrograms()) {
         Log.e("EdgeShineFilter", "Shader program prepare error! See TAG -> \"template_filter\" for more information.");
      } else {
         if (context == null) {
            Log.e("EdgeShineFilter", "render with NULL \"NvsCustomVideoFx.RenderContext\"");
         } else {
            if (this.savedFramebuffer == -1) {
               int[] query = this.fboQueryBuffer;
               // 36006 is GL_FRAMEBUFFER_BINDING; the id is captured only once, on the first
               // render.
               GLES20.glGetIntegerv(36006, IntBuffer.wrap(query));
               this.savedFramebuffer = query[0];
            }

            if (this.framebuffer == -1) {
               this.framebuffer = OpenGLTools.INSTANCE.createFrameBuffer();
            }

            if (this.fboTexture == -1) {
               OpenGLTools tools = OpenGLTools.INSTANCE;
               NvsCustomVideoFx.VideoFrame inputFrame = context.inputVideoFrame;
               // The texture takes the input frame's size when it is created and is kept for later
               // frames until onCleanup, even if the frame size changes.
               this.fboTexture = tools.createFBOTexture(inputFrame.width, inputFrame.height);
            }

            int framebufferId = this.framebuffer;
            if (framebufferId != -1 && this.fboTexture != -1) {
               OpenGLTools.INSTANCE.bindFBO(framebufferId, this.fboTexture);
            }

            Iterator iterator = this.shaderPrograms.iterator();

            int nextIndex;
            int index;
            NvsCustomVideoFx.VideoFrame outputFrame;
            for(index = 0; iterator.hasNext(); index = nextIndex) {
               Object item = iterator.next();
               nextIndex = index + 1;
               // Guards against the pass counter overflowing int.
               if (index < 0) {
                  CollectionUtils.throwIndexOverflow();
                  throw null;
               }

               EffectShaderProgram program = (EffectShaderProgram)item;
               // Programs with id 0 or -1 are skipped, but the index still advances, so the later
               // passes keep their texture roles.
               if (program.getProgramId() != 0 && program.getProgramId() != -1) {
                  int sourceTexture = context.inputVideoFrame.texId;
                  int outputTexture = context.outputVideoFrame.texId;
                  int targetTexture;
                  int secondTexture;
                  int thirdTexture;
                  // Each pass picks its source, render target and extra sampler textures
                  if (index != 0) {
                     // Roles by index: pass 0 draws input to output; pass 1 draws output to the
                     // framebuffer texture; pass 2 draws input to the framebuffer texture and also
                     // uses that texture as the second sampler; pass 3 draws the framebuffer
                     // texture to output; pass 4 draws output to the framebuffer texture; pass 5
                     // draws input to output with the framebuffer texture as the third sampler;
                     // pass 6 and later draw input to output.
                     if (index != 1) {
                        if (index != 2) {
                           if (index != 3) {
                              if (index != 4) {
                                 if (index != 5) {
                                    targetTexture = outputTexture;
                                    secondTexture = -1;
                                    thirdTexture = -1;
                                 } else {
                                    targetTexture = outputTexture;
                                    secondTexture = -1;
                                    thirdTexture = this.fboTexture;
                                 }
                              } else {
                                 targetTexture = this.fboTexture;
                                 sourceTexture = outputTexture;
                                 secondTexture = -1;
                                 thirdTexture = -1;
                              }
                           } else {
                              targetTexture = outputTexture;
                              sourceTexture = this.fboTexture;
                              secondTexture = -1;
                              thirdTexture = -1;
                           }
                        } else {
                           secondTexture = this.fboTexture;
                           targetTexture = secondTexture;
                           thirdTexture = -1;
                        }
                     } else {
                        targetTexture = this.fboTexture;
                        sourceTexture = outputTexture;
                        secondTexture = -1;
                        thirdTexture = -1;
                     }
                  } else {
                     targetTexture = outputTexture;
                     secondTexture = -1;
                     thirdTexture = -1;
                  }

                  GLES20.glUseProgram(program.getProgramId());
                  FloatBuffer buffer = this.vertexBuffer;
                  if (buffer == null) {
                     kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
                     throw null;
                  }

                  buffer.position(0);
                  // 5126 is GL_FLOAT, and two floats per vertex with stride 0 means the data is
                  // tightly packed.
                  GLES20.glVertexAttribPointer(program.getAPositionHandler(), 2, 5126, false, 0, this.vertexBuffer);
                  // Frames flagged as upside down use the reversed texture coordinates, so the
                  // image is sampled the right way up.
                  if (context.inputVideoFrame.isUpsideDownTexture) {
                     buffer = this.textureBufferReverse;
                     if (buffer == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
                        throw null;
                     }

                     buffer.position(0);
                     GLES20.glVertexAttribPointer(program.getACoordinateHandler(), 2, 5126, false, 0, this.textureBufferReverse);
                  } else {
                     buffer = this.textureBufferNormal;
                     if (buffer == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                        throw null;
                     }

                     buffer.position(0);
                     GLES20.glVertexAttribPointer(program.getACoordinateHandler(), 2, 5126, false, 0, this.textureBufferNormal);
                  }

                  GLES20.glEnableVertexAttribArray(program.getAPositionHandler());
                  GLES20.glEnableVertexAttribArray(program.getACoordinateHandler());
                  if (secondTexture != -1) {
                     // The char literal is the GL_TEXTURE1 enum, so the second texture sits on
                     // unit 1, which matches the 1 given to its sampler; the third texture uses
                     // unit 2 in the same way.
                     GLES20.glActiveTexture('\u84c1');
                     GLES20.glBindTexture(3553, secondTexture);
                     GLES20.glUniform1i(program.getUInputImage2Handler(), 1);
                  }

                  if (thirdTexture != -1) {
                     GLES20.glActiveTexture('\u84c2');
                     GLES20.glBindTexture(3553, thirdTexture);
                     GLES20.glUniform1i(program.getUInputImage3Handler(), 2);
                  }

                  // Back on unit 0, the target is bound only to set linear filtering and edge
                  // clamping, then unbound before it becomes the render target.
                  GLES20.glActiveTexture('\u84c0');
                  GLES20.glBindTexture(3553, targetTexture);
                  GLES20.glTexParameteri(3553, 10241, 9729);
                  GLES20.glTexParameteri(3553, 10240, 9729);
                  GLES20.glTexParameteri(3553, 10242, 33071);
                  GLES20.glTexParameteri(3553, 10243, 33071);
                  GLES20.glBindTexture(3553, 0);
                  // The main sampler always reads unit 0, where the source texture is bound below.
                  GLES20.glUniform1i(program.getUInputImageHandler(), 0);
                  // nextIndex is index + 1, so this covers passes 0 and 1: a 1920x1080 input gives
                  // 960 by 540.
                  if (nextIndex == 1 || nextIndex == 2) {
                     GLES20.glUniform1f(program.getUBaseTexWidthHandler(), (float)context.inputVideoFrame.width * 0.5F);
                     GLES20.glUniform1f(program.getUBaseTexHeightHandler(), (float)context.inputVideoFrame.height * 0.5F);
                  }

                  // Passes 3 and 4 use 0.35 of the size, so 1920x1080 gives 672 by 378. The other
                  // passes leave these uniforms unset.
                  if (nextIndex == 4 || nextIndex == 5) {
                     GLES20.glUniform1f(program.getUBaseTexWidthHandler(), (float)context.inputVideoFrame.width * 0.35F);
                     GLES20.glUniform1f(program.getUBaseTexHeightHandler(), (float)context.inputVideoFrame.height * 0.35F);
                  }

                  // Attaches the target as color attachment 0 of the bound framebuffer, so the
                  // draw writes into it while the source is sampled.
                  GLES20.glFramebufferTexture2D(36160, '\u8ce0', 3553, targetTexture, 0);
                  // The active unit is still 0 here, so the source is bound to the unit that the
                  // main sampler reads.
                  GLES20.glBindTexture(3553, sourceTexture);
                  GLES20.glTexParameteri(3553, 10241, 9729);
                  GLES20.glTexParameteri(3553, 10240, 9729);
                  GLES20.glTexParameteri(3553, 10242, 33071);
                  GLES20.glTexParameteri(3553, 10243, 33071);
                  // Each pass clears its target to opaque black before it draws.
                  GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
                  GLES20.glClear(16384);
                  outputFrame = context.outputVideoFrame;
                  // The viewport always uses the output frame's size, including for passes that
                  // draw into the framebuffer texture.
                  GLES20.glViewport(0, 0, outputFrame.width, outputFrame.height);
                  // Mode 5 is GL_TRIANGLE_STRIP, so the four vertices form the full-frame quad.
                  GLES20.glDrawArrays(5, 0, 4);
                  GLES20.glDisableVertexAttribArray(program.getAPositionHandler());
                  GLES20.glDisableVertexAttribArray(program.getACoordinateHandler());
                  // Detaching the texture leaves the framebuffer free for the next pass to attach
                  // its own target.
                  GLES20.glFramebufferTexture2D(36160, '\u8ce0', 3553, 0, 0);
               }
            }

            GLES20.glBindFramebuffer(36160, this.savedFramebuffer);
         }
      }
   }
}
