package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.BaseTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.transition.ProgramHandles;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public final class MultiPassTransition2 extends BaseTransition {
    private ArrayList<ProgramHandles> transitions = new ArrayList<>(3);

    private List<String> shaderNames = ListUtils.listOf(new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    });

    private int[] defaultFramebuffer = new int[1];
    private int[] pingFramebuffer = new int[1];
    private int[] pingTexture = new int[1];
    private int[] pongFramebuffer = new int[1];
    private int[] pongTexture = new int[1];

    private final ProgramHandles createProgram(String fragmentShader) {
        int program = GlUtil.linkProgram(
                StringDecoder.decode(""),
                fragmentShader
        );

        if (program == 0) {
            return null;
        }

        ProgramHandles p = new ProgramHandles();
        p.setProgramId(program);
        p.queryLocations();

        return p;
    }

    private final void renderPass(
            NvsCustomVideoTransition.RenderContext context,
            ProgramHandles program,
            int from,
            int to,
            int fbo
    ) {
        bindTextures(
                from,
                to,
                fbo,
                context,
                program,
                false
        );

        drawQuad(context, program);
    }

    @Override
    public void release() {
        for (ProgramHandles rh : transitions) {
            if (rh.getProgramId() != 0) {
                GLES20.glDeleteProgram(rh.getProgramId());
            }
        }

        GlUtil.deleteFramebuffers(this.pingFramebuffer, this.pingTexture);
        GlUtil.deleteFramebuffers(this.pongFramebuffer, this.pongTexture);

        if (defaultFramebuffer[0] != 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, defaultFramebuffer[0]);
        }

        transitions.clear();
    }

    @Override
    public void renderTransition(NvsCustomVideoTransition.RenderContext context) {
        if (defaultFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, IntBuffer.wrap(defaultFramebuffer));
        }

        GlUtil.createFramebuffers(context, pingFramebuffer, pingTexture);
        GlUtil.createFramebuffers(context, pongFramebuffer, pongTexture);

        // The first two passes render offscreen into the ping and pong textures;
        // any later pass combines both into the output frame.
        int idx = 0;
        for (ProgramHandles rh : transitions) {
            int fromTex;
            int toTex;
            int fbo;

            if (idx == 0) {
                fromTex = context.comingInVideoFrame.texId;
                toTex = context.outGoingVideoFrame.texId;
                fbo = pingTexture[0];
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, pingFramebuffer[0]);
            } else if (idx == 1) {
                fromTex = context.comingInVideoFrame.texId;
                toTex = context.outGoingVideoFrame.texId;
                fbo = pongTexture[0];
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, pongFramebuffer[0]);
            } else {
                fromTex = pongTexture[0];
                toTex = pingTexture[0];
                fbo = context.outputVideoFrame.texId;
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.defaultFramebuffer[0]);
            }

            renderPass(context, rh, fromTex, toTex, fbo);
            idx++;
        }
    }

    @Override
    public boolean ensureProgram() {
        if (this.transitions.size() == this.shaderNames.size()) {
            return true;
        }

        for (ProgramHandles rh : this.transitions) {
            if (rh.getProgramId() != 0) {
                GLES20.glDeleteProgram(rh.getProgramId());
            }
        }

        this.transitions.clear();

        for (String shaderName : shaderNames) {
            ProgramHandles p = createProgram(shaderName);
            if (p == null) {
                continue;
            }

            this.transitions.add(p);
        }

        if (this.transitions.size() != this.shaderNames.size()) {
            return false;
        }

        return true;
    }
}
