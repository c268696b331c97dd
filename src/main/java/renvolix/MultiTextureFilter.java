package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiTextureFilter extends TextureFilter {
    private int count;
    protected int[] textureIds;
    private int[] textureLocations;
    protected List<FramebufferRenderer> inputs;
    protected List<FramebufferRenderer> order;

    public MultiTextureFilter(int count) {
        this.count = count;
        textureLocations = new int[count - 1];
        textureIds = new int[count - 1];
        inputs = new ArrayList<>(count);
        order = new ArrayList<>(count);
    }

    @Override
    public synchronized void onInput(int index, FramebufferRenderer input, boolean dirty) {
        if (!inputs.contains(input)) {
            inputs.add(input);
            if (dirty) {
                requestRender();
            }
        }
        // 排在第一位的输入作为主纹理，其余输入存入附加纹理
        int currentInput = order.lastIndexOf(input);
        if (currentInput == 0) {
            this.textureId = index;
            setWidth(input.getWidth());
            setHeight(input.getHeight());
        } else {
            textureIds[currentInput - 1] = index;
        }
        if (inputs.size() == count) {
            render();
            inputs.clear();
        }
    }

    public void setOrder(FramebufferRenderer input, int order) {
        this.order.remove(input);
        this.order.add(order, input);
    }

    @Override
    public void fetchLocations() {
        super.fetchLocations();
        for (int i = 0; i < count - 1; i++) {
            textureLocations[i] = GLES20.glGetUniformLocation(program, StringDecoder.decode("") + (i + 1));
        }
    }

    public void registerOrder(FramebufferRenderer renderer) {
        if (!order.contains(renderer)) {
            order.add(renderer);
        }
    }

    @Override
    public void bindAttributes() {
        super.bindAttributes();

        int unit = 0;
        for (int i = 0; i < count - 1; i++) {
            if (i == 0) {

                unit = 33985;
            } else if (i == 1) {

                unit = 33986;
            } else if (i == 2) {

                unit = 33987;
            } else if (i == 3) {

                unit = 33988;
            } else if (i == 4) {

                unit = 33989;
            } else if (i == 5) {

                unit = 33990;
            } else if (i == 6) {

                unit = 33991;
            } else if (i == 7) {

                unit = 33992;
            } else if (i == 8) {

                unit = 33993;
            }

            // 超过9个附加纹理时沿用上一个纹理单元
            GLES20.glActiveTexture(unit);
            GLES20.glBindTexture(3553, textureIds[i]);
            GLES20.glUniform1i(textureLocations[i], i + 1);
        }

    }

    public void clearOrder() {
        order.clear();
    }
}
