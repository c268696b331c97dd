package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.config.BuildConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WaterMarkRect extends View {

    private static boolean DEBUG = BuildConfig.DEBUG;

    public static final Companion Companion = new Companion(null);

    public static final String TAG = StringDecoder.decode("");

    private final ArrayList<PointF> points = new ArrayList<>();

    private final Lazy deleteRectLazy = LazyKt.lazy(RectFFactory.INSTANCE);

    private final Lazy waterMarkBitmapLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return loadBitmap();
        }

        Bitmap loadBitmap() {
            return BitmapFactory.decodeResource(getResources(), R.drawable.ic_water_mark_delete);
        }
    });

    private OnWaterMarkDeleteListener deleteListener;

    private boolean deletePressed;

    private final RectF getMDeleteRectF() {
        return (RectF) deleteRectLazy.getValue();
    }

    public WaterMarkRect(Context context) {
        this(context, null, 0, 6, null);
    }

    public WaterMarkRect(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public WaterMarkRect(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
    }

    public WaterMarkRect(Context context, AttributeSet attributeSet, int attr,
                         int def, DefaultConstructorMarker kotlinNotNull) {
        this(context, (def & 2) != 0 ? null : attributeSet,
                (def & 4) != 0 ? 0 : attr);
    }

    public final void setPoints(List<? extends PointF> points) {
        this.points.clear();
        this.points.addAll(points);
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + points + "");
            if (this.points.size() > 3) {
                Log.d(TAG, StringDecoder.decode("")
                        + (this.points.get(2).x - this.points.get(0).x)
                        + StringDecoder.decode("")
                        + (this.points.get(2).y - this.points.get(0).y)
                        + "");
                Log.d(TAG, StringDecoder.decode("")
                        + this.points.get(3).x + StringDecoder.decode("")
                        + this.points.get(3).y + "");
            }
        }

        if (this.points.size() == 4) {
            getMDeleteRectF().set(this.points.get(0).x, this.points.get(0).y,
                this.points.get(2).x, this.points.get(2).y);
        }

        invalidate();
    }

    public final RectF getDeleteRect() {
        return getMDeleteRectF();
    }

    public final ArrayList<PointF> getMListPointF() {
        return this.points;
    }

    public final void setMIOnWaterMarkDeleteListener(OnWaterMarkDeleteListener listener) {
        deleteListener = listener;
    }

    public final OnWaterMarkDeleteListener getMIOnWaterMarkDeleteListener() {
        return deleteListener;
    }

    public final Bitmap getMWaterMarkBitmap() {
        Object value = waterMarkBitmapLazy.getValue();
        return (Bitmap) value;
    }

    public final Point getPicturePoint() {
        return new Point(this.getMWaterMarkBitmap().getWidth(),
                this.getMWaterMarkBitmap().getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null == canvas || this.points.size() != 4) {
            return;
        }

        Bitmap bitmap = this.getMWaterMarkBitmap();
        if (null == bitmap) {
            return;
        }

        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
            new RectF(this.getMListPointF().get(0).x, this.getMListPointF().get(0).y,
                this.getMListPointF().get(2).x, this.getMListPointF().get(2).y), null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null == event) {
            return super.onTouchEvent(event);
        }

        if (points.isEmpty()) {
            return true;
        }

        float x = event.getX();
        float y = event.getY();
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + x + StringDecoder.decode("") + y);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                deletePressed = getMDeleteRectF().contains(x, y);
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode("") + getMDeleteRectF());
                    Log.d(TAG, StringDecoder.decode("") + deletePressed);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (deletePressed && null != deleteListener) {
                    deleteListener.onDeleteClick();
                }
                break;
        }

        return true;
    }

    public interface OnWaterMarkDeleteListener {

        void onDeleteClick();

    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker kotlinNotNull) {
            this();
        }

    }

}
