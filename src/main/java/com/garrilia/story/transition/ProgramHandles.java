package com.garrilia.story.transition;

import android.opengl.GLES20;

import kotlin.jvm.internal.Intrinsics;

import com.garrilia.story.android.StringDecoder;

public class ProgramHandles {
    private int programId;
    private int positionLocation = -1;
    private int texCoordLocation = -1;
    private int extraCoordLocation = -1;
    private int progressLocation = -1;
    private int widthLocation = -1;
    private int heightLocation = -1;

    public final int getProgramId() {
        return this.programId;
    }

    public final int linkProgram(String vertexShader, String fragmentShader) {
        Intrinsics.checkNotNullParameter(vertexShader, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(fragmentShader, StringDecoder.decode(""));
        this.programId = GlUtil.linkProgram(vertexShader, fragmentShader);
        queryLocations();
        return this.programId;
    }

    public final void setProgramId(int programId) {
        this.programId = programId;
    }

    public final int getPositionLocation() {
        return this.positionLocation;
    }

    public final void setPositionLocation(int positionLocation) {
        this.positionLocation = positionLocation;
    }

    public final int getTexCoordLocation() {
        return this.texCoordLocation;
    }

    public final void setTexCoordLocation(int texCoordLocation) {
        this.texCoordLocation = texCoordLocation;
    }

    public final int getExtraCoordLocation() {
        return this.extraCoordLocation;
    }

    public final void setExtraCoordLocation(int extraCoordLocation) {
        this.extraCoordLocation = extraCoordLocation;
    }

    public final int getProgressLocation() {
        return this.progressLocation;
    }

    public final void setProgressLocation(int progressLocation) {
        this.progressLocation = progressLocation;
    }

    public final int getWidthLocation() {
        return this.widthLocation;
    }

    public final void setWidthLocation(int widthLocation) {
        this.widthLocation = widthLocation;
    }

    public final int getHeightLocation() {
        return this.heightLocation;
    }

    public final void setHeightLocation(int heightLocation) {
        this.heightLocation = heightLocation;
    }

    public final void reset() {
        this.programId = 0;
        this.positionLocation = -1;
        this.texCoordLocation = -1;
        this.extraCoordLocation = -1;
        this.progressLocation = -1;
        this.widthLocation = -1;
        this.heightLocation = -1;
    }

    public final boolean queryLocations() {
        int id = this.programId;
        if (id != 0) {
            this.positionLocation = GLES20.glGetAttribLocation(id, StringDecoder.decode(""));
            this.texCoordLocation = GLES20.glGetAttribLocation(this.programId, StringDecoder.decode(""));
            this.extraCoordLocation = GLES20.glGetAttribLocation(this.programId, StringDecoder.decode(""));
            this.progressLocation = GLES20.glGetUniformLocation(this.programId, StringDecoder.decode(""));
            this.widthLocation = GLES20.glGetUniformLocation(this.programId, StringDecoder.decode(""));
            this.heightLocation = GLES20.glGetUniformLocation(this.programId, StringDecoder.decode(""));
            int glGetUniformLocation = GLES20.glGetUniformLocation(this.programId, StringDecoder.decode(""));
            int glGetUniformLocation2 = GLES20.glGetUniformLocation(this.programId, StringDecoder.decode(""));
            GLES20.glUseProgram(this.programId);
            // Bind the two sampler uniforms to texture units 0 and 1.
            GLES20.glUniform1i(glGetUniformLocation, 0);
            GLES20.glUniform1i(glGetUniformLocation2, 1);
            return true;
        }
        throw new RuntimeException(StringDecoder.decode(""));
    }
}
