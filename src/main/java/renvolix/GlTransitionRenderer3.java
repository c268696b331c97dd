/*
 * Renders a custom video transition as a chain of GL shader passes, one per fragment shader
 * source. prepare must run before render: it links every source against one shared vertex shader
 * whenever the program count and the source count differ. render captures the framebuffer bound at
 * the first call and runs pass 0 into the first offscreen buffer and pass 1 into the second. Every
 * later pass draws into the captured framebuffer, blending the two offscreen textures into the
 * output frame's texture. release deletes the programs and offscreen buffers and rebinds the
 * captured framebuffer.
 */
package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.transition.GlUtil;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GlTransitionRenderer3 extends BaseRenderer2 {
    /**
     * One-element array holding the framebuffer that was bound when render first ran. Zero means
     * none has been captured yet.
     */
    public int[] framebufferBinding;
    public int[] firstFramebuffer;
    public int[] secondFramebuffer;
    public int[] firstTexture;
    public int[] secondTexture;
    public List shaderSources;
    /**
     * Linked programs in source order. A program's position in the list is the pass index it runs
     * at in render.
     */
    public ArrayList programs;

    @Override
    public final void release() {
        Iterator iterator = this.programs.iterator();

        while(iterator.hasNext()) {
            TransitionShaderProgram program = (TransitionShaderProgram)iterator.next();
            // Programs whose id is 0 have nothing to delete.
            if (program.program != 0) {
                GLES20.glDeleteProgram(program.program);
            }
        }

        GlUtil.deleteFramebuffers(this.firstFramebuffer, this.firstTexture);
        GlUtil.deleteFramebuffers(this.secondFramebuffer, this.secondTexture);
        // Rebinds the captured framebuffer, but only if render has captured one.
        if (this.framebufferBinding[0] != 0) {
            GLES20.glBindFramebuffer(36160, this.framebufferBinding[0]);
        }

        // An empty list makes the next prepare see a size mismatch, as long as there are sources,
        // so it relinks everything.
        this.programs.clear();
    }

    @Override
    public final void render(NvsCustomVideoTransition.RenderContext rendercontext) {
        int[] secondFramebuffer = this.secondFramebuffer;
        int[] firstFramebuffer = this.firstFramebuffer;
        int[] secondTexture = this.secondTexture;
        int[] firstTexture = this.firstTexture;
        int frameBufferID = this.framebufferBinding[0];
        // 0x8CA6 is the GL framebuffer binding query. The target bound at the first render is read
        // once and reused as the destination of the final passes.
        if (frameBufferID == 0) {
            GLES20.glGetIntegerv(0x8CA6, IntBuffer.wrap(this.framebufferBinding));
            frameBufferID = this.framebufferBinding[0];
        }

        // Both offscreen targets are set up on every render, before any pass draws, so passes 0
        // and 1 always have somewhere to write.
        GlUtil.createFramebuffers(rendercontext, firstFramebuffer, firstTexture);
        GlUtil.createFramebuffers(rendercontext, secondFramebuffer, secondTexture);
        Iterator iterator = this.programs.iterator();

        // the first two passes render into offscreen buffers, later ones into the original framebuffer
        for(int i = 0; iterator.hasNext(); ++i) {
            TransitionShaderProgram program = (TransitionShaderProgram)iterator.next();
            if (i != 0) {
                if (i != 1) {
                    // Pass 2 and later read secondTexture and firstTexture and write the output
                    // frame's texture. With 3 programs, pass 0 fills firstTexture, pass 1 fills
                    // secondTexture, and pass 2 combines them. With only 2 programs, nothing is
                    // drawn to the captured framebuffer.
                    GLES20.glBindFramebuffer(36160, frameBufferID);
                    this.drawPass(secondTexture[0], firstTexture[0], rendercontext.outputVideoFrame.texId, rendercontext, program, false);
                    this.endPass(rendercontext, program);
                } else {
                    GLES20.glBindFramebuffer(36160, secondFramebuffer[0]);
                    // Pass 1 samples the same incoming and outgoing frames as pass 0, not pass 0's
                    // result.
                    this.drawPass(rendercontext.comingInVideoFrame.texId, rendercontext.outGoingVideoFrame.texId, secondTexture[0], rendercontext, program, false);
                    this.endPass(rendercontext, program);
                }
            } else {
                GLES20.glBindFramebuffer(36160, firstFramebuffer[0]);
                this.drawPass(rendercontext.comingInVideoFrame.texId, rendercontext.outGoingVideoFrame.texId, firstTexture[0], rendercontext, program, false);
                this.endPass(rendercontext, program);
            }
        }

    }

    @Override
    public final boolean prepare() {
        // Relinks only when the counts differ. If the counts are equal, the existing programs are
        // kept and the method returns true.
        int size = this.programs.size();
        List sources = this.shaderSources;
        if (size != sources.size()) {
            for (Object old : this.programs) {
                TransitionShaderProgram oldProgram = (TransitionShaderProgram)old;
                if (oldProgram.program != 0) {
                    GLES20.glDeleteProgram(oldProgram.program);
                }
            }
            this.programs.clear();
            Iterator iterator = sources.iterator();

            TransitionShaderProgram program;
            while(iterator.hasNext()) {
                String shader = (String)iterator.next();
                // Each source is the fragment shader, paired with a shared vertex shader that
                // passes the incoming and outgoing texture coordinates through. A result of 0 is
                // treated as a failed link.
                int program2 = GlUtil.linkProgram("\n           attribute highp vec2 posAttr;\n           attribute highp vec2 inCommingTexCoordAttr;\n           varying highp vec2 inCommingTexCoord;\n           attribute highp vec2 outGoingTexCoordAttr;\n           varying highp vec2 outGoingTexCoord;\n           void main()\n           {\n               inCommingTexCoord = inCommingTexCoordAttr;\n               outGoingTexCoord = outGoingTexCoordAttr;\n               gl_Position = vec4(posAttr, 0, 1);\n           }\n       ", shader);
                if (program2 == 0) {
                    program = null;
                } else {
                    program = new TransitionShaderProgram();
                    program.program = program2;
                    program.fetchLocations();
                }

                // Failed links are dropped, so each later program moves down one pass index.
                if (program != null) {
                    this.programs.add(program);
                }
            }

            // Any failed link leaves fewer programs than sources and returns false. The next
            // prepare then sees the mismatch and relinks every source again.
            if (this.programs.size() != sources.size()) {
                return false;
            }
        }

        return true;
    }
}
