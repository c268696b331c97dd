package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public class ScreenOneScene extends ChainFilter {

    BlendTextureNode label;
    LinkGroup effects;

    public ScreenOneScene(Context context) {
        effects = new LinkGroup();

        label = new BlendTextureNode(context, StringDecoder.decode(""));
        label.setOffset(-0.05f);

        TextureFilter rsNode;
        TextureFilter rlNode;

        final ImageSpriteA imageSpriteA = new ImageSpriteA(context, StringDecoder.decode(""));

        if (Config.enabled) {
            rsNode = new TextureSceneRoot(context, 2f, 3f);
            rlNode = new FloatUniformNode(1, 4f, 0.03f);
        } else {
            rsNode = new DualUniformEffect(2, 2f);
            rlNode = new FloatUniformNode(1, 1f, 0.03f);
        }

        label.connect(rlNode);

        rlNode.connect(imageSpriteA);

        imageSpriteA.connect(rsNode);

        ShaderSourceFilter shaderFilter = new ShaderSourceFilter();

        rsNode.connect(shaderFilter);
        effects.connect(shaderFilter);

        shaderFilter.connect(this);
        shaderFilter.setOrder(rsNode, 0);
        shaderFilter.setOrder(effects, 1);

        this.addFilter(label);
        this.addFilter(effects);
        this.trackFilter(rlNode);
        this.trackFilter(imageSpriteA);
        this.trackFilter(rsNode);
        this.addInput(shaderFilter);
    }

    @Override
    public void setParameter(String identifier, float value) {
        label.setParameter(identifier, value);
    }

}
