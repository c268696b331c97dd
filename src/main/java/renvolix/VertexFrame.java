package renvolix;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;
import com.garrilia.story.android.StringDecoder;

public class VertexFrame {
    private final float[] values;
    private final int[] indices;

    public void interpolate(VertexFrame frame1, VertexFrame frame2, float delta) {
        if (frame1.indices.length != frame2.indices.length) {
            throw new IllegalArgumentException(StringDecoder.decode("") + frame1.indices.length + StringDecoder.decode("") + frame2.indices.length + StringDecoder.decode(""));
        }
        for (int i = 0; i < frame1.indices.length; i++) {
            this.values[i] = MiscUtils.lerp(frame1.values[i], frame2.values[i], delta);
            this.indices[i] = GammaEvaluator.evaluate(delta, frame1.indices[i], frame2.indices[i]);
        }
    }

    public VertexFrame(float[] values, int[] indices) {
        this.values = values;
        this.indices = indices;
    }

    public float[] getValues() {
        return this.values;
    }

    public int[] getIndices() {
        return this.indices;
    }

    public int size() {
        return this.indices.length;
    }
}
