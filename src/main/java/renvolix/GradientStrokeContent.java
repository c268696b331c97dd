/*
 * Stroke content whose paint gets a linear or radial gradient shader before the base class draws
 * the stroke. The constructor maps the cap and join codes to Paint enums, then registers the
 * color, start-point and end-point animations with this listener and the layer. At draw time,
 * shaders are looked up by a key built from the rounded progress of those three animations, so a
 * new shader is built only when a progress step changes. A value callback on the gradient color
 * property can replace the keyframe colors.
 */
package renvolix;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

/**
 * Strokes content with a linear or radial gradient.
 */
public final class GradientStrokeContent extends StrokeContent
{
    public final LongSparseArray<LinearGradient> linearCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialCache = new LongSparseArray<>();
    /**
     * This rectangle is reused on every draw for the clipWithMatrix call.
     */
    public final RectF bounds2 = new RectF();
    public final String name;
    public final int gradientType;
    public final KeyframeValueAnimation colors;
    public final KeyframeValueAnimation startPoint;
    public final KeyframeValueAnimation endPoint;
    /**
     * Optional color override set through addValueCallback; when it is null, the keyframe colors
     * are used.
     */
    public FixedValueAnimation colorsAnimation;
    /**
     * Number of cache steps across the animation's progress, derived from the composition duration
     * in the constructor.
     */
    public final int scale;
    public final boolean hidden;


    public GradientStrokeContent(
        DrawableCallback lottieDrawable,
        LayerBuilder layer,
        GradientStrokeModel fill )
    {
        // The cap codes, mapped through CommonUtils.decrement, give BUTT for 0, ROUND for 1 and
        // SQUARE for anything else. The join codes give MITER for 0, ROUND for 1, BEVEL for 2 and
        // null for anything else.
        super( lottieDrawable,
               layer,
               CommonUtils.decrement( fill.capType ) != 0
               ? ( CommonUtils.decrement( fill.capType ) != 1
                   ? Paint.Cap.SQUARE
                   : Paint.Cap.ROUND )
               : Paint.Cap.BUTT,
               CommonUtils.decrement( fill.joinType ) != 0
               ? ( CommonUtils.decrement( fill.joinType ) != 1
                   ? ( CommonUtils.decrement( fill.joinType ) != 2
                       ? null
                       : Paint.Join.BEVEL )
                   : Paint.Join.ROUND )
               : Paint.Join.MITER,
               fill.miterLimit,
               fill.opacity,
               fill.width,
               fill.dashPattern,
               fill.dashOffset );
        this.name = fill.name;
        this.gradientType = fill.gradientType;
        this.hidden = fill.hidden;
        // The duration is divided by 32 and truncated, so a duration of 1000 gives 31.25 and thus
        // 31 steps.
        this.scale = ( int )( lottieDrawable.composition.getDuration() / 32.0F );
        // Each of the three animations gets this as listener and is added to the layer, and the
        // casts require each created animation to be a KeyframeValueAnimation.
        BaseValueAnimation colorAnimation = fill.colors.createAnimation();
        this.colors = ( KeyframeValueAnimation )colorAnimation;
        colorAnimation.addUpdateListener( this );
        layer.addAnimation( colorAnimation );
        BaseValueAnimation startAnimation = fill.startPoint.createAnimation();
        this.startPoint = ( KeyframeValueAnimation )startAnimation;
        startAnimation.addUpdateListener( this );
        layer.addAnimation( startAnimation );
        BaseValueAnimation endAnimation = fill.endPoint.createAnimation();
        this.endPoint = ( KeyframeValueAnimation )endAnimation;
        endAnimation.addUpdateListener( this );
        layer.addAnimation( endAnimation );
    }


    @Override
    public final void addValueCallback( ParamBinder callback, Object property )
    {
        super.addValueCallback( callback, property );
        // Only the gradient color property gets extra handling here, and every other property is
        // left to the base class.
        if ( property == PropertyKeys.GRADIENT_COLOR )
        {
            // The previous override is removed from the layer first, so at most one color override
            // is attached at a time.
            if ( this.colorsAnimation != null )
            {
                this.layer.removeAnimation( this.colorsAnimation );
            }
            if ( callback == null )
            {
                this.colorsAnimation = null;
            }
            else
            {
                this.colorsAnimation = new FixedValueAnimation( callback, null );
                this.colorsAnimation.addUpdateListener( this );
                this.layer.addAnimation( this.colorsAnimation );
            }
        }
    }


    public final int[] resolveColors( int[] gradientColors )
    {
        if ( this.colorsAnimation != null )
        {
            // The override's value must be an Integer array, and its length decides whether the
            // input array is reused.
            Integer[] callbackObjectColors = ( Integer[] )this.colorsAnimation.getValue();
            int i;
            if ( gradientColors.length == callbackObjectColors.length )
            {
                // When the lengths match, the input array is overwritten in place, which changes
                // the array held by the GradientColor passed in.
                for ( i = 0; i < gradientColors.length; i++ )
                {
                    gradientColors[i] = callbackObjectColors[i].intValue();
                }
            }
            else
            {
                // When the lengths differ, a new array sized to the override is returned and the
                // input is left untouched; a null element would fail unboxing.
                gradientColors = new int[callbackObjectColors.length];
                for ( i = 0; i < callbackObjectColors.length; i++ )
                {
                    gradientColors[i] = callbackObjectColors[i];
                }
            }
        }
        return gradientColors;
    }


    @Override
    public final void drawWithMatrix( Canvas canvas, Matrix parentMatrix, int parentAlpha )
    {
        // Hidden content draws nothing at all, not even the base stroke.
        if ( this.hidden )
        {}
        else
        {
            this.clipWithMatrix( this.bounds2, parentMatrix, false );
            Shader shader;
            // Type 1 builds a LinearGradient, and every other type value builds a RadialGradient.
            if ( this.gradientType == 1 )
            {
                // A shader is reused while the rounded progress of all three animations stays the
                // same; on a miss, one is built from the current values and stored.
                long hash = this.cacheKey();
                LongSparseArray cache = this.linearCache;
                shader = ( LinearGradient )cache.get( hash );
                if ( shader == null )
                {
                    PointF start = ( PointF )this.startPoint.getValue();
                    PointF end = ( PointF )this.endPoint.getValue();
                    GradientColor gradientColor = ( GradientColor )this.colors.getValue();
                    int[] resolved = this.resolveColors( gradientColor.colors );
                    float[] gPos = gradientColor.positions;
                    float sX = start.x;
                    float sY = start.y;
                    float eX = end.x;
                    float eY = end.y;
                    shader = new LinearGradient( sX, sY, eX, eY, resolved, gPos, Shader.TileMode.CLAMP );
                    cache.put( hash, ( LinearGradient )shader );
                }
            }
            else
            {
                long hash = this.cacheKey();
                LongSparseArray cache = this.radialCache;
                shader = ( RadialGradient )cache.get( hash );
                if ( shader == null )
                {
                    PointF start = ( PointF )this.startPoint.getValue();
                    PointF end = ( PointF )this.endPoint.getValue();
                    GradientColor gradientColor = ( GradientColor )this.colors.getValue();
                    int[] resolved = this.resolveColors( gradientColor.colors );
                    float[] gPos = gradientColor.positions;
                    float sX = start.x;
                    float sY = start.y;
                    // The radius is the distance from start to end, so start (0, 0) and end (3, 4)
                    // give 5.
                    float radius = ( float )Math.hypot( ( double )( end.x - sX ), ( double )( end.y - sY ) );
                    shader = new RadialGradient( sX, sY, radius, resolved, gPos, Shader.TileMode.CLAMP );
                    cache.put( hash, ( RadialGradient )shader );
                }
            }
            // The local matrix is set on every draw, cached or not, so a reused shader still
            // follows the current parent transform.
            shader.setLocalMatrix( parentMatrix );
            this.strokePaint.setShader( shader );
            super.drawWithMatrix( canvas, parentMatrix, parentAlpha );
        }
    }


    @Override
    public final String getName()
    {
        return this.name;
    }


    /**
     * Combines the three progress values, each scaled by scale and rounded, with factor 31 and
     * skips zeros, so all zeros give 17. With scale 31, a start of 0.5 rounds 15.5 to 16, an end
     * of 0 is skipped, and colors at 1.0 give 31. That yields 17 * 31 * 16 = 8432, then 8432 * 31
     * * 31 = 8103152. The products wrap on int overflow, and the int is widened to the long cache
     * key.
     */
    public final int cacheKey()
    {
        int result = 17;
        float stepScale = this.scale;
        int startPointProgress = Math.round( this.startPoint.progress * stepScale );
        int endPointProgress = Math.round( this.endPoint.progress * stepScale );
        int colorProgress = Math.round( this.colors.progress * stepScale );
        if ( startPointProgress != 0 )
        {
            result = 17 * 31 * startPointProgress;
        }
        if ( endPointProgress != 0 )
        {
            result = result * 31 * endPointProgress;
        }
        if ( colorProgress != 0 )
        {
            result = result * 31 * colorProgress;
        }
        return result;
    }
}
