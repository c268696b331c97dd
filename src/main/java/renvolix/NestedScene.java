package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public class NestedScene extends ChainFilter {
    BlendTextureNode label;
    LayeredScene inner;
    LinkGroup effects;

    public NestedScene(Context context) {
        effects = new LinkGroup();

        label = new BlendTextureNode(context, StringDecoder.decode(""));
        label.setScale(0.8f);
        label.setOffset(0.1f);

        DualUniformEffect rlNode2 = new DualUniformEffect(2, 2f);
        inner = new LayeredScene(context);

        label.addInput(rlNode2);
        rlNode2.addInput(inner);

        ShaderSourceFilter shaderFilter = new ShaderSourceFilter();

        inner.setNodeLink(shaderFilter);
        effects.addInput(shaderFilter);

        shaderFilter.setOwner(this);
        shaderFilter.bindInput(inner, 0);
        shaderFilter.bindInput(effects, 1);

        this.addFilter(label);
        this.addFilter(effects);
        this.trackFilter(rlNode2);
        this.addInput(shaderFilter);
    }

    @Override
    public void setParameter(String identifier, float value) {
        label.setParameter(identifier, value);
    }

}
