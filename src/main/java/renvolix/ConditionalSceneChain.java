package renvolix;

import android.content.Context;

public class ConditionalSceneChain extends ChainFilter {
    TripleUniformNode shader;
    IntensityFilter amplifier;
    float scale = 1.0f;

    public ConditionalSceneChain(Context context, String assetPath, int resolution, int quality, boolean isLowEnd, int factor) {
        TextureFilter depth;
        MultiTextureFilter texture;
        if (quality == StringKeys.levelLow) {
            texture = new BitmapTextureSprite(context, assetPath, resolution);
        } else if (quality == StringKeys.levelMid) {
            texture = new BitmapSpriteNode(context, assetPath, resolution);
        } else {
            texture = new ScaledBitmapNode(context, assetPath, resolution);
        }
        if (Config.enabled) {
            depth = new TextureSceneRoot(context, 2.0f, 2.0f);
        } else {
            depth = new ThresholdEffect(-2.0f, 1);
        }
        if (isLowEnd) {
            this.shader = new TripleUniformNode();
            FloatUniformNode dualFloat = new FloatUniformNode(1, factor, 0.03f);
            this.shader.connect(dualFloat);
            dualFloat.connect(depth);
            depth.connect(texture);
            texture.connect(this);
            addFilter(this.shader);
            trackFilter(dualFloat);
            trackFilter(depth);
            addInput(texture);
        } else {
            this.shader = new TripleUniformNode();
            FloatUniformNode dualFloat2 = new FloatUniformNode(1, factor, 0.03f);
            GlowEffect glow = new GlowEffect();
            this.amplifier = new IntensityFilter(this.scale);
            texture.connect(glow);
            this.amplifier.connect(glow);
            glow.setOrder(texture, 0);
            glow.setOrder(this.amplifier, 1);
            this.shader.connect(dualFloat2);
            dualFloat2.connect(depth);
            depth.connect(texture);
            glow.connect(this);
            addFilter(this.shader);
            addFilter(this.amplifier);
            trackFilter(dualFloat2);
            trackFilter(depth);
            trackFilter(texture);
            addInput(glow);
        }
    }

    @Override
    public void setParameter(String param, float val) {
        if (param.equals(StringKeys.keyAlpha)) {
            this.scale = val / 10.0f;
            this.amplifier.setIntensity(this.scale);
            return;
        }
        this.shader.setParameter(param, val);
    }
}
