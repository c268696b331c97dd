package renvolix;

import android.content.Context;

public class TextureSceneRoot extends ChainFilter {
    TimedFloatNode innerNode;

    public TextureSceneRoot(Context context, float amount, float intensity) {
        if (Config.enabled) {
            RgbaTextureNode source = new RgbaTextureNode();
            AlphaTextureNode alpha = new AlphaTextureNode(amount);
            PlainTextureNode plain = new PlainTextureNode();
            ThresholdEffect threshold = new ThresholdEffect(-4.0f, 1);
            this.innerNode = new TimedFloatNode();
            this.innerNode.setValue(intensity);
            source.connect(alpha);
            alpha.connect(plain);
            threshold.connect(this.innerNode);
            plain.connect(this.innerNode);
            this.innerNode.setOrder(threshold, 0);
            this.innerNode.setOrder(plain, 1);
            this.innerNode.connect(this);
            addFilter(source);
            addFilter(threshold);
            trackFilter(alpha);
            trackFilter(plain);
            addInput(this.innerNode);
            return;
        }
        ThresholdEffect threshold2 = new ThresholdEffect(-2.0f, 1);
        DualUniformEffect dual = new DualUniformEffect(2, 1.0f);
        ThresholdEffect threshold3 = new ThresholdEffect(-0.0f, 1);
        threshold2.connect(dual);
        dual.connect(threshold3);
        threshold3.connect(this);
        addFilter(threshold2);
        trackFilter(dual);
        addInput(threshold3);
    }

    @Override
    public void setParameter(String param, float val) {
    }
}
