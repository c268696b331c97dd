package renvolix;

import android.content.Context;

public class PulsingScene extends ChainFilter {
    PulsingImageSprite sprite;
    LinkGroup effects;

    public PulsingScene(Context context, String pic) {
        effects = new LinkGroup();

        TextureFilter rsNode1;
        TextureFilter rlNode1;

        if (Config.enabled) {
            rsNode1 = new TextureSceneRoot(context, 2f, 2f);
            rlNode1 = new FloatUniformNode(2, 1.5f, 0.03f);
        } else {
            rsNode1 = new ThresholdEffect(-2f, 1);
            rlNode1 = new FloatUniformNode(2, 0.5f, 0.03f);
        }

        sprite = new PulsingImageSprite(context, pic);
        sprite.setParameter(StringKeys.keyGlow, 6f);

        rlNode1.connect(rsNode1);
        rsNode1.connect(sprite);

        ShaderSourceFilter shaderFilter = new ShaderSourceFilter();

        sprite.connect(shaderFilter);
        effects.connect(shaderFilter);

        shaderFilter.connect(this);
        shaderFilter.setOrder(sprite, 0);
        shaderFilter.setOrder(effects, 1);

        this.addFilter(rlNode1);
        this.addFilter(effects);
        this.trackFilter(rsNode1);
        this.trackFilter(sprite);
        this.addInput(shaderFilter);
    }

    @Override
    public void setParameter(String identifier, float value) {
        if (identifier.equals(StringKeys.keyGlow)) {
            sprite.setParameter(identifier, value);
        }
    }

}
