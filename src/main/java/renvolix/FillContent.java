package renvolix;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class FillContent implements Overlay, DrawingContent, BaseKeyframeAnimation.ValueChangeListener {

    private final Path path = new Path();
    private final Paint paint = new LottiePaint(Paint.ANTI_ALIAS_FLAG);
    private final AnimationHost layer;
    private final List<PathProvider> pathContents = new ArrayList<>();
    private final String name;
    private final boolean hidden;
    private final com.airbnb.lottie.f drawable;
    private final BaseKeyframeAnimation<Integer, Integer> colorAnim;
    private final BaseKeyframeAnimation<Integer, Integer> alphaAnim;
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnim;


    private BaseKeyframeAnimation<Float, Float> blurAnim;
    float lastBlurRadius;

    private DropShadow dropShadowAnim;

    public FillContent(com.airbnb.lottie.f lottieDrawable, AnimationHost layer, ShapeFill2 fill) {
        this.layer = layer;
        name = fill.getName();
        hidden = fill.isHidden();
        drawable = lottieDrawable;

        if (layer.getBlurEffect() != null) {
            blurAnim = layer.getBlurEffect().createAnimation().createAnimation();
            blurAnim.addListener(this);
            layer.addAnimation(blurAnim);
        }

        if (layer.getDropShadow() != null) {
            dropShadowAnim = new DropShadow(this, layer, layer.getDropShadow());
        }

        if(fill.getColor() == null || fill.getOpacity() == null) {
            colorAnim = null;
            alphaAnim = null;
            return;
        }

        path.setFillType(fill.getFillType());

        colorAnim = fill.getColor().createAnimation();
        colorAnim.addListener(this);
        layer.addAnimation(colorAnim);

        alphaAnim = fill.getOpacity().createAnimation();
        alphaAnim.addListener(this);
        layer.addAnimation(alphaAnim);
    }

    @Override
    public String getLabel() {
        return name;
    }

    @Override
    public void drawFrame(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        com.airbnb.lottie.c.a(StringDecoder.decode(""));
        int color = ((IntKeyframeInterpolator) this.colorAnim).getStartProgress();
        int alpha = (int) ((parentAlpha / 255f * this.alphaAnim.getValue() / 100f) * 255);
        paint.setColor((color & 0x00FFFFFF) | (MiscUtils.clamp(alpha, 0, 255) << 24));
        if (colorFilterAnim != null) {
            paint.setColorFilter(colorFilterAnim.getValue());
        }

        if (blurAnim != null) {
            float radius = blurAnim.getValue();
            if (radius == 0f) {
                paint.setMaskFilter(null);
            } else if (radius != lastBlurRadius) {
                BlurMaskFilter blurFilter = layer.getBlurMaskFilter(radius);
                paint.setMaskFilter(blurFilter);
            }
            lastBlurRadius = radius;
        }

        if (dropShadowAnim != null) {
            dropShadowAnim.applyTo(paint);
        }

        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).buildPath(), parentMatrix);
        }
        canvas.drawPath(path, paint);
        com.airbnb.lottie.c.b(StringDecoder.decode(""));
    }

    @Override
    public void mapBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).buildPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // Pad the bounds by one pixel on each side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        if (property == com.airbnb.lottie.k.a_4) {
            colorAnim.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == com.airbnb.lottie.k.d) {
            alphaAnim.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == com.airbnb.lottie.k.K) {
            if (colorFilterAnim != null) {
                layer.removeAnimation(colorFilterAnim);
            }
            if (callback == null) {
                colorFilterAnim = null;
            } else {
                colorFilterAnim = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnim.addListener(this);
                layer.addAnimation(colorFilterAnim);
            }
        } else if (property == com.airbnb.lottie.k.j) {
            if (blurAnim != null) {
                blurAnim.setValueCallback((LottieValueCallback<Float>) callback);
            } else {
                blurAnim = new ValueCallbackKeyframeAnimation<Float, Float>((LottieValueCallback<Float>) callback);
                blurAnim.addListener(this);
                layer.addAnimation(blurAnim);
            }
        } else if (property == com.airbnb.lottie.k.e && dropShadowAnim != null) {
            dropShadowAnim.setColorCallback((LottieValueCallback<Integer>) callback);
        } else if (property == com.airbnb.lottie.k.G && dropShadowAnim != null) {
            dropShadowAnim.setOpacityCallback((LottieValueCallback<Float>) callback);
        } else if (property == com.airbnb.lottie.k.H && dropShadowAnim != null) {
            dropShadowAnim.setAngleCallback((LottieValueCallback<Float>) callback);
        } else if (property == com.airbnb.lottie.k.I && dropShadowAnim != null) {
            dropShadowAnim.setDistanceCallback((LottieValueCallback<Float>) callback);
        } else if (property == com.airbnb.lottie.k.J && dropShadowAnim != null) {
            dropShadowAnim.setBlurCallback((LottieValueCallback<Float>) callback);
        }
    }

    @Override
    public void collectNodes(List<TreeNode> newContents, List<TreeNode> currentContents) {
        for (int i = 0; i < currentContents.size(); i++) {
            TreeNode content = currentContents.get(i);
            if (content instanceof PathProvider) {
                this.pathContents.add((PathProvider) content);
            }
        }
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

}
