package renvolix;

import android.opengl.GLES20;

import java.util.ArrayList;

public final class TexelSizeFilter extends TextureArrayBinder {

    public int texelWidthLocation;
    public int texelHeightLocation;
    public float inverseWidth;
    public float inverseHeight;

    @Override
    public final void dispatchToListeners(int i, EventSource eventSource, boolean z) {
        if (this.includedList.contains(eventSource)) {
            if (!handledSources.contains(eventSource)) {
                super.dispatchToListeners(i, eventSource, z);
                int size = listeners.size();
                for (int index = 0; index < size; index++) {
                    ((BaseFilter) listeners.get(index)).dispatchToListeners(i, eventSource, z);
                }
            }
        } else if (this.excludedList.contains(eventSource)) {
            super.dispatchToListeners(i, eventSource, z);
        } else {
            int size = listeners.size();
            for (int index = 0; index < size; index++) {
                ((BaseFilter) listeners.get(index)).dispatchToListeners(i, eventSource, z);
            }
        }
    }

    public ArrayList listeners;
    public ArrayList excludedList;
    public ArrayList includedList;
    public ArrayList releasables;

    @Override
    public final void releaseChildren() {
        super.releaseChildren();
        int size = releasables.size();
        for (int index = 0; index < size; index++) {
            EventSource eventSource = (EventSource) releasables.get(index);
            eventSource.releaseChildren();
        }
    }

    public TexelSizeFilter(int i) {
        super(i);
    }

    @Override
    public final String getShaderSource() {
        return StringFormatter.format(18, "");
    }

    @Override
    public final void onSizeChanged() {
        prepareFrameBuffers();
        inverseWidth = 1.0F / (float) outputWidth;
        inverseHeight = 1.0F / (float) outputHeight;
    }

    @Override
    public final void onInit() {
        super.onInit();
        texelWidthLocation = GLES20.glGetUniformLocation(program, "u_TexelWidth");
        texelHeightLocation = GLES20.glGetUniformLocation(program, "u_TexelHeight");
    }

    @Override
    public final void onSetUniforms() {
        super.onSetUniforms();
        GLES20.glUniform1f(texelWidthLocation, inverseWidth);
        GLES20.glUniform1f(texelHeightLocation, inverseHeight);
    }
}
