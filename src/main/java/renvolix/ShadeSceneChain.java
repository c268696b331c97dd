package renvolix;

import android.content.Context;

public class ShadeSceneChain extends ChainFilter {
    public ShadeSceneChain(Context context) {
        ThresholdEffect threshold = new ThresholdEffect(-2.0f, 1);
        FloatUniformNode dualFloat = new FloatUniformNode(1, 3.0f, 0.03f);
        TextureSceneRoot root = new TextureSceneRoot(context, 2.0f, 2.0f);
        threshold.connect(dualFloat);
        dualFloat.connect(root);
        root.connect(this);
        addFilter(threshold);
        trackFilter(dualFloat);
        addInput(root);
    }
}
