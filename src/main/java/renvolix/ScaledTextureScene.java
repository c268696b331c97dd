package renvolix;

import android.content.Context;

public class ScaledTextureScene extends ChainFilter {
    public ScaledTextureScene(Context context, String location, int resolution) {
        FloatUniformNode uniform = new FloatUniformNode(1, 2.0f);
        ScaledBitmapNode sprite = new ScaledBitmapNode(context, location, resolution);
        uniform.connect(sprite);
        sprite.connect(this);
        addFilter(uniform);
        addInput(sprite);
    }
}
