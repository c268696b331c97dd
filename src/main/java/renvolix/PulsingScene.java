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

        rlNode1.addInput(rsNode1);
        rsNode1.addInput(sprite);

        ShaderSourceFilter shaderFilter = new ShaderSourceFilter();

        sprite.addInput(shaderFilter);
        effects.addInput(shaderFilter);

        shaderFilter.setOwner(this);
        shaderFilter.bindInput(sprite, 0);
        shaderFilter.bindInput(effects, 1);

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
