package renvolix;

import android.content.Context;
import com.garrilia.story.android.StringDecoder;

public class ScaledSceneChain extends ChainFilter {
    BlendTextureNode overlay;
    // lastValue is not yet initialized here, so the scaler starts with 0
    FloatUniformNode scaler = new FloatUniformNode(2, this.lastValue);
    float scaleValue = 1.0f;
    float lastValue = 1.0f;
    LinkGroup group = new LinkGroup();

    public ScaledSceneChain(Context context) {
        BitmapSpriteNode sprite = new BitmapSpriteNode(context, StringDecoder.decode(""), 1);
        TextureSceneRoot root = new TextureSceneRoot(context, 2.0f, 2.0f);
        this.overlay = new BlendTextureNode(context, StringDecoder.decode(""));
        this.overlay.setIntensity(1.6f);
        this.scaler.connect(root);
        root.connect(sprite);
        GlowEffect glow = new GlowEffect();
        sprite.connect(glow);
        this.overlay.connect(glow);
        glow.setOrder(sprite, 0);
        glow.setOrder(this.overlay, 1);
        ShaderSourceFilter shader = new ShaderSourceFilter();
        glow.connect(shader);
        this.group.connect(shader);
        shader.connect(this);
        shader.setOrder(glow, 0);
        shader.setOrder(this.group, 1);
        addFilter(this.scaler);
        addFilter(this.overlay);
        addFilter(this.group);
        trackFilter(root);
        trackFilter(sprite);
        trackFilter(glow);
        addInput(shader);
    }

    @Override
    public void setParameter(String type, float value) {
        if (type.equals(StringKeys.keyAlpha)) {
            this.scaleValue = value / 10.0f;
            this.overlay.setIntensity(this.scaleValue);
        } else if (type.equals(StringKeys.keyScale)) {
            this.lastValue = value;
            this.scaler.setScale(this.lastValue);
        }
    }
}
