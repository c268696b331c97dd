package renvolix;

import android.content.Context;

public class ScaleSceneChain extends ChainFilter {
    float scale = 1.2f;
    TripleUniformNode shader = new TripleUniformNode();
    IntensityFilter amplifier;

    public ScaleSceneChain(Context context, String path, int index) {
        TextureSceneRoot root = new TextureSceneRoot(context, 2.0f, 2.0f);
        ScaledTextureScene scene = new ScaledTextureScene(context, path, index);
        amplifier = new IntensityFilter(scale);
        GlowEffect glow = new GlowEffect();
        shader.connect(root);
        root.connect(scene);
        scene.connect(glow);
        amplifier.connect(glow);
        glow.connect(this);
        glow.setOrder(scene, 0);
        glow.setOrder(amplifier, 1);
        addFilter(shader);
        addFilter(amplifier);
        trackFilter(scene);
        trackFilter(root);
        addInput(glow);
    }

    @Override
    public void setParameter(String param, float val) {
        if (param.equals(StringKeys.keyAlpha)) {
            scale = val / 10.0f;
            amplifier.setIntensity(scale);
        } else if (param.equals(StringKeys.keyGlow)) {
            shader.setParameter(param, val);
        } else if (param.equals(StringKeys.keyScale)) {
            shader.setParameter(param, val);
        }
    }
}
