package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;

import renvolix.StringKeys;
import renvolix.ScreenOneScene;
import renvolix.DualLayerScene;
import renvolix.ImageScene;
import renvolix.PulsingScene;
import renvolix.ProgressScene;
import renvolix.ScaledScene;
import renvolix.NestedScene;
import renvolix.NestedSceneC;
import renvolix.LayerScene;
import renvolix.EffectChainScene;
import renvolix.GlowSceneChain;
import renvolix.ScaledSceneChain;
import renvolix.WrappedSceneChain;
import renvolix.MirrorSceneChain;
import renvolix.ScaleSceneChain;
import renvolix.ConditionalSceneChain;
import renvolix.TextureFilter;

public final class FilterFactory {

    public final TextureFilter createFilter(String type) {
        if (type == null) {
            return null;
        } else {
            switch (type.hashCode()) {
                case 2014832:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new DualLayerScene(org.uma.AppContext.get());
                    }
                    break;
                case 2014833:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new LayerScene(org.uma.AppContext.get());
                    }
                    break;
                case 2014834:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new MirrorSceneChain(org.uma.AppContext.get());
                    }
                    break;
                case 2014835:
                    if (type.equals(StringDecoder.decode(""))) {
                        GlowSceneChain equalizedSceneChain = new GlowSceneChain(org.uma.AppContext.get());
                        equalizedSceneChain.setParameter(StringKeys.keyAlpha, 8f);
                        return equalizedSceneChain;
                    }
                    break;
                case 2014836:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new NestedSceneC(org.uma.AppContext.get());
                    }
                    break;
                case 2014837:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new ScreenOneScene(org.uma.AppContext.get());
                    }
                    break;
                case 2014838:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new ScaledSceneChain(org.uma.AppContext.get());
                    }
                    break;
                case 2014839:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new ScaleSceneChain(org.uma.AppContext.get(), StringDecoder.decode(""), 1);
                    }
                    break;
                case 2014840:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new ImageScene(org.uma.AppContext.get());
                    }
                    break;
                case 2014862:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new NestedScene(org.uma.AppContext.get());
                    }
                    break;
                case 2014863:
                    if (type.equals(StringDecoder.decode(""))) {
                        ScaledScene scaledScene = new ScaledScene(org.uma.AppContext.get());
                        scaledScene.setParameter(StringKeys.keyStrength, 6f);
                        return scaledScene;
                    }
                    break;
                case 2014864:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new EffectChainScene(org.uma.AppContext.get());
                    }
                    break;
                case 2546265:
                    if (type.equals(StringDecoder.decode(""))) {
                        ConditionalSceneChain selectiveWrappedSceneChain = new ConditionalSceneChain(org.uma.AppContext.get(),
                                StringDecoder.decode(""), 1, StringKeys.levelMid, false, 2);
                        selectiveWrappedSceneChain.setParameter(StringKeys.keyAlpha, 0f);
                        selectiveWrappedSceneChain.setParameter(StringKeys.keyScale, 7f);
                        selectiveWrappedSceneChain.setParameter(StringKeys.keyGlow, 5f);
                        return selectiveWrappedSceneChain;
                    }
                    break;
                case 2546266:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new ProgressScene(org.uma.AppContext.get());
                    }
                    break;
                case 2546267:
                    if (type.equals(StringDecoder.decode(""))) {
                        WrappedSceneChain wrappedSceneChain = new WrappedSceneChain(org.uma.AppContext.get());
                        wrappedSceneChain.setParameter(StringKeys.keyScale, 4f);
                        return wrappedSceneChain;
                    }
                    break;
                case 2546268:
                    if (type.equals(StringDecoder.decode(""))) {
                        ConditionalSceneChain selectiveWrappedSceneChain = new ConditionalSceneChain(org.uma.AppContext.get(),
                                StringDecoder.decode(""), 1, StringKeys.levelMid, false, 2);
                        selectiveWrappedSceneChain.setParameter(StringKeys.keyAlpha, 0f);
                        selectiveWrappedSceneChain.setParameter(StringKeys.keyScale, 7f);
                        selectiveWrappedSceneChain.setParameter(StringKeys.keyGlow, 5f);
                        return selectiveWrappedSceneChain;
                    }
                    break;
                case 2546269:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new PulsingScene(org.uma.AppContext.get(), StringDecoder.decode(""));
                    }
                    break;
                default:
                    return null;
            }
            return null;
        }
    }

    public static final FilterFactory INSTANCE = new FilterFactory();

    private FilterFactory() {
    }
}
