package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public class NestedSceneB extends ChainFilter {
    AlternateUniformNode rlNode;
    TextureSceneRoot rsNode;

    public NestedSceneB(Context context) {
        rlNode = new AlternateUniformNode();

        FloatUniformNode rlNode1 = new FloatUniformNode(2, 1f, 0.05f);
        this.rsNode = new TextureSceneRoot(context, 2f, 2f);
        final ImageSpriteD imageSprite = new ImageSpriteD(context, StringDecoder.decode(""));
        IntensityEffect rlNode2 = new IntensityEffect(1f);
        final GlowEffect blurFilter = new GlowEffect();

        rlNode1.addInput(rsNode);
        rsNode.setNodeLink(rlNode);
        rlNode.addInput(imageSprite);
        imageSprite.addInput(blurFilter);
        rlNode2.addInput(blurFilter);

        blurFilter.setOwner(this);
        blurFilter.bindInput(imageSprite, 0);
        blurFilter.bindInput(rlNode2, 1);

        this.addFilter(rlNode2);
        this.addFilter(rlNode1);
        this.trackFilter(rsNode);
        this.trackFilter(rlNode);
        this.trackFilter(imageSprite);

        this.addInput(blurFilter);

    }

    @Override
    public void setParameter(String identifier, float value) {
        rlNode.setParameter(identifier, value);
    }
}
