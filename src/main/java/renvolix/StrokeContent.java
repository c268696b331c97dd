/*
 * Draws an animated stroke. Keyframe animations supply opacity, width, dash pattern and dash
 * offset, and optionally blur, color filter and drop shadow, and the paint is rebuilt from their
 * current values on each draw. The constructor creates those animations, registers them with the
 * layer and adds this object as their update listener. process must run before bounds or drawing,
 * because only it fills pathGroups, splitting path contents into groups each tied to the trim path
 * that cuts it. clipWithMatrix reports the padded stroke bounds, and drawWithMatrix configures
 * strokePaint and draws each group whole or trimmed.
 */
package renvolix;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;

/**
 * 描边绘制内容，通过描边路径和虚线效果，确定画笔属性，
 * 再根据蒙版污点滤镜、颜色动画滤镜和阴影层，确定图层的模糊效果等，最后再进行绘制。
 */
public abstract class StrokeContent implements Disposable, CombinedCallback, ShapeRenderer {
    public final PathMeasure pathMeasure = new PathMeasure();
    /**
     * Reset and refilled by clipWithMatrix and by each group in drawWithMatrix, so it holds only
     * the latest combined outline.
     */
    public final Path pathBuffer = new Path();
    /**
     * A transformed copy of one content's path, trimmed in place during partial draws.
     */
    public final Path contourPath = new Path();
    public final RectF bounds = new RectF();
    /**
     * Only process fills this list, and it only appends, so each call adds further groups.
     */
    public final ArrayList<ContentGroup> pathGroups = new ArrayList<>();

    public final MaskPaint strokePaint = new MaskPaint(1, 0);
    public final LayerBuilder layer;
    public final IntegerKeyframeAnimation opacityAnimation;
    public final FloatKeyframeAnimation widthAnimation;
    public final FloatKeyframeAnimation dashOffsetAnimation;
    /**
     * One animation per dash pattern entry; even indices are dash lengths and odd indices are gap
     * lengths.
     */
    public final ArrayList<ListAdapter> dashAnimations;
    public FixedValueAnimation colorFilterAnimation;

    public ListAdapter blurAnimation;
    /**
     * The radius applied on the previous draw; when it is unchanged, the mask filter already on
     * the paint is kept.
     */
    public float lastBlurRadius = 0.0f;

    /**
     * Same length as dashAnimations; it is overwritten on each draw and handed to DashPathEffect.
     */
    public final float[] dashValues;
    public final DrawableCallback lottieDrawable;
    /**
     * Drop shadow helper, null when the layer has no drop shadow effect; shadow callbacks are
     * ignored while it is null.
     */
    public ShadowEffect dashPatternContent;

    public StrokeContent(DrawableCallback drawable, LayerBuilder layer, Paint.Cap cap, Paint.Join join,
                         float miterLimit, ListProviderFactory opacity, PageListAdapter width,
                         ArrayList<PageListAdapter> dashPattern, PageListAdapter offset) {
        lottieDrawable = drawable;
        this.layer = layer;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(cap);
        strokePaint.setStrokeJoin(join);
        strokePaint.setStrokeMiter(miterLimit);
        opacityAnimation = (IntegerKeyframeAnimation) opacity.createProvider();
        widthAnimation = (FloatKeyframeAnimation) width.createProvider();
        // A null offset leaves dashOffsetAnimation null, and drawing then uses a dash offset of 0.
        if (offset == null) {
            dashOffsetAnimation = null;
        } else {
            dashOffsetAnimation = (FloatKeyframeAnimation) offset.createProvider();
        }
        dashAnimations = new ArrayList<>(dashPattern.size());
        dashValues = new float[dashPattern.size()];
        for (int i = 0; i < dashPattern.size(); i++) {
            dashAnimations.add(dashPattern.get(i).createProvider());
        }
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        for (int i = 0; i < dashAnimations.size(); i++) {
            layer.addAnimation(dashAnimations.get(i));
        }
        if (dashOffsetAnimation != null) {
            layer.addAnimation(dashOffsetAnimation);
        }
        opacityAnimation.addUpdateListener(this);
        widthAnimation.addUpdateListener(this);
        for (int i = 0; i < dashPattern.size(); i++) {
            dashAnimations.get(i).addUpdateListener(this);
        }
        if (dashOffsetAnimation != null) {
            dashOffsetAnimation.addUpdateListener(this);
        }
        // The blur animation is built only when the layer has a blur effect; otherwise
        // blurAnimation stays null until a BLUR_RADIUS callback creates one.
        if (layer.getBlurEffect() != null) {
            blurAnimation = ((PageListAdapter) layer.getBlurEffect().blurriness).createProvider();
            blurAnimation.addUpdateListener(this);
            layer.addAnimation(blurAnimation);
        }
        if (layer.getDropShadowEffect() != null) {
            dashPatternContent = new ShadowEffect(this, layer, layer.getDropShadowEffect());
        }
    }

    @Override
    public final void dispose() {
        // Only asks the drawable to redraw; nothing is released here.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public final void process(List contentsBefore, List contentsAfter) {
        TrimPathContent trimPathContentBefore = null;
        // The loop walks backwards, so the last assignment wins and the chosen trim is the first
        // type 2 TrimPathContent in list order. For example, [T1, X, T2] picks T1.
        for (int i = contentsBefore.size() - 1; i >= 0; i--) {
            Processor content = (Processor) contentsBefore.get(i);
            if (content instanceof TrimPathContent && ((TrimPathContent) content).type == 2
            ) {
                trimPathContentBefore = (TrimPathContent) content;
            }
        }
        if (trimPathContentBefore != null) {
            trimPathContentBefore.addListener(this);
        }
        ContentGroup currentPathGroup = null;
        // Walking contentsAfter from the end, each type 2 trim path closes the open group and
        // opens its own. Path providers met before any such trim go to a group owned by
        // trimPathContentBefore, which may be null. Example: [P1, T, P2] gives the groups {before:
        // P2} and then {T: P1}. Contents that are neither kind are skipped.
        for (int i = contentsAfter.size() - 1; i >= 0; i--) {
            Processor content = (Processor) contentsAfter.get(i);
            if (content instanceof TrimPathContent
                    && ((TrimPathContent) content).type == 2) {
                if (currentPathGroup != null) {
                    pathGroups.add(currentPathGroup);
                }
                currentPathGroup = new ContentGroup((TrimPathContent) content);
                ((TrimPathContent) content).addListener(this);
            } else if (content instanceof PathProvider2) {
                if (currentPathGroup == null) {
                    currentPathGroup = new ContentGroup(trimPathContentBefore);
                }
                currentPathGroup.contents.add((PathProvider2) content);
            }
        }
        // Flushes the last open group, which the loop never adds itself.
        if (currentPathGroup != null) {
            pathGroups.add(currentPathGroup);
        }
    }

    @Override
    public void addValueCallback(ParamBinder keyframeAnimation, Object callback) {
        // Keys are compared by identity. Integer.valueOf caches small values, so a boxed 4 or 5
        // from the caller matches here.
        if (callback == Integer.valueOf(4)) {
            opacityAnimation.setValueCallback(keyframeAnimation);
        } else if (callback == PropertyKeys.STROKE_WIDTH) {
            widthAnimation.setValueCallback(keyframeAnimation);
        } else if (callback == PropertyKeys.COLOR_FILTER) {
            // A new color filter callback replaces the previous animation, which is removed from
            // the layer first so the layer never holds both.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }
            colorFilterAnimation = new FixedValueAnimation(keyframeAnimation, null);
            colorFilterAnimation.addUpdateListener(this);
            layer.addAnimation(colorFilterAnimation);
        } else if (callback == PropertyKeys.BLUR_RADIUS) {
            // An existing blur animation just takes the new callback; otherwise a fixed-value one
            // is created, listened to and registered.
            if (blurAnimation != null) {
                blurAnimation.setValueCallback(keyframeAnimation);
            } else {
                blurAnimation = new FixedValueAnimation(keyframeAnimation, null);
                blurAnimation.addUpdateListener(this);
                layer.addAnimation(blurAnimation);
            }
        } else if (callback == Integer.valueOf(5)
                && dashPatternContent != null) {
            dashPatternContent.color.setValueCallback(keyframeAnimation);
        } else if (callback == PropertyKeys.SHADOW_OPACITY && dashPatternContent != null) {
            dashPatternContent.observeShadow(keyframeAnimation);
        } else if (callback == PropertyKeys.SHADOW_ANGLE && dashPatternContent != null) {
            dashPatternContent.angle.setValueCallback(keyframeAnimation);
        } else if (callback == PropertyKeys.SHADOW_DISTANCE && dashPatternContent != null) {
            dashPatternContent.distance.setValueCallback(keyframeAnimation);
        } else if (callback == PropertyKeys.SHADOW_BLUR_RADIUS && dashPatternContent != null) {
            dashPatternContent.blurRadius.setValueCallback(keyframeAnimation);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int deep, ArrayList fullyResolvedKeys, KeyPath partialKeyPath) {
        MathUtils2.resolveKeyPath(keyPath, deep, fullyResolvedKeys, partialKeyPath, this);
    }

    @Override
    public final void clipWithMatrix(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The union of every group's paths, mapped through parentMatrix, gives the outline before
        // stroke width is applied.
        pathBuffer.reset();
        for (int i = 0; i < pathGroups.size(); i++) {
            ContentGroup pathGroup = pathGroups.get(i);
            for (int j = 0; j < pathGroup.contents.size(); j++) {
                pathBuffer.addPath(((PathProvider2) pathGroup.contents.get(j)).getPath(), parentMatrix);
            }
        }
        pathBuffer.computeBounds(bounds, false);

        float width = widthAnimation.getCurrentValue();
        // Grows the box by half the stroke width on each side, then grows outBounds by one more
        // unit. For example, left 0, right 100 and width 4 give -3 to 103. The width here is not
        // scaled by the matrix.
        bounds.set(bounds.left - width / 2f, bounds.top - width / 2f, bounds.right + width / 2f, bounds.bottom + width / 2f);

        outBounds.set(bounds);
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
        CounterHolder.decrementCount();
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float[] points = (float[]) GraphicsUtils.pointPool.get();
        points[0] = 0;
        points[1] = 0;
        points[2] = 37394.73f;
        points[3] = 39575.234f;
        parentMatrix.mapPoints(points);
        // Returns without drawing when the two mapped points share an x or a y coordinate.
        if (points[0] == points[2] || points[1] == points[3]) {
            CounterHolder.decrementCount();
            return;
        }

        int alpha = (int) AlphaUtils.computeAlpha(parentAlpha / 255.0f,
                opacityAnimation.getIntValue(opacityAnimation.getCurrentKeyframe(), opacityAnimation.getKeyframeProgress()),
                100.0f, 255.0f);
        // The computed alpha is clamped to the 0 to 255 range that Paint accepts.
        strokePaint.setAlpha(Math.max(0, Math.min(255, alpha)));
        strokePaint.setStrokeWidth(widthAnimation.getCurrentValue() * GraphicsUtils.getMatrixScale(parentMatrix));
        // Width is scaled by the matrix, so a zero scale or a zero width gives a non-positive
        // stroke and nothing is drawn.
        if (strokePaint.getStrokeWidth() <= 0) {
            CounterHolder.decrementCount();
            return;
        }

        if (!dashAnimations.isEmpty()) {
            float scale = GraphicsUtils.getMatrixScale(parentMatrix);
            for (int i = 0; i < dashAnimations.size(); i++) {
                dashValues[i] = (Float) dashAnimations.get(i).getValue();
                // Even entries (dashes) are raised to at least 1 and odd entries (gaps) to at
                // least 0.1 before scaling. For example, [0, 0.05] with scale 2 becomes [2, 0.2].
                if (i % 2 == 0) {
                    if (dashValues[i] < 1.0f) {
                        dashValues[i] = 1.0f;
                    }
                } else {
                    if (dashValues[i] < 0.1f) {
                        dashValues[i] = 0.1f;
                    }
                }
                dashValues[i] *= scale;
            }
            // The offset is scaled like the intervals, and it is 0 when there is no offset
            // animation.
            float offset = dashOffsetAnimation == null ? 0f : ((Float) dashOffsetAnimation.getValue()) * scale;

            strokePaint.setPathEffect(new DashPathEffect(dashValues, offset));
            CounterHolder.decrementCount();
        } else {
            CounterHolder.decrementCount();
        }

        if (colorFilterAnimation != null) {
            strokePaint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        if (blurAnimation != null) {
            float blurRadius = (Float) blurAnimation.getValue();
            // Radius 0 removes the mask filter, and a radius equal to the previous draw leaves the
            // current filter in place.
            if (blurRadius == 0f) {
                strokePaint.setMaskFilter(null);
            } else if (blurRadius != lastBlurRadius) {
                // The layer caches the filter made for the last radius.
                BlurMaskFilter blurMaskFilter;
                // Reuses the layer's filter when it was built for this radius. Otherwise a new
                // filter with half the radius (8 gives 4) replaces the cached one.
                if (layer.blurMaskFilterRadius == blurRadius) {
                    blurMaskFilter = layer.blurMaskFilter;
                } else {
                    blurMaskFilter = new BlurMaskFilter(blurRadius / 2.0f, BlurMaskFilter.Blur.NORMAL);
                    layer.blurMaskFilter = blurMaskFilter;
                    layer.blurMaskFilterRadius = blurRadius;
                }
                strokePaint.setMaskFilter(blurMaskFilter);
            }
            lastBlurRadius = blurRadius;
        }
        if (dashPatternContent != null) {
            dashPatternContent.applyShadow(strokePaint);
        }

        for (int i = 0; i < pathGroups.size(); i++) {
            ContentGroup pathGroup= pathGroups.get(i);
            TrimPathContent contentsAlongPath = pathGroup.trimPath;
            ArrayList<PathProvider2> contentList = pathGroup.contents;
            if (contentsAlongPath != null) {
                pathBuffer.reset();
                // Contents are combined in reverse list order, the same order the length walk
                // below uses.
                for (int contentIndex = contentList.size() - 1; contentIndex >= 0; contentIndex--) {
                    PathProvider2 content = contentList.get(contentIndex);
                    pathBuffer.addPath(content.getPath(), parentMatrix);
                }
                // Start and end are percentages and offset is in degrees, so all three become
                // fractions of the full length; an offset of 90 gives 0.25.
                float startValue = (Float) contentsAlongPath.start.getValue() / 100f;
                float endValue = (Float) contentsAlongPath.end.getValue() / 100f;
                float offsetValue = (Float) contentsAlongPath.offset.getValue() / 360f;

                // A range covering nearly the whole path draws the combined outline with no
                // trimming.
                if (startValue < 0.01f && endValue > 0.99f) {
                    canvas.drawPath(pathBuffer, strokePaint);
                    CounterHolder.decrementCount();
                    continue;
                }

                pathMeasure.setPath(pathBuffer, false);

                // getLength covers only the current contour, so nextContour is used to add every
                // further contour and get the full length.
                float totalLength = pathMeasure.getLength();
                while (pathMeasure.nextContour()) {
                    totalLength += pathMeasure.getLength();
                }
                float offsetLength = totalLength * offsetValue;
                float startLength = totalLength * startValue + offsetLength;
                // The end is capped one unit short of a full lap past the start. Example: length
                // 100, start 0.8, end 1 and offset 90 give startLength 105 and endLength min(125,
                // 204) = 125.
                float endLength = Math.min(totalLength * endValue + offsetLength, startLength + totalLength - 1);
                float currentLength = 0f;
                for (int contentIndex = contentList.size() - 1; contentIndex >= 0; contentIndex--) {
                    PathProvider2 content = contentList.get(contentIndex);
                    Path path = content.getPath();
                    contourPath.set(path);
                    contourPath.transform(parentMatrix);
                    // Each content is measured alone, and currentLength is where it begins within
                    // the combined length.
                    pathMeasure.setPath(contourPath, false);

                    float segmentLength = pathMeasure.getLength();
                    // Handles the part of the range that wraps past the total length onto the
                    // start of the path. With the example above and one content of length 100, it
                    // trims from 0.05 to 0.25.
                    if (endLength > totalLength && endLength - totalLength < currentLength + segmentLength && currentLength < endLength - totalLength) {
                        float startValue2 = startLength > totalLength ? (startLength - totalLength) / segmentLength : 0f;
                        float endValue2 = Math.min((endLength - totalLength) / segmentLength, 1f);
                        GraphicsUtils.trimPath(contourPath, startValue2, endValue2, 0f);
                        canvas.drawPath(contourPath, strokePaint);
                    } else if (currentLength + segmentLength < startLength || currentLength > endLength) {
                        // This segment lies outside the trimmed range.
                    } else if (currentLength + segmentLength <= endLength && startLength < currentLength) {
                        // The segment lies wholly inside the range, so it is drawn untrimmed.
                        canvas.drawPath(contourPath, strokePaint);
                    } else {
                        // On partial overlap, the trim fractions are measured from the segment's
                        // own start. Example: a segment at 50 of length 40, on a path of length
                        // 250 with range 60 to 200, is trimmed from 0.25 to 1.
                        float startValue2 = startLength < currentLength ? 0f :
                                (startLength - currentLength) / segmentLength;
                        float endValue2 = endLength > currentLength + segmentLength ? 1f :
                                (endLength - currentLength) / segmentLength;
                        GraphicsUtils.trimPath(contourPath, startValue2, endValue2, 0f);
                        canvas.drawPath(contourPath, strokePaint);
                    }
                    // Advances past this content whether or not any part of it was drawn.
                    currentLength += segmentLength;
                }
                CounterHolder.decrementCount();
            } else {
                pathBuffer.reset();
                for (int j = contentList.size() - 1; j >= 0; j--) {
                    PathProvider2 content = contentList.get(j);
                    pathBuffer.addPath(content.getPath(), parentMatrix);
                }
                CounterHolder.decrementCount();
                canvas.drawPath(pathBuffer, strokePaint);
                CounterHolder.decrementCount();
            }
        }
        CounterHolder.decrementCount();
    }
}
