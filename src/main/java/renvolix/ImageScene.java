package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public class ImageScene extends ChainFilter {
    TripleUniformNode label;
    LinkGroup effects;

    public ImageScene(Context context) {
        effects = new LinkGroup();

        label = new TripleUniformNode();
        label.setScale(1.4f);
        label.setOffset(-0.05f);
        FloatUniformNode rlNode1 = new FloatUniformNode(1, 4f, 0.03f);
        final ImageSpriteB imageSpriteB = new ImageSpriteB(context, StringDecoder.decode(""));
        final TextureSceneRoot rsNode = new TextureSceneRoot(context, 2f, 2f);
        DualUniformEffect rlNode2 = new DualUniformEffect(2, 2f);

        label.connect(rlNode1);
        rlNode1.connect(rlNode2);
        rlNode2.connect(rsNode);
        rsNode.connect(imageSpriteB);

        ShaderSourceFilter shaderFilter = new ShaderSourceFilter();

        imageSpriteB.connect(shaderFilter);
        effects.connect(shaderFilter);

        shaderFilter.connect(this);
        shaderFilter.setOrder(imageSpriteB, 0);
        shaderFilter.setOrder(effects, 1);

        this.addFilter(label);
        this.addFilter(effects);
        this.trackFilter(rlNode1);
        this.trackFilter(rsNode);
        this.trackFilter(rlNode2);
        this.trackFilter(imageSpriteB);

        this.addInput(shaderFilter);
    }

    @Override
    public void setParameter(String identifier, float value) {
        label.setParameter(identifier, value);
    }
}
