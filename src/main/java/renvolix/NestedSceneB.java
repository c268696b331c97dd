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
        IntensityFilter rlNode2 = new IntensityFilter(1f);
        final GlowEffect blurFilter = new GlowEffect();

        rlNode1.connect(rsNode);
        rsNode.connect(rlNode);
        rlNode.connect(imageSprite);
        imageSprite.connect(blurFilter);
        rlNode2.connect(blurFilter);

        blurFilter.connect(this);
        blurFilter.setOrder(imageSprite, 0);
        blurFilter.setOrder(rlNode2, 1);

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
