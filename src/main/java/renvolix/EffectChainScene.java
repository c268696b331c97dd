package renvolix;

import android.content.Context;
import com.garrilia.story.android.StringDecoder;

public class EffectChainScene extends ChainFilter {
    LinkGroup group = new LinkGroup();
    BlendTextureNode overlay;
    TextureFilter filter;

    public EffectChainScene(Context context) {
        FloatUniformNode uniform = new FloatUniformNode(1, 20.0f, 0.02f);
        if (Config.enabled) {
            filter = new TextureSceneRoot(context, 2.0f, 2.0f);
        } else {
            filter = new DualUniformEffect(2, 1.0f);
        }
        ThresholdEffect threshold = new ThresholdEffect(-2.0f, 1);
        overlay = new BlendTextureNode(context, StringDecoder.decode(""));
        overlay.setScale(2.0f);
        overlay.setIntensity(1.6f);
        overlay.setOffset(0.1f);
        TexturePassNode pass = new TexturePassNode();
        threshold.connect(uniform);
        uniform.connect(filter);
        filter.connect(overlay);
        overlay.connect(pass);
        ShaderSourceFilter shader = new ShaderSourceFilter();
        pass.connect(shader);
        group.connect(shader);
        shader.connect(this);
        shader.setOrder(pass, 0);
        shader.setOrder(group, 1);
        addFilter(threshold);
        addFilter(group);
        trackFilter(filter);
        trackFilter(uniform);
        trackFilter(overlay);
        trackFilter(pass);
        addInput(shader);
    }

    @Override
    public void setParameter(String type, float value) {
        if (type.equals(StringKeys.keyOffset)) {
            filter.setParameter(type, value);
        } else if (type.equals(StringKeys.keyScale)) {
            overlay.setParameter(type, value);
        } else if (type.equals(StringKeys.keyGlow)) {
            overlay.setParameter(type, value);
        } else if (type.equals(StringKeys.keyAlpha)) {
            overlay.setParameter(type, value);
        }
    }
}
