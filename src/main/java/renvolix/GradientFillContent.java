/*
 * Fills the paths of its sibling path contents with a linear or radial gradient. The gradient's
 * start point, end point, colours and opacity come from keyframe animations, and the layer can add
 * an optional blur and drop shadow. The constructor creates each animation, subscribes this object
 * to its updates and registers it with the layer. setContents collects the PathContent items to
 * fill. drawWithMatrix merges those paths under the given matrix, builds a shader or reuses one
 * cached under a key made from quantised animation progress, applies filters and alpha, and draws.
 * addValueCallback lets callers override individual properties, and it clears both shader caches
 * when the colours are overridden.
 */
package renvolix;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.model.KeyPath;

public final class GradientFillContent implements ShapeRenderer, Disposable, CombinedCallback {
    /**
     * Linear shaders keyed by getGradientHash. Frames whose animation progress rounds to the same
     * step share one LinearGradient instead of allocating a new one on every draw.
     */
    public final LongSparseArray linearGradientCache = new LongSparseArray();
    /**
     * Radial counterpart of the linear cache, keyed the same way.
     */
    public final LongSparseArray radialGradientCache = new LongSparseArray();
    /**
     * Scratch path that each draw and each clip rebuilds as the union of all collected paths,
     * transformed by the given matrix.
     */
    public final Path path = new Path();
    public final MaskPaint fillPaint = new MaskPaint(1, 0);
    public final RectF bounds = new RectF();
    /**
     * PathContent items gathered by setContents. Items are appended without clearing, so every
     * call adds to the list.
     */
    public final ArrayList paths = new ArrayList();
    /**
     * Blur radius applied on the previous draw. Comparing against it means a BlurMaskFilter is
     * allocated only when the radius changes.
     */
    public float blurRadius = 0F;
    public final LayerBuilder layer;
    public final String name;
    public final boolean hidden;
    public final DrawableCallback lottieDrawable;
    public FixedValueAnimation colorFilterAnimation;
    /**
     * A value of 1 selects a linear gradient in drawWithMatrix; any other value gives a radial
     * one.
     */
    public final int fillType;
    /**
     * Number of quantisation steps for the cache key: the composition length divided by 32,
     * truncated. A length of 320 gives 10 steps, so progress 0.41 and 0.44 both round to step 4. A
     * length below 32 gives 0, which makes every key 17.
     */
    public final int cacheSteps;
    public final KeyframeValueAnimation gradientColorsAnimation;
    public final IntKeyframeAnimation opacityAnimation;
    public final KeyframeValueAnimation startPointAnimation;
    public final KeyframeValueAnimation endPointAnimation;
    public KeyframeAnimation blurAnimation;
    public FixedValueAnimation gradientColorAnimation;
    public ShadowEffect dropShadowEffect;

    public GradientFillContent(DrawableCallback drawable, LayerBuilder layerBuilder, GradientFillSpec shapeGradient) {
        layer = layerBuilder;
        name = shapeGradient.name;
        hidden = shapeGradient.hidden;
        lottieDrawable = drawable;
        fillType =
                shapeGradient.gradientType;
        path.setFillType(shapeGradient.fillType);

        cacheSteps = (int) (drawable.composition.getLength() / 32.0F);
        KeyframeAnimation keyframeValueAnimation = shapeGradient.colors.createAnimation();
        gradientColorsAnimation = (KeyframeValueAnimation) keyframeValueAnimation;
        keyframeValueAnimation.addUpdateListener(this);
        layerBuilder.addAnimation(keyframeValueAnimation);
        KeyframeAnimation opacityAnim = shapeGradient.opacity.createAnimation();
        opacityAnimation = (IntKeyframeAnimation) opacityAnim;
        opacityAnim.addUpdateListener(this);
        layerBuilder.addAnimation(opacityAnim);

        KeyframeAnimation startPointAnim = shapeGradient.startPoint.createAnimation();
        startPointAnimation = (KeyframeValueAnimation) startPointAnim;
        startPointAnim.addUpdateListener(this);
        layerBuilder.addAnimation(startPointAnim);

        KeyframeAnimation endPointAnim = shapeGradient.endPoint.createAnimation();
        endPointAnimation = (KeyframeValueAnimation) endPointAnim;
        endPointAnim.addUpdateListener(this);
        layerBuilder.addAnimation(endPointAnim);

        // A blur animation exists from the start only when the layer has a blur effect. Otherwise
        // it stays null until a BLUR_RADIUS callback creates one.
        if (layerBuilder.getBlurEffect() != null) {
            blurAnimation = ((FloatKeyframes) layerBuilder.getBlurEffect().blurriness).createAnimation();
            blurAnimation.addUpdateListener(this);
            layerBuilder.addAnimation(blurAnimation);
        }
        if (layerBuilder.getDropShadowEffect() != null) {
            dropShadowEffect = new ShadowEffect(this, layerBuilder, layerBuilder.getDropShadowEffect());
        }
    }

    @Override
    public final void dispose() {
        // Only asks the drawable to redraw itself.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        // Only the second list is read, and any item that is not a PathContent is skipped.
        for (int i = 0; i < list2.size(); i++) {
            ContentItem item = (ContentItem) list2.get(i);
            if (item instanceof PathContent) {
                paths.add((PathContent) item);
            }
        }
    }

    @Override
    public final void addValueCallback(KeyPathValue xl, Object key) {
        // Keys are compared by reference. Integer.valueOf(4) returns the cached boxed 4, so this
        // branch matches only a key that is that same cached instance.
        if (key == Integer.valueOf(4)) {
            opacityAnimation.setValueCallback(xl);
        } else if (key == PropertyKeys.COLOR_FILTER) {
            // The previous override animation is removed from the layer before it is replaced, so
            // the layer stops updating it.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }
            colorFilterAnimation = new FixedValueAnimation(xl, null);
            colorFilterAnimation.addUpdateListener(this);
            layer.addAnimation(colorFilterAnimation);
        } else if (key == PropertyKeys.GRADIENT_COLOR) {
            if (gradientColorAnimation != null) {
                layer.removeAnimation(gradientColorAnimation);
            }
            // Cached shaders hold the old colours, and the key depends only on progress, so both
            // caches must be emptied. A null callback removes the colour override entirely.
            linearGradientCache.clear();
            radialGradientCache.clear();
            if (xl == null) {
                gradientColorAnimation = null;
            } else {
                gradientColorAnimation = new FixedValueAnimation(xl, null);
                gradientColorAnimation.addUpdateListener(this);
                layer.addAnimation(gradientColorAnimation);
            }
        } else if (key == PropertyKeys.BLUR_RADIUS) {
            KeyframeAnimation blurAnim = blurAnimation;
            // An existing blur animation takes the callback. Otherwise a fixed-value animation is
            // created, so a blur can apply even when the layer has no blur effect.
            if (blurAnim != null) {
                blurAnim.setValueCallback(xl);
            } else {
                blurAnimation = new FixedValueAnimation(xl, null);
                blurAnimation.addUpdateListener(this);
                layer.addAnimation(blurAnimation);
            }
        } else if (key == Integer.valueOf(5) && dropShadowEffect != null) {
            dropShadowEffect.color.setValueCallback(xl);
        } else if (key == PropertyKeys.EFFECT_DROP_SHADOW_OPACITY && dropShadowEffect != null) {
            dropShadowEffect.observeShadow(xl);
        } else if (key == PropertyKeys.EFFECT_DROP_SHADOW_DIRECTION && dropShadowEffect != null) {
            dropShadowEffect.angle.setValueCallback(xl);
        } else if (key == PropertyKeys.EFFECT_DROP_SHADOW_DISTANCE && dropShadowEffect != null) {
            dropShadowEffect.distance.setValueCallback(xl);
        } else if (key == PropertyKeys.EFFECT_DROP_SHADOW_RADIUS && dropShadowEffect != null) {
            dropShadowEffect.blurRadius.setValueCallback(xl);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList list, KeyPath currentPartialKeyPath) {
        KeyPathResolver.resolve(keyPath, depth, list, currentPartialKeyPath, this);
    }

    @Override
    public final void clipWithMatrix(RectF out, Matrix matrix, boolean clipToUnion) {
        // Computes the bounds of the merged paths under the matrix. The result overwrites `out`,
        // padded by one unit on each side.
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(((PathContent) paths.get(i)).getPath(), matrix);
        }

        path.computeBounds(out, false);

        // Add some padding.
        out.set(out.left - 1, out.top - 1, out.right + 1, out.bottom + 1);
    }

    /**
     * Returns the animated colours unchanged when there is no colour override. When an override
     * exists and its length matches, its values are written into the passed array in place.
     * Otherwise a new array sized to the override is returned, so three animated colours with a
     * two-colour override give a new two-element array.
     */
    public final int[] resolveColors(int[] colors) {
        if (gradientColorAnimation != null) {
            Integer[] gradientColors = (Integer[]) gradientColorAnimation.getValue();
            if (colors.length == gradientColors.length) {
                // Colors are the same length.
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = gradientColors[i];
                }
            } else {
                colors = new int[gradientColors.length];
                for (int i = 0; i < gradientColors.length; i++) {
                    colors[i] = gradientColors[i];
                }
            }
        }
        return colors;
    }

    @Override
    public final void drawWithMatrix(Canvas canvas, Matrix matrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        // The path is rebuilt on every draw so that it always reflects the current matrix and the
        // current child paths.
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(((PathContent) paths.get(i)).getPath(), matrix);
        }
        path.computeBounds(bounds, false);

        Shader shader;
        if (fillType == 1) {
            // On a cache miss the shader is built from the current animation values and stored. On
            // a hit, the start, end and colour animations are not read at all.
            long hash = getGradientHash();
            shader = (LinearGradient) linearGradientCache.get(hash);
            if (shader == null) {
                PointF startPoint = (PointF) startPointAnimation.getValue();
                PointF endPoint = (PointF) endPointAnimation.getValue();
                GradientColor gradientColor = (GradientColor) gradientColorsAnimation.getValue();
                int[] colors = resolveColors(gradientColor.colors);
                float[] positions = gradientColor.positions;
                shader = new LinearGradient(
                        startPoint.x, startPoint.y,
                        endPoint.x, endPoint.y,
                        colors,
                        positions,
                        Shader.TileMode.CLAMP);
                linearGradientCache.put(hash, shader);
            }
        } else {
            long hash = getGradientHash();
            shader = (RadialGradient) radialGradientCache.get(hash);
            if (shader == null) {
                PointF startPoint = (PointF) startPointAnimation.getValue();
                PointF endPoint = (PointF) endPointAnimation.getValue();
                GradientColor gradientColor = (GradientColor) gradientColorsAnimation.getValue();
                int[] colors = resolveColors(gradientColor.colors);
                float[] positions = gradientColor.positions;
                float startX = startPoint.x;
                float startY = startPoint.y;
                // The radius is the distance from the start point to the end point. A start of
                // (0,0) and an end of (3,4) give a radius of 5.
                float radius = (float) Math.hypot(endPoint.x - startX, endPoint.y - startY);

                // Android's RadialGradient rejects a non-positive radius, so coinciding points get
                // a tiny positive radius instead.
                if (radius <= 0) {
                    radius = 0.001f;
                }

                shader = new RadialGradient(startX, startY,
                        radius,
                        colors,
                        positions,
                        Shader.TileMode.CLAMP);
                radialGradientCache.put(hash, shader);
            }
        }
        // The local matrix is set on every draw, including on cached shaders, so a reused shader
        // follows the current matrix.
        shader.setLocalMatrix(matrix);
        fillPaint.setShader(shader);

        // Without an override, the paint keeps whatever colour filter it already had.
        if (colorFilterAnimation != null) {
            fillPaint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }

        if (blurAnimation != null) {
            float blurRadiusFloat = (Float) blurAnimation.getValue();
            // A zero radius removes the mask filter. A new filter is created only when the radius
            // differs from the previous draw.
            if (blurRadiusFloat == 0f) {
                fillPaint.setMaskFilter(null);
            } else if (blurRadiusFloat != blurRadius) {
                fillPaint.setMaskFilter(new BlurMaskFilter(blurRadiusFloat, BlurMaskFilter.Blur.NORMAL));
            }
            blurRadius = blurRadiusFloat;
        }

        if (dropShadowEffect != null) {
            dropShadowEffect.applyShadow(fillPaint);
        }

        // Combines the parent alpha with the opacity animation's value through CommonUtils.scale,
        // then clamps the result to 0..255 for setAlpha.
        int alpha = (int) CommonUtils.scale(parentAlpha / 255F, ((Integer) opacityAnimation.getValue()).intValue(), 100F, 255F);
        fillPaint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawPath(path, fillPaint);
        DrawTrace.end();
    }

    @Override
    public final String getName() {
        return name;
    }

    /**
     * Rounds the progress of the start, end and colour animations to cacheSteps, then starts from
     * 17 and multiplies by 31 times each non-zero step. Zero steps are skipped. With cacheSteps 10
     * and progress 0.5, 0.5 and 0, the steps are 5, 5 and 0, giving 17*31*5 = 2635 and then
     * 2635*31*5 = 408425. Opacity is applied separately on each draw and is not part of the key.
     */
    public final int getGradientHash() {
        int progressHash = Math.round(startPointAnimation.progress * cacheSteps);
        int endPointProgressHash = Math.round(endPointAnimation.progress * cacheSteps);
        int colorHash = Math.round(gradientColorsAnimation.progress * cacheSteps);
        int gradientHash = 17;
        if (progressHash != 0) {
            gradientHash = gradientHash * 31 * progressHash;
        }
        if (endPointProgressHash != 0) {
            gradientHash = gradientHash * 31 * endPointProgressHash;
        }
        if (colorHash != 0) {
            gradientHash = gradientHash * 31 * colorHash;
        }
        return gradientHash;
    }
}
