package renvolix;

import android.content.Context;
import com.garrilia.story.android.StringDecoder;

public class MirrorSceneChain extends ChainFilter {
    float radius = 6.0f;
    LinkGroup layer = new LinkGroup();
    BlendTextureNode sprite;

    public MirrorSceneChain(Context context) {
        if (Config.enabled) {
            radius = 6.0f;
        } else {
            radius = 2.0f;
        }
        ThresholdEffect threshold = new ThresholdEffect(-2.0f, 1);
        FloatUniformNode dualFloat = new FloatUniformNode(1, radius, 0.05f);
        PlainNode plain = new PlainNode();
        TextureSceneRoot root = new TextureSceneRoot(context, 1.0f, 2.0f);
        sprite = new BlendTextureNode(context, StringDecoder.decode(""));
        dualFloat.connect(threshold);
        threshold.connect(plain);
        plain.connect(root);
        root.connect(sprite);
        ShaderSourceFilter shader = new ShaderSourceFilter();
        sprite.connect(shader);
        layer.connect(shader);
        shader.connect(this);
        shader.setOrder(sprite, 0);
        shader.setOrder(layer, 1);
        addFilter(dualFloat);
        addFilter(layer);
        trackFilter(plain);
        trackFilter(threshold);
        trackFilter(root);
        trackFilter(sprite);
        addInput(shader);
    }

    @Override
    public void setParameter(String param, float val) {
        sprite.setParameter(param, val);
    }
}
