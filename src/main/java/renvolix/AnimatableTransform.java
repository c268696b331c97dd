/*
 * Builds an Android Matrix from optional animated components and lets callers attach or replace
 * those components. The constructor takes each component from TransformParams when it is present.
 * addAnimationsToLayer and setProgress hand every component to a layer and to an update listener.
 * applyValueCallback creates a missing component or redirects an existing one to a callback.
 * getMatrix and getMatrixForRepeater then read the current values into one shared matrix. That
 * matrix and the skew scratch fields are reused on every call, so a result stays valid only until
 * the next call to either method.
 */
package renvolix;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;
import com.airbnb.lottie.value.ScaleXY;

/**
 * Applies animated anchor point, position, scale, rotation, skew and opacity values to a matrix.
 */
public final class AnimatableTransform {

    /**
     * The single instance returned by getMatrix and getMatrixForRepeater; each call resets it, so
     * callers that keep a result must copy it first.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Scratch matrices and the scratch value array used only by the skew step of getMatrix,
     * rewritten on every call.
     */
    public final Matrix skewMatrixA;
    public final Matrix skewMatrixB;
    public final Matrix skewMatrixC;
    public final float[] skewValues;

    /**
     * Any of these may be null, meaning that component is absent; getMatrix and
     * getMatrixForRepeater skip a null component.
     */
    public ListAdapter anchorPoint;
    public ListAdapter position;
    public ListAdapter scale;
    public ListAdapter rotation;

    public ListAdapter opacity;
    public ListAdapter startOpacity;
    public ListAdapter endOpacity;

    /**
     * Typed as FloatKeyframeAnimation because getMatrix reads them through getCurrentValue rather
     * than getValue.
     */
    public FloatKeyframeAnimation skewAngle;
    public FloatKeyframeAnimation skew;

    public AnimatableTransform(TransformParams transformParams) {
        // Each component is built only when its parameter is non-null: anchor point and position
        // through getSource, scale and opacity through createProvider, the rest through
        // createAnimation.
        this.anchorPoint = transformParams.anchorPoint == null ? null : transformParams.anchorPoint.getSource();
        this.position = transformParams.position == null ? null : transformParams.position.getSource();
        this.scale = transformParams.scale == null ? null : transformParams.scale.createProvider();
        this.rotation = transformParams.rotation == null ? null : transformParams.rotation.createAnimation();
        this.skew = transformParams.skew == null ?
                null : (FloatKeyframeAnimation) transformParams.skew.createAnimation();

        // The three skew matrices and the 9-value array always exist, so skew can be added later.
        if (this.skew != null) {
            this.skewMatrixA = new Matrix();
            this.skewMatrixB = new Matrix();
            this.skewMatrixC = new Matrix();
            this.skewValues = new float[9];
        } else {
            this.skewMatrixA = new Matrix();
            this.skewMatrixB = new Matrix();
            this.skewMatrixC = new Matrix();
            this.skewValues = new float[9];
        }

        this.skewAngle = transformParams.skewAngle == null ?
                null : (FloatKeyframeAnimation) transformParams.skewAngle.createAnimation();
        // No else branch is needed because the field already defaults to null.
        if (transformParams.opacity != null) {
            this.opacity = transformParams.opacity.createProvider();
        }
        if (transformParams.startOpacity != null) {
            this.startOpacity = transformParams.startOpacity.createAnimation();
        } else {
            this.startOpacity = null;
        }
        if (transformParams.endOpacity != null) {
            this.endOpacity = transformParams.endOpacity.createAnimation();
        } else {
            this.endOpacity = null;
        }
    }

    /**
     * Takes all of the animations and adds them to the layer
     */
    public void addAnimationsToLayer(LayerBuilder baseLayer) {
        // Passes every field in this fixed order, whether or not it is null.
        baseLayer.addAnimation(this.opacity);
        baseLayer.addAnimation(this.startOpacity);
        baseLayer.addAnimation(this.endOpacity);
        baseLayer.addAnimation(this.anchorPoint);
        baseLayer.addAnimation(this.position);
        baseLayer.addAnimation(this.scale);
        baseLayer.addAnimation(this.rotation);
        baseLayer.addAnimation(this.skew);
        baseLayer.addAnimation(this.skewAngle);
    }

    /**
     * Registers the listener with every animation that is set.
     */
    public void setProgress(Disposable listener) {
        if (opacity != null) {
            opacity.addUpdateListener(listener);
        }
        if (startOpacity != null) {
            startOpacity.addUpdateListener(listener);
        }
        if (endOpacity != null) {
            endOpacity.addUpdateListener(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.addUpdateListener(listener);
        }
        if (position != null) {
            position.addUpdateListener(listener);
        }
        if (scale != null) {
            scale.addUpdateListener(listener);
        }
        if (rotation != null) {
            rotation.addUpdateListener(listener);
        }
        if (skew != null) {
            skew.addUpdateListener(listener);
        }
        if (skewAngle != null) {
            skewAngle.addUpdateListener(listener);
        }
    }

    /**
     * Returns true when the property matched a handled key and false otherwise. Keys are compared
     * with ==, so callers must pass the same key object, and Integer.valueOf(3) works here because
     * boxed small integers come from the Integer cache. An absent component is replaced by a
     * FixedValueAnimation holding a neutral start value for the callback to override. POSITION_X
     * and POSITION_Y are handled only when position is a SplitPositionAnimation; otherwise they
     * fall through to the later checks and the method returns false.
     */
    public boolean applyValueCallback(ParamBinder callback, Object property) {
        if (property == PropertyKeys.ANCHOR_POINT) {
            if (anchorPoint == null) {
                // Create a new callback with the starting value where the listener will
                // override it.
                anchorPoint = new FixedValueAnimation(callback, new PointF());
            } else {
                anchorPoint.setValueCallback(callback);
            }
        } else if (property == PropertyKeys.POSITION) {
            if (position == null) {
                // Create a new callback with the starting value where the listener will
                // override it.
                position = new FixedValueAnimation(callback, new PointF());
            } else {
                position.setValueCallback(callback);
            }
        } else if (property == PropertyKeys.POSITION_X && position instanceof SplitPositionAnimation) {
            ((SplitPositionAnimation) position).xValueCallback = callback;
        } else if (property == PropertyKeys.POSITION_Y && position instanceof SplitPositionAnimation) {
            ((SplitPositionAnimation) position).yValueCallback = callback;
        } else if (property == PropertyKeys.SCALE) {
            if (scale == null) {
                scale = new FixedValueAnimation(callback, new ScaleXY());
            } else {
                scale.setValueCallback(callback);
            }
        } else if (property == PropertyKeys.ROTATION) {
            if (rotation == null) {
                // Rotation starts at 0f, which getMatrix treats as no rotation.
                rotation = new FixedValueAnimation(callback, 0f);
            } else {
                rotation.setValueCallback(callback);
            }
        } else if (property == Integer.valueOf(3)) {
            // The opacity property is keyed by the boxed integer 3.
            if (opacity == null) {
                // The opacity default is the int 100, while the start and end opacities below use
                // the float 100f.
                opacity = new FixedValueAnimation(callback, 100);
            } else {
                opacity.setValueCallback(callback);
            }
        } else if (property == PropertyKeys.START_OPACITY) {
            if (startOpacity == null) {
                startOpacity = new FixedValueAnimation(callback, 100f);
            } else {
                startOpacity.setValueCallback(callback);
            }
        } else if (property == PropertyKeys.END_OPACITY) {
            if (endOpacity == null) {
                endOpacity = new FixedValueAnimation(callback, 100f);
            } else {
                endOpacity.setValueCallback(callback);
            }
        } else if (property == PropertyKeys.SKEW) {
            if (skew == null) {
                // A missing skew becomes a one-keyframe animation at 0f; both branches then fall
                // through to the callback assignment below.
                skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
            }
            skew.setValueCallback(callback);
        } else if (property == PropertyKeys.SKEW_ANGLE) {
            if (skewAngle == null) {
                skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
            }
            skewAngle.setValueCallback(callback);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Clears the nine entries of skewValues.
     */
    public void resetSkewValues() {
        // Clears all nine entries so that each skew matrix starts from zeros, with no leftover
        // value from the previous matrix.
        for (int i = 0; i < 9; i++) {
            skewValues[i] = 0;
        }
    }

    /**
     * Gets the matrix from the current value of the animations.
     */
    public Matrix getMatrix() {
        PointF point;
        // Resets first so that the pre-concatenations below do not pile onto the previous result.
        matrix.reset();

        // Each pre-concatenation applies before the ones already in place, so points pass through
        // the anchor offset, scale, skew, rotation and finally position. Example: anchor (10,0),
        // scale 2, position (5,0) sends (10,0) to (0,0), then (0,0), then (5,0).
        if (position != null) {
            point = (PointF) position.getValue();
            // Position is null-checked and a zero translation is skipped.
            if (point != null && (point.x != 0f || point.y != 0f)) {
                matrix.preTranslate(point.x, point.y);
            }
        }

        if (rotation != null) {
        	float currentValue;
            // A FixedValueAnimation supplies a boxed float through getValue; any other rotation
            // component must be a FloatKeyframeAnimation, or the cast fails.
            if (rotation instanceof FixedValueAnimation) {
                currentValue = (float) rotation.getValue();
            } else {
                currentValue = ((FloatKeyframeAnimation) rotation).getCurrentValue();
            }
            
            if (currentValue != 0f) {
                matrix.preRotate(currentValue);
            }
        }

        if (skew != null) {
        	float cosResult;
            // A null skewAngle yields cos 0 and sin 1, the same as a skewAngle of 0, since 90 - 0
            // = 90.
            if (skewAngle == null) {
                cosResult = 0f;
            } else {
                cosResult = (float) Math.cos(
                		Math.toRadians(90 - skewAngle.getCurrentValue()));
            }

            float sinResult;
            if (skewAngle == null) {
                sinResult = 1f;
            } else {
                sinResult = (float) Math.sin(
                		Math.toRadians(90 - skewAngle.getCurrentValue()));
            }

            // A skew of 45 degrees gives a tan of 1, so a unit step along one axis adds one unit
            // along the other.
            float tanResult = (float) Math.tan(
            		Math.toRadians(skew.getCurrentValue()));
            resetSkewValues();
            // Matrix values are row-major, so entries 0, 1, 3 and 4 are the 2x2 block: A is the
            // rotation [[cos, sin], [-sin, cos]].
            skewValues[0] = cosResult;
            skewValues[1] = sinResult;
            skewValues[3] = -sinResult;
            skewValues[4] = cosResult;
            skewValues[8] = 1;
            skewMatrixA.setValues(skewValues);

            resetSkewValues();
            // B is a pure shear, with tan placed in the second row's first column.
            skewValues[0] = 1;
            skewValues[3] = tanResult;
            skewValues[4] = 1;
            skewValues[8] = 1;
            skewMatrixB.setValues(skewValues);

            resetSkewValues();
            // C holds the same block as A with the signs of sin swapped, which makes it the
            // opposite rotation.
            skewValues[0] = cosResult;
            skewValues[1] = -sinResult;
            skewValues[3] = sinResult;
            skewValues[4] = cosResult;
            skewValues[8] = 1;
            skewMatrixC.setValues(skewValues);

            // After these two steps skewMatrixC equals C·B·A: points are rotated by A, sheared by
            // B and rotated back by C, so the shear runs along the direction set by skewAngle.
            skewMatrixB.preConcat(skewMatrixA);
            skewMatrixC.preConcat(skewMatrixB);
            matrix.preConcat(skewMatrixC);
        }

        if (scale != null) {
            ScaleXY scaleTransform = (ScaleXY) this.scale.getValue();
            // The scale's value is dereferenced without a null check, so it must be non-null; a
            // scale of 1 on both axes is skipped.
            if (scaleTransform.scaleX != 1f || scaleTransform.scaleY != 1f) {
                matrix.preScale(scaleTransform.scaleX, scaleTransform.scaleY);
            }
        }

        if (anchorPoint != null) {
            point = (PointF) anchorPoint.getValue();
            // Unlike position, the anchor value must be non-null here; a non-zero anchor is
            // subtracted so that it ends up at the origin before scaling and rotation.
            if (point.x != 0f || point.y != 0f) {
                matrix.preTranslate(-point.x, -point.y);
            }
        }

        return matrix;
    }

    /**
     * Scales each component of the transform by amount: translation is multiplied by it, scale is
     * raised to its power, and rotation is multiplied by it around the anchor point. Example:
     * amount 2, position (3,4), scale 0.5 and rotation 10 give a translation of (6,8), a scale of
     * 0.25 and 20 degrees. Skew is not applied.
     */
    public Matrix getMatrixForRepeater(float amount) {
    	PointF position;
    	ScaleXY scale;
        if (this.position == null) {
            position = null;
        } else {
            position = (PointF) this.position.getValue();
        }
        if (this.scale == null) {
            scale = null;
        } else {
            scale = (ScaleXY) this.scale.getValue();
        }

        matrix.reset();
        if (position != null) {
            matrix.preTranslate(position.x * amount, position.y * amount);
        }
        if (scale != null) {
            double scaleX = scale.scaleX;
            double scaleY = scale.scaleY;
            matrix.preScale((float) Math.pow(scaleX, amount), (float) Math.pow(scaleY, amount));
        }

        if (rotation != null) {
        	// Here rotation is read only through getValue, which must yield a Float, whereas
        	// getMatrix also accepts a FloatKeyframeAnimation.
        	float currentValue = (float) rotation.getValue();

            PointF anchorPoint = this.anchorPoint == null ? null :
            		(PointF) this.anchorPoint.getValue();
            matrix.preRotate(currentValue * amount,
                    anchorPoint == null ? 0f : anchorPoint.x,
                    anchorPoint == null ? 0f : anchorPoint.y);
        }
        return matrix;
    }
}
