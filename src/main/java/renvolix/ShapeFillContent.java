/*
 * Draws a filled shape: it gathers path contents from sibling items, merges them into one path
 * under the current matrix and paints it with an animated color and opacity. Blur and drop shadow
 * come from the layer when it supplies them. The constructor registers this object as update
 * listener on each animation and adds the animations to the layer. addValueCallback lets callers
 * override single properties by key, and clipWithMatrix and drawWithMatrix rebuild the combined
 * path each time they run.
 */
package renvolix;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.model.KeyPath;

public final class ShapeFillContent implements ShapeRenderer, TrimPathSource, KeyPathElement {
	public final Path path = new Path();
	public final String contentName;
	public final boolean hidden;
	public final DrawableCallback drawable;
	public final MaskPaint fillPaint = new MaskPaint(1, 0);
	public final LayerBuilder layer;
	/**
	 * Null exactly when colorAnimation is null, since the constructor sets both or neither.
	 */
	public final ValueAnimation alphaAnimation;
	public final ArrayList pathContents = new ArrayList();
	public final ValueAnimation colorAnimation;
	public ShadowEffect dropShadowAnimation;
	/**
	 * Radius last applied to fillPaint, so an unchanged radius skips fetching the mask filter.
	 */
	public float lastBlurRadius;
	public KeyframeAnimation blurRadiusAnimation;
	public FixedValueAnimation colorFilterAnimation;

	public ShapeFillContent(DrawableCallback drawableCallback, LayerBuilder layerBuilder,
							ShapeFill fill) {
		this.layer = layerBuilder;
		this.contentName = fill.name;
		ListProviderFactory opacity = fill.opacity;
		ListProviderFactory color = fill.color;
		this.hidden = fill.hidden;
		this.drawable = drawableCallback;
		if (layerBuilder.getFillColor() != null) {
			this.blurRadiusAnimation = ((PageListAdapter)layerBuilder.getFillColor().delegate)
					.createProvider();
			this.blurRadiusAnimation.addUpdateListener(this);
			layerBuilder.addAnimation(this.blurRadiusAnimation);
		}
		if (layerBuilder.getShadow() != null) {
			this.dropShadowAnimation = new ShadowEffect(this, layerBuilder, layerBuilder.getShadow());
		}
		// Without a color there is no fill: both animations stay null and drawWithMatrix returns
		// at once. opacity must be non-null whenever color is.
		if (color != null) {
			this.path.setFillType(fill.fillType);
			this.colorAnimation = (ValueAnimation)color.createProvider();
			this.colorAnimation.addUpdateListener(this);
			layerBuilder.addAnimation(this.colorAnimation);
			this.alphaAnimation = (ValueAnimation)opacity.createProvider();
			this.alphaAnimation.addUpdateListener(this);
			layerBuilder.addAnimation(this.alphaAnimation);
			return;
		}
		this.alphaAnimation = null;
		this.colorAnimation = null;
	}

	@Override
	public final void dispose() {
		this.drawable.invalidateSelf();
	}

	@Override
	public final void process(List list, List items) {
		int i = 0;
		while (i < items.size()) {
			ContentItem item = (ContentItem)items.get(i);
			if ((item instanceof PathContent)) {
				this.pathContents.add((PathContent)item);
			}
			i += 1;
		}
	}

	@Override
	public final void addValueCallback(KeyPathValue lottieValueCallback, Object obj) {
		PointF pointF = PropertyKeys.POINT;
		// Keys are compared by identity; this works for boxed 1, 4 and 5 because Integer.valueOf
		// returns cached instances for small values.
		if (obj == Integer.valueOf(1)) {
			this.colorAnimation.setValueCallback(lottieValueCallback);
			return;
		}
		if (obj == Integer.valueOf(4)) {
			this.alphaAnimation.setValueCallback(lottieValueCallback);
			return;
		}
		ColorFilter colorFilter = PropertyKeys.COLOR_FILTER;
		LayerBuilder layerBuilder = this.layer;
		if (obj == colorFilter) {
			// Only one color filter animation is kept: the previous one is removed from the layer
			// before the new one is added.
			if (this.colorFilterAnimation != null) {
				layerBuilder.removeAnimation(this.colorFilterAnimation);
			}
			this.colorFilterAnimation = new FixedValueAnimation(lottieValueCallback, null);
			this.colorFilterAnimation.addUpdateListener(this);
			layerBuilder.addAnimation(this.colorFilterAnimation);
			return;
		}
		if (obj == PropertyKeys.BLUR_RADIUS) {
			// An existing blur animation just gets the new callback; a new one is created only
			// when the layer supplied none.
			if (this.blurRadiusAnimation != null) {
				this.blurRadiusAnimation.setValueCallback(lottieValueCallback);
				return;
			}
			this.blurRadiusAnimation = new FixedValueAnimation(lottieValueCallback, null);
			this.blurRadiusAnimation.addUpdateListener(this);
			layerBuilder.addAnimation(this.blurRadiusAnimation);
			return;
		}
		// Shadow keys are ignored when the layer has no drop shadow.
		ShadowEffect shadow = this.dropShadowAnimation;
		if ((obj == Integer.valueOf(5)) && shadow != null) {
			shadow.color.setValueCallback(lottieValueCallback);
			return;
		}
		if ((obj == PropertyKeys.DROP_SHADOW) && shadow != null) {
			shadow.observeShadow(lottieValueCallback);
			return;
		}
		if ((obj == PropertyKeys.DROP_SHADOW_ANGLE) && shadow != null) {
			shadow.angle.setValueCallback(lottieValueCallback);
			return;
		}
		if ((obj == PropertyKeys.DROP_SHADOW_DISTANCE) && shadow != null) {
			shadow.distance.setValueCallback(lottieValueCallback);
			return;
		}
		if ((obj == PropertyKeys.DROP_SHADOW_RADIUS) && shadow != null) {
			shadow.blurRadius.setValueCallback(lottieValueCallback);
		}
	}

	@Override
	public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList list,
									 KeyPath shapePath) {
		KeyPathResolver.resolve(keyPath, i, list, shapePath, this);
	}

	@Override
	public final void clipWithMatrix(RectF rectF, Matrix matrix, boolean applyParents) {
		this.path.reset();
		int i = 0;
		while (i < this.pathContents.size()) {
			this.path.addPath(((PathContent)this.pathContents.get(i)).getPath(), matrix);
			i++;
		}
		this.path.computeBounds(rectF, false);
		// Grows the bounds by one pixel on each side; bounds (10, 10, 20, 20) become (9, 9, 21,
		// 21).
		float paddingFloat = 1.0F;
		rectF.set(rectF.left - paddingFloat, rectF.top - paddingFloat, rectF.right + paddingFloat,
				rectF.bottom + paddingFloat);
	}

	@Override
	public final void drawWithMatrix(Canvas canvas, Matrix matrix, int i) {
		boolean bool = this.hidden;
		if (bool || this.colorAnimation == null) {
			return;
		}
		int color = (this.colorAnimation).getIntValue((this.colorAnimation).getStartValue(),
				(this.colorAnimation).getEndValue());
		i = (int)CommonUtils.scaleFloats(
				((float)i / 255.0F),
				((Integer)this.alphaAnimation.getValue()).intValue(),
				100.0F, 255.0F);
		PointF pointF = KeyPathResolver.POINT;
		// Clamps alpha to 0..255, then puts it in the top byte over the color's RGB: alpha 128
		// with color 0xFF336699 gives 0x80336699.
		i = Math.min(255, Math.max(0, i));
		i = i << 24 | color & 0xFFFFFF;
		this.fillPaint.setColor(i);
		Object mask = this.colorFilterAnimation;
		if (mask != null) {
			this.fillPaint.setColorFilter((ColorFilter)((FixedValueAnimation)mask).getValue());
		}
		mask = this.blurRadiusAnimation;
		if (mask != null) {
			float blurRadius = ((Float)((KeyframeAnimation)mask).getValue()).floatValue();
			// A radius of 0 removes the mask filter; any other radius reuses the layer's filter
			// when it was built for that same radius.
			if (blurRadius == 0.0F) {
				this.fillPaint.setMaskFilter(null);
			} else if (blurRadius != this.lastBlurRadius) {
				LayerBuilder compositeLayer = this.layer;
				// the layer caches one blur filter per radius
				if (this.layer.cachedBlurRadius != blurRadius) {
					// The filter is built with half the animated radius.
					this.layer.cachedBlurMaskFilter = new BlurMaskFilter(blurRadius / 2.0F,
							BlurMaskFilter.Blur.NORMAL);
					compositeLayer.cachedBlurRadius = blurRadius;
				}
				mask = this.layer.cachedBlurMaskFilter;
				this.fillPaint.setMaskFilter((BlurMaskFilter)mask);
			}
			this.lastBlurRadius = blurRadius;
		}
		mask = this.dropShadowAnimation;
		if (mask != null) {
			((ShadowEffect)mask).applyShadow(this.fillPaint);
		}
		// The path is rebuilt from pathContents on each draw, the same way clipWithMatrix builds
		// it.
		this.path.reset();
		i = 0;
		while (i < this.pathContents.size()) {
			this.path.addPath(((PathContent)this.pathContents.get(i)).getPath(), matrix);
			i++;
		}
		canvas.drawPath(this.path, this.fillPaint);
		CounterHolder.decrementCount();
	}

	@Override
	public final String getName() {
		return this.contentName;
	}
}
