package renvolix;

import android.content.Context;
import com.garrilia.story.android.StringDecoder;

public class WrappedSceneChain extends ChainFilter {
    LinkGroup group = new LinkGroup();
    TextureSceneChain innerScene;

    public WrappedSceneChain(Context context) {
        this.innerScene = new TextureSceneChain(context, StringDecoder.decode(""), 3);
        ShadeSceneChain effect = new ShadeSceneChain(context);
        effect.connect(this.innerScene);
        ShaderSourceFilter shader = new ShaderSourceFilter();
        this.innerScene.connect(shader);
        this.group.connect(shader);
        shader.connect(this);
        shader.setOrder(this.innerScene, 0);
        shader.setOrder(this.group, 1);
        addFilter(effect);
        addFilter(this.group);
        trackFilter(this.innerScene);
        addInput(shader);
    }

    @Override
    public void setParameter(String type, float value) {
        this.innerScene.setParameter(type, value);
    }
}
