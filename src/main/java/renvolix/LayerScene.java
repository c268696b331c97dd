package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public class LayerScene extends ChainFilter {

    LinkGroup effects;
    BlendTextureNode label;
    TextureSceneRoot rsNode;

    public LayerScene(Context context) {
        effects = new LinkGroup();

        DualUniformEffect rlNode1 = new DualUniformEffect(2, 1f);
        FloatUniformNode rlNode2 = new FloatUniformNode(2, 2f, 0.04f);
        this.rsNode = new TextureSceneRoot(context, 2f, 3f);
        ThresholdEffect rlNode3 = new ThresholdEffect(-3f, 1);
        label = new BlendTextureNode(context, StringDecoder.decode(""));

        rlNode2.connect(rsNode);
        rsNode.connect(rlNode1);
        rlNode1.connect(rlNode3);
        rlNode3.connect(label);

        ShaderSourceFilter shaderFilter = new ShaderSourceFilter();

        label.connect(shaderFilter);
        effects.connect(shaderFilter);

        shaderFilter.connect(this);
        shaderFilter.setOrder(label, 0);
        shaderFilter.setOrder(effects, 1);

        this.addFilter(rlNode2);
        this.addFilter(effects);
        this.trackFilter(rlNode1);
        this.trackFilter(rsNode);
        this.trackFilter(rlNode3);
        this.trackFilter(label);

        this.addInput(shaderFilter);
    }

    @Override
    public void setParameter(String identifier, float value) {
        label.setParameter(identifier, value);
    }

}
