/*
 * Drives a shader that animates a three-by-three grid of nine cells. On each frame, the clip's
 * progress picks one row of the step table. That row's cell values, the position of its empty
 * cell, the position of its moving cell and an eased ratio within the step are then uploaded as
 * uniforms. Uniform locations start at -1 and are filled by initUniformLocations once the native
 * program exists, and OpenGL ignores uploads to location -1. The render step uses only the clip
 * timing and output frame size from the render context; onStart and onStop keep no state.
 */
package com.garrilia.story.filter;

import android.opengl.GLES20;

import java.util.NoSuchElementException;
import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.filter.data.NineSliceUniform;

import kotlin.collections.ArraysKt;
import renvolix.GlFilter;

public final class NineGridsFilter extends GlFilter {
    // One row per animation step: nine cell values (-1 marks the empty cell), then the value of the moved cell
    public final Integer[][] nineGridTable = {new Integer[]{1, 2, 4, 0, 3, 5, 6, -1, 7, 3}, new Integer[]{1, 2, 4, 0, -1, 5, 6, 3, 7, 5}, new Integer[]{1, 2, 4, 0, 5, -1, 6, 3, 7, 4}, new Integer[]{1, 2, -1, 0, 5, 4, 6, 3, 7, 2}, new Integer[]{1, -1, 2, 0, 5, 4, 6, 3, 7, 1}, new Integer[]{-1, 1, 2, 0, 5, 4, 6, 3, 7, 0}, new Integer[]{0, 1, 2, -1, 5, 4, 6, 3, 7, 5}, new Integer[]{0, 1, 2, 5, -1, 4, 6, 3, 7, 3}, new Integer[]{0, 1, 2, 5, 3, 4, 6, -1, 7, 6}, new Integer[]{0, 1, 2, 5, 3, 4, -1, 6, 7, 5}, new Integer[]{0, 1, 2, -1, 3, 4, 5, 6, 7, 3}, new Integer[]{0, 1, 2, 3, -1, 4, 5, 6, 7, 4}, new Integer[]{0, 1, 2, 3, 4, -1, 5, 6, 7, 7}, new Integer[]{0, 1, 2, 3, 4, 7, 5, 6, -1, 6}, new Integer[]{0, 1, 2, 3, 4, 7, 5, -1, 6, 5}, new Integer[]{0, 1, 2, 3, 4, 7, -1, 5, 6, 3}, new Integer[]{0, 1, 2, -1, 4, 7, 3, 5, 6, 4}, new Integer[]{0, 1, 2, 4, -1, 7, 3, 5, 6, 5}, new Integer[]{0, 1, 2, 4, 5, 7, 3, -1, 6, 6}, new Integer[]{0, 1, 2, 4, 5, 7, 3, 6, -1, 7}, new Integer[]{0, 1, 2, 4, 5, -1, 3, 6, 7, 5}, new Integer[]{0, 1, 2, 4, -1, 5, 3, 6, 7, 4}, new Integer[]{0, 1, 2, -1, 4, 5, 3, 6, 7, 3}, new Integer[]{0, 1, 2, 3, 4, 5, -1, 6, 7, 6}, new Integer[]{0, 1, 2, 3, 4, 5, 6, -1, 7, 7}, new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, -1, 8}};
    /**
     * Locations of the nine cell uniforms; glGetUniformLocation returns -1 for a name the program
     * lacks, so such a cell's upload is silently dropped.
     */
    public int cell0Location;
    public int cell1Location;
    public int cell2Location;
    public int cell3Location;
    public int cell4Location;
    public int cell5Location;
    public int cell6Location;
    public int cell7Location;
    public int cell8Location;
    /**
     * Locations of the five step uniforms, which follow the same -1 rule as the cell locations.
     */
    public int animIndexLocation;
    public int targetIndexLocation;
    public int sourceIndexLocation;
    public int animRatioLocation;
    public int borderRatioLocation;

    private final native int createNativeProgram();

    /**
     * Starting every location at -1 means a render before initUniformLocations issues only ignored
     * uploads instead of writing to uniform 0.
     */
    public NineGridsFilter() {
        this.cell0Location = -1;
        this.cell1Location = -1;
        this.cell2Location = -1;
        this.cell3Location = -1;
        this.cell4Location = -1;
        this.cell5Location = -1;
        this.cell6Location = -1;
        this.cell7Location = -1;
        this.cell8Location = -1;
        this.animIndexLocation = -1;
        this.targetIndexLocation = -1;
        this.sourceIndexLocation = -1;
        this.animRatioLocation = -1;
        this.borderRatioLocation = -1;
    }

    @Override // renvolix.GlFilter
    public final void onStart() {
    }

    @Override // renvolix.GlFilter
    public final void onRender2(NvsCustomVideoFx.RenderContext renderContext) {
        float fullProgress = 1.0f;
        // Clip progress clamped to [0, 1]; the 1.0f factor forces float division, since the long
        // difference divided by the long duration would truncate to 0 until the end.
        float min = Math.min(Math.max((renderContext.effectTime - renderContext.effectStartTime) * 1.0f / (renderContext.effectEndTime - renderContext.effectStartTime), 0.0f), 1.0f);
        NvsCustomVideoFx.VideoFrame videoFrame = renderContext.outputVideoFrame;
        int length = this.nineGridTable.length;
        // Dividing by the width of one step (1/26 of the clip) turns progress into a step
        // position, so progress 0.25 gives about 6.5.
        float stepPosition = min / (fullProgress / length);
        // The whole part picks the table row and the fraction is progress inside that step: 6.5
        // gives row 6 and fraction 0.5.
        float floor = (float) Math.floor(stepPosition);
        float stepFraction = stepPosition - floor;
        // Cubic ease-out of the progress within the current step
        float shifted = (Math.min(Math.max(stepFraction, 0.0f), 1.0f) / 1.0f) - 1.0f;
        // Cube of (fraction - 1) plus 1 is an ease-out; fraction 0.5 gives -0.125 + 1 = 0.875,
        // while 0 and 1 map to 0 and 1.
        float animRatio = (0.0f + ((shifted * shifted * shifted) + 1.0f)) * 1.0f;
        // Row 6, for example, is {0, 1, 2, -1, 5, 4, 6, 3, 7, 5}.
        Integer[] cells = this.nineGridTable[(int) floor];
        int cellCount = cells.length;
        // Linear search for the first -1, which is the empty cell; row 6 yields 3, and a row with
        // no -1 would yield -1.
        int emptyIndex = 0;
        while (true) {
            if (emptyIndex >= cellCount) {
                emptyIndex = -1;
                break;
            } else if (cells[emptyIndex].intValue() == -1) {
                break;
            } else {
                emptyIndex++;
            }
        }
        int size = cells.length;
        if (!(size == 0)) {
            // First position holding the row's last value; row 6 ends in 5, found at index 4.
            int movedIndex = ArraysKt.indexOf(cells, cells[size - 1]);
            // A value found only in the tenth slot gives 9, which is not a grid cell, so the empty
            // position is used instead; the last row ends in 8 and gets 8, its empty position.
            if (!(movedIndex <= 8)) {
                movedIndex = emptyIndex;
            }
            // Packs the ten row values, the empty and moved positions, the eased ratio, a fixed
            // border ratio of 0.01 and the output frame size.
            NineSliceUniform nineSliceUniform = new NineSliceUniform(cells[0], cells[1], cells[2], cells[3], cells[4], cells[5], cells[6], cells[7], cells[8], cells[9], emptyIndex, movedIndex, animRatio, 0.01f, videoFrame.width, videoFrame.height);
            GLES20.glUniform1i(cell0Location, nineSliceUniform.getCell0());
            GLES20.glUniform1i(cell1Location, nineSliceUniform.getCell1());
            GLES20.glUniform1i(cell2Location, nineSliceUniform.getCell2());
            GLES20.glUniform1i(cell3Location, nineSliceUniform.getCell3());
            GLES20.glUniform1i(cell4Location, nineSliceUniform.getCell4());
            GLES20.glUniform1i(cell5Location, nineSliceUniform.getCell5());
            GLES20.glUniform1i(cell6Location, nineSliceUniform.getCell6());
            GLES20.glUniform1i(cell7Location, nineSliceUniform.getCell7());
            GLES20.glUniform1i(cell8Location, nineSliceUniform.getCell8());
            GLES20.glUniform1i(animIndexLocation, nineSliceUniform.getAnimIndex());
            GLES20.glUniform1i(targetIndexLocation, nineSliceUniform.getTargetIndex());
            GLES20.glUniform1i(sourceIndexLocation, nineSliceUniform.getSourceIndex());
            GLES20.glUniform1f(animRatioLocation, nineSliceUniform.getAnimRatio());
            GLES20.glUniform1f(borderRatioLocation, nineSliceUniform.getBorderRatio());
            GLES20.glUniform1f(-1, nineSliceUniform.getTextureWidth());
            GLES20.glUniform1f(-1, nineSliceUniform.getTextureHeight());
            return;
        }
        // Reached only for a zero-length row; every table row has ten entries, so the reads of
        // cells[0] to cells[9] above stay in range.
        throw new NoSuchElementException("Array is empty.");
    }

    @Override // renvolix.GlFilter
    public final void onStop() {
    }

    @Override // renvolix.GlFilter
    public final int createProgram() {
        // The shader program is built in native code, and its handle is returned unchanged.
        return createNativeProgram();
    }

    @Override // renvolix.GlFilter
    public final void initUniformLocations(int program) {
        // Base lookups run first, then this filter's own uniform names.
        super.initUniformLocations(program);
        this.cell0Location = GLES20.glGetUniformLocation(program, "cell0");
        this.cell1Location = GLES20.glGetUniformLocation(program, "cell1");
        this.cell2Location = GLES20.glGetUniformLocation(program, "cell2");
        this.cell3Location = GLES20.glGetUniformLocation(program, "cell3");
        this.cell4Location = GLES20.glGetUniformLocation(program, "cell4");
        this.cell5Location = GLES20.glGetUniformLocation(program, "cell5");
        this.cell6Location = GLES20.glGetUniformLocation(program, "cell6");
        this.cell7Location = GLES20.glGetUniformLocation(program, "cell7");
        this.cell8Location = GLES20.glGetUniformLocation(program, "cell8");
        this.animIndexLocation = GLES20.glGetUniformLocation(program, "animIndex");
        this.targetIndexLocation = GLES20.glGetUniformLocation(program, "targetIndex");
        this.sourceIndexLocation = GLES20.glGetUniformLocation(program, "sourceIndex");
        this.animRatioLocation = GLES20.glGetUniformLocation(program, "animRatio");
        this.borderRatioLocation = GLES20.glGetUniformLocation(program, "borderRatio");
    }
}
