package renvolix;

import android.content.Context;

public class TextureSceneChain extends ChainFilter {
    TripleUniformNode shader = new TripleUniformNode();

    public TextureSceneChain(Context context, String location, int resolution) {
        SimpleNode simple = new SimpleNode();
        MergeNode combine = new MergeNode();
        BitmapTextureSprite sprite = new BitmapTextureSprite(context, location, resolution);
        this.shader.connect(combine);
        simple.connect(combine);
        combine.connect(sprite);
        combine.setOrder(this.shader, 0);
        combine.setOrder(simple, 1);
        sprite.connect(this);
        addFilter(this.shader);
        addFilter(simple);
        trackFilter(combine);
        addInput(sprite);
    }

    @Override
    public void setParameter(String type, float value) {
        this.shader.setParameter(type, value);
    }
}
