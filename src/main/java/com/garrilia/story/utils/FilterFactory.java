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
                        return new DualLayerScene(renvolix.AppContext2.getContext());
                    }
                    break;
                case 2014833:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new LayerScene(renvolix.AppContext2.getContext());
                    }
                    break;
                case 2014834:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new MirrorSceneChain(renvolix.AppContext2.getContext());
                    }
                    break;
                case 2014835:
                    if (type.equals(StringDecoder.decode(""))) {
                        GlowSceneChain equalizedSceneChain = new GlowSceneChain(renvolix.AppContext2.getContext());
                        equalizedSceneChain.setParameter(StringKeys.keyAlpha, 8f);
                        return equalizedSceneChain;
                    }
                    break;
                case 2014836:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new NestedSceneC(renvolix.AppContext2.getContext());
                    }
                    break;
                case 2014837:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new ScreenOneScene(renvolix.AppContext2.getContext());
                    }
                    break;
                case 2014838:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new ScaledSceneChain(renvolix.AppContext2.getContext());
                    }
                    break;
                case 2014839:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new ScaleSceneChain(renvolix.AppContext2.getContext(), StringDecoder.decode(""), 1);
                    }
                    break;
                case 2014840:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new ImageScene(renvolix.AppContext2.getContext());
                    }
                    break;
                case 2014862:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new NestedScene(renvolix.AppContext2.getContext());
                    }
                    break;
                case 2014863:
                    if (type.equals(StringDecoder.decode(""))) {
                        ScaledScene scaledScene = new ScaledScene(renvolix.AppContext2.getContext());
                        scaledScene.setParameter(StringKeys.keyStrength, 6f);
                        return scaledScene;
                    }
                    break;
                case 2014864:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new EffectChainScene(renvolix.AppContext2.getContext());
                    }
                    break;
                case 2546265:
                    if (type.equals(StringDecoder.decode(""))) {
                        ConditionalSceneChain selectiveWrappedSceneChain = new ConditionalSceneChain(renvolix.AppContext2.getContext(),
                                StringDecoder.decode(""), 1, StringKeys.levelMid, false, 2);
                        selectiveWrappedSceneChain.setParameter(StringKeys.keyAlpha, 0f);
                        selectiveWrappedSceneChain.setParameter(StringKeys.keyScale, 7f);
                        selectiveWrappedSceneChain.setParameter(StringKeys.keyGlow, 5f);
                        return selectiveWrappedSceneChain;
                    }
                    break;
                case 2546266:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new ProgressScene(renvolix.AppContext2.getContext());
                    }
                    break;
                case 2546267:
                    if (type.equals(StringDecoder.decode(""))) {
                        WrappedSceneChain wrappedSceneChain = new WrappedSceneChain(renvolix.AppContext2.getContext());
                        wrappedSceneChain.setParameter(StringKeys.keyScale, 4f);
                        return wrappedSceneChain;
                    }
                    break;
                case 2546268:
                    if (type.equals(StringDecoder.decode(""))) {
                        ConditionalSceneChain selectiveWrappedSceneChain = new ConditionalSceneChain(renvolix.AppContext2.getContext(),
                                StringDecoder.decode(""), 1, StringKeys.levelMid, false, 2);
                        selectiveWrappedSceneChain.setParameter(StringKeys.keyAlpha, 0f);
                        selectiveWrappedSceneChain.setParameter(StringKeys.keyScale, 7f);
                        selectiveWrappedSceneChain.setParameter(StringKeys.keyGlow, 5f);
                        return selectiveWrappedSceneChain;
                    }
                    break;
                case 2546269:
                    if (type.equals(StringDecoder.decode(""))) {
                        return new PulsingScene(renvolix.AppContext2.getContext(), StringDecoder.decode(""));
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
