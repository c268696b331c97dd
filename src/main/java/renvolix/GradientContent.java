package renvolix;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

public class GradientContent extends BaseContent {
    public GradientContent(final com.airbnb.lottie.f drawable, final AnimationHost animationHost, final GradientSpec gradientSpec) {
        super(drawable, animationHost, gradientSpec.getOpacity().toAnimation(), gradientSpec.getScale().toAnimation(), gradientSpec.getRotation(), gradientSpec.getMaskMode(), gradientSpec.getPathAnimation(), gradientSpec.getOffset(), gradientSpec.getShadow());
        this.linearCache = new LongSparseArray<LinearGradient>();
        this.radialCache = new LongSparseArray<RadialGradient>();
        this.bounds = new RectF();
        this.name = gradientSpec.getName();
        this.type = gradientSpec.getGradientType();
        this.hidden = gradientSpec.isHidden();
        this.cacheSteps = (int)(drawable.v().e() / 32.0f);
        (this.colorStops = gradientSpec.getColorStops().toAnimation()).addUpdateListener(this);
        animationHost.addAnimation(this.colorStops);
        (this.startPoint = gradientSpec.getStartPoint().toAnimation()).addUpdateListener(this);
        animationHost.addAnimation(this.startPoint);
        (this.endPoint = gradientSpec.getEndPoint().toAnimation()).addUpdateListener(this);
        animationHost.addAnimation(this.endPoint);
    }

    // Replaces the colors with those from the value callback, if one is set
    private int[] applyColorCallback(final int[] array) {
        if (this.valueCallbackAnimation != null) {
            final Integer[] array2 = (Integer[])this.valueCallbackAnimation.getValue();
            int n = 0;
            int[] array3;
            if (array.length == array2.length) {
                array3 = array;
                for (int i = n; i < array3.length; ++i) {
                    array3[i] = array2[i];
                }
            }
            else {
                array3 = new int[array2.length];
                while (n < array2.length) {
                    array3[n] = array2[n];
                    ++n;
                }
            }
            return array3;
        }
        return array;
    }

    private LinearGradient getLinearGradient() {
        final int hash = this.getGradientHash();
        final LinearGradient linearGradient = this.linearCache.get(hash);
        if (linearGradient != null) {
            return linearGradient;
        }
        final PointF pointF = this.startPoint.getValue();
        final PointF pointF2 = this.endPoint.getValue();
        final VertexFrame vertexFrame = this.colorStops.getValue();
        final LinearGradient linearGradient2 = new LinearGradient(pointF.x, pointF.y, pointF2.x, pointF2.y, this.applyColorCallback(vertexFrame.getIndices()), vertexFrame.getValues(), Shader.TileMode.CLAMP);
        this.linearCache.put(hash, linearGradient2);
        return linearGradient2;
    }

    private RadialGradient getRadialGradient() {
        final int hash = this.getGradientHash();
        final RadialGradient radialGradient = this.radialCache.get(hash);
        if (radialGradient != null) {
            return radialGradient;
        }
        final PointF pointF = this.startPoint.getValue();
        final PointF pointF2 = this.endPoint.getValue();
        final VertexFrame vertexFrame = this.colorStops.getValue();
        final RadialGradient radialGradient2 = new RadialGradient(pointF.x, pointF.y, (float)Math.hypot(pointF2.x - pointF.x, pointF2.y - pointF.y), this.applyColorCallback(vertexFrame.getIndices()), vertexFrame.getValues(), Shader.TileMode.CLAMP);
        this.radialCache.put(hash, radialGradient2);
        return radialGradient2;
    }

    // Cache key built from the quantized progress of the three animations
    private int getGradientHash() {
        final int round = Math.round(this.startPoint.getProgress() * this.cacheSteps);
        final int round2 = Math.round(this.endPoint.getProgress() * this.cacheSteps);
        final int round3 = Math.round(this.colorStops.getProgress() * this.cacheSteps);
        int n;
        if (round != 0) {
            n = 527 * round;
        }
        else {
            n = 17;
        }
        int n2 = n;
        if (round2 != 0) {
            n2 = n * 31 * round2;
        }
        int n3 = n2;
        if (round3 != 0) {
            n3 = n2 * 31 * round3;
        }
        return n3;
    }

    @Override
    public void draw(final Canvas canvas, final Matrix matrix, final int parentAlpha) {
        if (this.hidden) {
            return;
        }
        this.getBounds(this.bounds, matrix, false);
        Object o;
        if (this.type == GradientType2.LINEAR) {
            o = this.getLinearGradient();
        }
        else {
            o = this.getRadialGradient();
        }
        ((Shader)o).setLocalMatrix(matrix);
        super.paint.setShader((Shader)o);
        super.draw(canvas, matrix, parentAlpha);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public <T> void addValueCallback(final T t, final LottieValueCallback<T> lottieValueCallback) {
        super.addValueCallback(t, lottieValueCallback);
        if (t == com.airbnb.lottie.k.L) {
            if (this.valueCallbackAnimation != null) {
                this.animationHost.removeAnimation(this.valueCallbackAnimation);
            }
            if (lottieValueCallback == null) {
                this.valueCallbackAnimation = null;
            }
            else {
                (this.valueCallbackAnimation = new ValueCallbackKeyframeAnimation<>(lottieValueCallback)).addUpdateListener(this);
                this.animationHost.addAnimation(this.valueCallbackAnimation);
            }
        }
    }

    private final LongSparseArray<LinearGradient> linearCache;
    private final LongSparseArray<RadialGradient> radialCache;
    private final RectF bounds;
    private final String name;
    private final GradientType2 type;
    private final boolean hidden;
    private final int cacheSteps;
    private final BaseKeyframeAnimation<VertexFrame, VertexFrame> colorStops;
    private final BaseKeyframeAnimation<PointF, PointF> startPoint;
    private final BaseKeyframeAnimation<PointF, PointF> endPoint;
    private ValueCallbackKeyframeAnimation valueCallbackAnimation;
}
