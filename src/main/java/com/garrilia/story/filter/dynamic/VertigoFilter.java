/*
 * Draws one full-screen quad per frame into the output frame's texture, sampling the input frame
 * and a lookup image loaded from the resource directory given to the constructor. Shader programs
 * come from the native library; ensurePrograms wraps each returned id, resolves its attribute and
 * uniform locations and fixes the samplers to units 0, 1 and 2. onInit fills the vertex and
 * texture-coordinate buffers that onRender reads directly, so it has to run before the first
 * render. onRender uses only the first program, and onCleanup deletes the programs and the lookup
 * texture so that the next ensurePrograms call builds them again.
 */
package com.garrilia.story.filter.dynamic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.filter.data.FilterShaderProgram;

import renvolix.BufferUtils;
import renvolix.BaseVideoFxRenderer;
import renvolix.GlCoordinates;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.List;

public final class VertigoFilter extends BaseVideoFxRenderer {
    static {
        // Runs once when the class is initialised, so the native methods are bound before any
        // instance can call createNativeProgram.
        System.loadLibrary("template-filter");
    }

    public VertigoFilter(String path){
        resPath = path;
        // -1 means no lookup texture is loaded; ensurePrograms loads one only while it is -1, and
        // onCleanup puts it back to -1 after deleting it.
        lutTextureId = -1;
    }

    /**
     * Returns one GL program id per shader program; an empty array is treated as failure by
     * ensurePrograms.
     */
    private native int[] createNativeProgram();

    public FloatBuffer textureBufferReverse;
    public FloatBuffer textureBufferNormal;
    public FloatBuffer vertexBuffer;
    /**
     * Null or empty means the programs still have to be built; onCleanup sets it back to null.
     */
    public FilterShaderProgram[] filterPrograms;
    public final String resPath;
    public int lutTextureId;


    @Override
    public void onPreloadResources() {
        ensurePrograms();
    }

    /**
     * Repeated calls are cheap: once programs exist it returns true without touching GL, and it
     * returns false only when the native side gives back no program ids. It issues GL calls, so it
     * needs a current GL context on the calling thread.
     */
    public boolean ensurePrograms() {
        if (filterPrograms == null || filterPrograms.length == 0) {
            int[] programIds = createNativeProgram();
            // Leaves the field unset, so the next render calls this again and retries.
            if (programIds.length == 0) {
                return false;
            }
            // The local array shadows the field, which is only assigned at the end, so a
            // half-filled array is never visible to onRender or onCleanup.
            FilterShaderProgram[]filterPrograms = new FilterShaderProgram[programIds.length];
            for (int i = 0; i < filterPrograms.length; i++) {
                int program = programIds[i];
                FilterShaderProgram shader = new FilterShaderProgram();
                // A name the shader does not use gives a location of -1, and glUniform1i on -1 is
                // ignored by GL, so a program lacking one of these inputs still works.
                shader.setMPositionHandler(GLES20.glGetAttribLocation(program, "position"));
                shader.setMTextureCoordinateHandler(GLES20.glGetAttribLocation(program, "inputTextureCoordinate"));
                shader.setMImageTextureHandler(GLES20.glGetUniformLocation(program, "inputImageTexture"));
                shader.setMBlurImageTextureHandler(GLES20.glGetUniformLocation(program, "inputImageTextureLast"));
                shader.setMLutTextureHandler(GLES20.glGetUniformLocation(program, "inputImageTextureLookup"));
                shader.setMProgramId(program);
                List<String> list = ZennovikFileUtilKt.takeResChildPaths(resPath);
                // The lookup image is loaded at most once, on the first loop pass, and stays
                // loaded across later calls until onCleanup; with an empty or null resource list
                // the id stays -1.
                if (lutTextureId == -1 && list != null && !list.isEmpty()){
                    String val = ZennovikFileUtilKt.findRightImgPath(list,"filter_dynamic_vertigo_lut");
                    lutTextureId = OpenGLTools.INSTANCE.loadBitmapTextureByPath(val,-1);
                }
                // glUniform1i writes to the program in use, so the program is selected first;
                // samplers are fixed once to unit 0 for the input image, 1 for
                // inputImageTextureLast and 2 for the lookup image.
                GLES20.glUseProgram(shader.getMProgramId());
                GLES20.glUniform1i(shader.getMImageTextureHandler(), 0);
                GLES20.glUniform1i(shader.getMBlurImageTextureHandler(), 1);
                GLES20.glUniform1i(shader.getMLutTextureHandler(), 2);
                filterPrograms[i] = shader;
            }

            this.filterPrograms = filterPrograms;
            return true;
        }
        return true;
    }



    @Override
    public void onInit() {
        {
            float[] vertexCoords = GlCoordinates.VERTEX_COORDS;
            // 4 vertices × 2 floats × 4 bytes = 32 bytes in a direct buffer that GL can read;
            // rewinding to 0 after put is needed, otherwise GL would start reading at the buffer's
            // end.
            vertexBuffer = (BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(4 * 2 * 4)));
            vertexBuffer.put(vertexCoords);
            ((Buffer) vertexBuffer).position(0);
        }

        {
            float[] textureCoords = GlCoordinates.REVERSE_TEX_COORDS;
            textureBufferReverse = (BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(4 * 2 * 4)));
            textureBufferReverse.put(textureCoords);
            ((Buffer) textureBufferReverse).position(0);
        }
        {
            float[] textureCoords = GlCoordinates.NORMAL_TEX_COORDS;
            textureBufferNormal = (BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(4 * 2 * 4)));
            textureBufferNormal.put(textureCoords);
            ((Buffer) textureBufferNormal).position(0);
        }
    }

    @Override
    public void onRender(NvsCustomVideoFx.RenderContext rc) {
        // Builds the programs here if onPreloadResources did not run or onCleanup has cleared
        // them.
        if (!ensurePrograms()) {
            return;
        }
        if (rc == null){
            return;
        }

        FilterShaderProgram[] lastEditProgram = filterPrograms;
        if (lastEditProgram == null) {
            return;
        }

        // Only the first program is drawn with, even when the native side returns several.
        FilterShaderProgram currentShader = lastEditProgram[0];
        int inTexture = rc.inputVideoFrame.texId;
        int lutTexture = lutTextureId;
        int fbTexture = rc.outputVideoFrame.texId;

        // GL never hands out 0 as a program id, so 0 marks an unusable program.
        if (currentShader.getMProgramId() == 0){
            return;
        }

        // Attaches the output texture to colour attachment 0 of whatever framebuffer is bound at
        // the time; this method binds no framebuffer itself.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, fbTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, fbTexture, 0);


        // The viewport matches the output size so the quad covers the whole output, which is first
        // cleared to opaque black.
        GLES20.glViewport(0, 0, rc.outputVideoFrame.width, rc.outputVideoFrame.height);
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(currentShader.getMProgramId());
        // Unit 1 receives the same input frame as unit 0, so inputImageTextureLast reads the
        // current frame.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glUniform1i(currentShader.getMLutTextureHandler(), 2);

        // Unit 0 is bound last, so GL_TEXTURE0 is the active unit when this method returns.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);


        ((Buffer) vertexBuffer).position(0);
        GLES20.glVertexAttribPointer(currentShader.getMPositionHandler(), 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        // Frames flagged upside down get the reverse coordinates, all others the normal ones; the
        // position is rewound each frame before GL reads the buffer.
        if (rc.inputVideoFrame.isUpsideDownTexture) {
            ((Buffer) textureBufferReverse).position(0);
            GLES20.glVertexAttribPointer(currentShader.getMTextureCoordinateHandler(), 2, GLES20.GL_FLOAT, false, 0, textureBufferReverse);
        } else {
            ((Buffer) textureBufferNormal).position(0);
            GLES20.glVertexAttribPointer(currentShader.getMTextureCoordinateHandler(), 2, GLES20.GL_FLOAT, false, 0, textureBufferNormal);
        }


        GLES20.glEnableVertexAttribArray(currentShader.getMPositionHandler());
        GLES20.glEnableVertexAttribArray(currentShader.getMTextureCoordinateHandler());
        // Four vertices as a triangle strip make two triangles covering the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Disabling the arrays stops later draws by other code from reading these client-side
        // pointers.
        GLES20.glDisableVertexAttribArray(currentShader.getMPositionHandler());
        GLES20.glDisableVertexAttribArray(currentShader.getMTextureCoordinateHandler());


        // Attaching texture 0 detaches the output texture, so later use of the same framebuffer
        // does not write into this frame.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, 0, 0);

    }


    @Override
    public void onCleanup() {
        // Deletes only programs with a nonzero id; the coordinate buffers are kept, so onInit is
        // not needed again before the next render.
        FilterShaderProgram[] lastEditProgram = filterPrograms;
        if (lastEditProgram != null) {
            for (FilterShaderProgram shader : lastEditProgram) { //释放
                if (shader.getMProgramId() != 0) {
                    GLES20.glDeleteProgram(shader.getMProgramId());
                }
            }
        }
        if (lutTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{lutTextureId}, 0);
            lutTextureId = -1;
        }
        filterPrograms = null;
    }

}
