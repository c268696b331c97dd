package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public class ScaledScene extends ChainFilter {

    TripleUniformNode label;
    LinkGroup effects;
    ScaledImageSprite sprite;

    public ScaledScene(Context context) {
        effects = new LinkGroup();
        label = new TripleUniformNode();

        DualUniformEffect rlNode1 = new DualUniformEffect(1, 5f);
        FloatUniformNode rlNode2 = new FloatUniformNode(1, 2f, 0.03f);
        sprite = new ScaledImageSprite(context, StringDecoder.decode(""), 4);
        final TextureSceneRoot rsNode = new TextureSceneRoot(context, 2f, 2f);

        rlNode1.connect(label);
        label.connect(rlNode2);
        rlNode2.connect(rsNode);
        rsNode.connect(sprite);

        ShaderSourceFilter shaderFilter = new ShaderSourceFilter();

        sprite.connect(shaderFilter);
        effects.connect(shaderFilter);

        shaderFilter.connect(this);
        shaderFilter.setOrder(sprite, 0);
        shaderFilter.setOrder(effects, 1);

        this.addFilter(rlNode1);
        this.addFilter(effects);
        this.trackFilter(label);
        this.trackFilter(rlNode2);
        this.trackFilter(rsNode);
        this.trackFilter(sprite);

        this.addInput(shaderFilter);
    }

    @Override
    public void setParameter(String identifier, float value) {
        label.setParameter(identifier, value);
    }



}
