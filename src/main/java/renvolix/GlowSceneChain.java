package renvolix;

import android.content.Context;
import com.garrilia.story.android.StringDecoder;

public class GlowSceneChain extends ChainFilter {
    LinkGroup group = new LinkGroup();
    BlendTextureNode overlay;
    TextureSceneRoot innerScene;

    public GlowSceneChain(Context context) {
        overlay = new BlendTextureNode(context, StringDecoder.decode(""));
        ThresholdEffect threshold = new ThresholdEffect(-1.0f, 1);
        IntensityFilter strength = new IntensityFilter(1.5f);
        innerScene = new TextureSceneRoot(context, 2.0f, 2.0f);
        DualUniformEffect dual = new DualUniformEffect(3, 2.0f);
        FloatUniformNode dualFloat = new FloatUniformNode(1, 2.0f, 0.0f);
        dual.connect(overlay);
        overlay.connect(dualFloat);
        dualFloat.connect(threshold);
        threshold.connect(innerScene);
        innerScene.connect(strength);
        ShaderSourceFilter shader = new ShaderSourceFilter();
        strength.connect(shader);
        group.connect(shader);
        shader.connect(this);
        shader.setOrder(strength, 0);
        shader.setOrder(group, 1);
        addFilter(dual);
        addFilter(group);
        trackFilter(overlay);
        trackFilter(threshold);
        trackFilter(innerScene);
        trackFilter(dualFloat);
        trackFilter(strength);
        addInput(shader);
    }

    @Override
    public void setParameter(String param, float val) {
        overlay.setParameter(param, val);
    }
}
