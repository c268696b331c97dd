package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public class ProgressScene extends ChainFilter {
    FloatUniformNode rmNode;
    LinkGroup effects;
    AlternateUniformNode rlNode;
    float speed = 8f;
    ShaderSourceFilter followers;

    public ProgressScene(Context context) {
        effects = new LinkGroup();

        followers = new ShaderSourceFilter();

        if (Config.enabled) {
            rlNode = new AlternateUniformNode();
            rlNode.setOffset(-0.2f);

            ThresholdEffect rlNode1 = new ThresholdEffect(-1.0f, 2);
            final TextureSceneRoot rsNode = new TextureSceneRoot(context, 2f, 2f);
            rmNode = new FloatUniformNode(1, speed, 0.01f);
            final SingleBitmapNode rmNode1 = new SingleBitmapNode(context, StringDecoder.decode(""));

            rlNode.connect(rlNode1);
            rlNode1.connect(rmNode);
            rmNode.connect(rmNode1);
            rmNode1.connect(rsNode);
            rsNode.connect(followers);

            effects.connect(followers);

            followers.connect(this);
            followers.setOrder(rsNode, 0);
            followers.setOrder(effects, 1);

            this.addFilter(rlNode);
            this.addFilter(effects);
            this.trackFilter(rlNode1);
            this.trackFilter(rmNode);
            this.trackFilter(rmNode1);
            this.trackFilter(rsNode);
            this.addInput(followers);
        } else {
            rmNode = new FloatUniformNode(1, speed);

            ChainEffect rlNode1 = new ChainEffect();
            final SingleBitmapNode rmNode1 = new SingleBitmapNode(context, StringDecoder.decode(""));
            TintEffect rmNode2 = new TintEffect();

            rmNode.connect(rmNode1);
            rlNode1.connect(rmNode2);

            rmNode1.connect(rmNode2);

            rmNode2.setOrder(rmNode1, 0);
            rmNode2.setOrder(rlNode1, 1);
            rmNode2.connect(followers);

            effects.connect(followers);

            followers.connect(this);
            followers.setOrder(rmNode2, 0);
            followers.setOrder(effects, 1);

            this.addFilter(rmNode);
            this.addFilter(effects);
            this.addFilter(rlNode1);
            this.trackFilter(rmNode1);
            this.trackFilter(rmNode2);
            this.addInput(followers);
        }
    }


    @Override
    public void setParameter(String identifier, float value) {
        if (identifier.equals(StringKeys.keyScale)) {
            speed = value;
            rmNode.setScale(value);
        }
    }
}
