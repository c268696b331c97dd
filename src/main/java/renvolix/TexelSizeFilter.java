package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringCodec;

import java.util.ArrayList;

public class TexelSizeFilter extends MultiTextureFilter {

    public int texelWidthLocation;
    public int texelHeightLocation;
    public float inverseWidth;
    public float inverseHeight;

    @Override
    public void onInput(int i, FramebufferRenderer eventSource, boolean z) {
        if (this.includedList.contains(eventSource)) {
            if (!inputs.contains(eventSource)) {
                super.onInput(i, eventSource, z);
                int size = listeners.size();
                for (int index = 0; index < size; index++) {
                    ((TextureFilter) listeners.get(index)).onInput(i, eventSource, z);
                }
            }
        } else if (this.excludedList.contains(eventSource)) {
            super.onInput(i, eventSource, z);
        } else {
            int size = listeners.size();
            for (int index = 0; index < size; index++) {
                ((TextureFilter) listeners.get(index)).onInput(i, eventSource, z);
            }
        }
    }

    public ArrayList listeners;
    public ArrayList excludedList;
    public ArrayList includedList;
    public ArrayList releasables;

    @Override
    public void release() {
        super.release();
        int size = releasables.size();
        for (int index = 0; index < size; index++) {
            FramebufferRenderer eventSource = (FramebufferRenderer) releasables.get(index);
            eventSource.release();
        }
    }

    public TexelSizeFilter(int i) {
        super(i);
        listeners = new ArrayList();
        excludedList = new ArrayList();
        includedList = new ArrayList();
        releasables = new ArrayList();
    }

    @Override
    public final String getFragmentShader() {
        return StringCodec.decode(18, "");
    }

    @Override
    public final void onSizeChanged() {
        super.onSizeChanged();
        inverseWidth = 1.0F / (float) getWidth();
        inverseHeight = 1.0F / (float) getHeight();
    }

    @Override
    public final void fetchLocations() {
        super.fetchLocations();
        texelWidthLocation = GLES20.glGetUniformLocation(program, "u_TexelWidth");
        texelHeightLocation = GLES20.glGetUniformLocation(program, "u_TexelHeight");
    }

    @Override
    public final void bindAttributes() {
        super.bindAttributes();
        GLES20.glUniform1f(texelWidthLocation, inverseWidth);
        GLES20.glUniform1f(texelHeightLocation, inverseHeight);
    }
}
