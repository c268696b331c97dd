package renvolix;

import android.content.Context;

public class DualLayerScene extends ChainFilter {

    TextureSceneRoot rsNode;
    LinkGroup effects;
    AlternateUniformNode rlNode;

    public DualLayerScene(Context context) {
        effects = new LinkGroup();

        FloatUniformNode rlNode1 = new FloatUniformNode(1, 10f, 0.04f);

        if (Config.enabled) {
            rsNode = new TextureSceneRoot(context, 2f, 2f);
            ThresholdEffect rlNode2 = new ThresholdEffect(-1.5f, 1);
            rlNode = new AlternateUniformNode();
            rlNode.setScale(1.5f);
            rlNode.setIntensity(1.6f);
            rlNode.setOffset(0.1f);
            OverlayQuad blendFilter = new OverlayQuad();
            rlNode2.connect(rlNode1);
            rlNode1.connect(rsNode);
            rsNode.connect(rlNode);
            rlNode.connect(blendFilter);

            ShaderSourceFilter shaderFilter = new ShaderSourceFilter();

            blendFilter.connect(shaderFilter);
            effects.connect(shaderFilter);

            shaderFilter.connect(this);
            shaderFilter.setOrder(blendFilter, 0);
            shaderFilter.setOrder(effects, 1);

            this.addFilter(rlNode2);
            this.addFilter(effects);
            this.trackFilter(rsNode);
            this.trackFilter(rlNode1);
            this.trackFilter(rlNode);
            this.trackFilter(blendFilter);
            this.addInput(shaderFilter);
        } else {
            ThresholdEffect rlNode2 = new ThresholdEffect(-2f, 1);
            ThresholdEffect rlNode3 = new ThresholdEffect(-3f, 1);

            rlNode = new AlternateUniformNode();
            rlNode.setScale(1.5f);
            rlNode.setIntensity(1.6f);
            rlNode.setOffset(0.1f);
            OverlayQuad blendFilter = new OverlayQuad();

            rlNode3.connect(rlNode1);
            rlNode1.connect(rlNode2);
            rlNode2.connect(rlNode);
            rlNode.connect(blendFilter);

            ShaderSourceFilter shaderFilter = new ShaderSourceFilter();

            blendFilter.connect(shaderFilter);
            effects.connect(shaderFilter);

            shaderFilter.connect(this);
            shaderFilter.setOrder(blendFilter, 0);
            shaderFilter.setOrder(effects, 1);

            this.addFilter(rlNode3);
            this.addFilter(effects);
            this.trackFilter(rlNode2);
            this.trackFilter(rlNode1);
            this.trackFilter(rlNode);
            this.trackFilter(blendFilter);
            this.addInput(shaderFilter);
        }
    }

    @Override
    public void setParameter(String identifier, float value) {
        if (identifier.equals(StringKeys.keyOffset)) {
            rsNode.setParameter(identifier, value);
        } else if (identifier.equals(StringKeys.keyScale)) {
            rlNode.setParameter(identifier, value);
        } else if (identifier.equals(StringKeys.keyGlow)) {
            rlNode.setParameter(identifier, value);
        } else if (identifier.equals(StringKeys.keyAlpha)) {
            rlNode.setParameter(identifier, value);
        }

    }

}
