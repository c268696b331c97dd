package org.n.account.ui.component.cropview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.OverScroller;

import java.io.InputStream;

import renvolix.BitmapUtil;
import renvolix.CropScaleAnimator;
import renvolix.DoubleTapZoomListener;
import renvolix.FlingRunnable;

/**
 * The account pages' photo crop view (CropPhotoActivity): it shows the picture y under a crop
 * frame of B x C pixels (of aspect z:A when they are not set) in the middle of the view, which the
 * user moves, pinches and double-taps to zoom (DoubleTapZoomListener steps through the zoom levels
 * b, c and d; CropScaleAnimator animates a zoom, FlingRunnable a fling). The view outside the frame
 * is dimmed, and the frame's corners are rounded by the radius E (a circle when E is half its
 * side, as for the avatar). getOutput gives the framed part of the picture at B x C pixels.
 */
public class CropView extends ImageView {
    /** The largest side the picture is decoded at. */
    private static final int MAX_DECODE_SIZE = 2048;

    /** The picture to crop. */
    public Uri y;
    /** The frame's corner radius, in pixels. */
    public float E;
    /** The frame's and the output's width and height, in pixels. */
    public int B;
    public int C;
    /** The frame's aspect, width z to height A. */
    public int z = 1;
    public int A = 1;
    /** The zoom levels, relative to the picture fitted to the frame: smallest, middle, largest. */
    public float b = 1.0f;
    public float c = 2.0f;
    public float d = 3.0f;
    /** The user's moves and zooms, applied after the fit. */
    public final Matrix m = new Matrix();
    public float animationDuration = 200.0f;
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();

    private final Matrix fit = new Matrix();
    private final Matrix display = new Matrix();
    private final RectF frame = new RectF();
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private Bitmap bitmap;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2.0f);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                m.postTranslate(-distanceX, -distanceY);
                update();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityX, velocityY);
                return true;
            }
        });
        gestures.setOnDoubleTapListener(new DoubleTapZoomListener(this));
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getCurrentScale(CropView.this);
                float target = Math.max(b, Math.min(d, current * detector.getScaleFactor()));
                zoomTo(target / current, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /** The zoom over the fitted picture. */
    public static float getCurrentScale(CropView view) {
        float[] values = new float[9];
        view.m.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public static float b(CropView view) {
        return getCurrentScale(view);
    }

    /** Zooms to scale, animated, keeping the point (x, y) in place. */
    public static void c(CropView view, float scale, float x, float y) {
        view.post(new CropScaleAnimator(view, getCurrentScale(view), scale, x, y));
    }

    /** The matrix that draws the picture: the fit to the frame, then the user's moves and zooms. */
    public static Matrix computeImageMatrix(CropView view) {
        view.display.set(view.fit);
        view.display.postConcat(view.m);
        return view.display;
    }

    /** Zooms by ratio about (focusX, focusY). */
    public void zoomTo(float ratio, float focusX, float focusY) {
        m.postScale(ratio, ratio, focusX, focusY);
        update();
    }

    /** Loads the picture y, sampled down to at most MAX_DECODE_SIZE a side, and fits it to the frame. */
    public void f(Activity activity) {
        bitmap = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(y)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = BitmapUtil.instance.calculateInSampleSize(bounds, MAX_DECODE_SIZE, MAX_DECODE_SIZE, 0);
            try (InputStream in = activity.getContentResolver().openInputStream(y)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            bitmap = null;
        }
        setImageBitmap(bitmap);
        m.reset();
        layoutFrame(getWidth(), getHeight());
    }

    /** The framed part of the picture, B x C pixels (the frame's size when they are not set). */
    public Bitmap getOutput() {
        int width = B > 0 ? B : Math.max(1, (int) frame.width());
        int height = C > 0 ? C : Math.max(1, (int) frame.height());
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap != null && frame.width() > 0 && frame.height() > 0) {
            Matrix toOutput = new Matrix(computeImageMatrix(this));
            toOutput.postTranslate(-frame.left, -frame.top);
            toOutput.postScale(width / frame.width(), height / frame.height());
            new Canvas(output).drawBitmap(bitmap, toOutput, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return output;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFrame(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaler.onTouchEvent(event);
        if (!scaler.isInProgress()) {
            gestures.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The radius shrinks with a frame that had to be shrunk to fit the view.
        float radius = B > 0 ? E * frame.width() / B : E;
        outside.addRoundRect(frame, radius, radius, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRoundRect(frame, radius, radius, framePaint);
    }

    /**
     * The frame: B x C in the view's middle (scaled down to fit the view), else the largest z:A
     * rectangle in its middle nine tenths; the picture is fitted to cover it.
     */
    private void layoutFrame(int w, int h) {
        if (w <= 0 || h <= 0) {
            return;
        }
        float frameWidth;
        float frameHeight;
        if (B > 0 && C > 0) {
            float shrink = Math.min(1.0f, Math.min((float) w / B, (float) h / C));
            frameWidth = B * shrink;
            frameHeight = C * shrink;
        } else {
            float aspect = (float) Math.max(1, z) / Math.max(1, A);
            frameWidth = Math.min(w * 0.9f, h * 0.9f * aspect);
            frameHeight = frameWidth / aspect;
        }
        frame.set((w - frameWidth) / 2, (h - frameHeight) / 2, (w + frameWidth) / 2, (h + frameHeight) / 2);
        fit.reset();
        if (bitmap != null) {
            float scale = Math.max(frameWidth / bitmap.getWidth(), frameHeight / bitmap.getHeight());
            fit.postScale(scale, scale);
            fit.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
        }
        update();
    }

    /** The picture as drawn now, in view coordinates. */
    private RectF pictureRect() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        computeImageMatrix(this).mapRect(rect);
        return rect;
    }

    /** Moves the picture back over the whole frame if a move or zoom left part of the frame empty. */
    private void update() {
        if (bitmap != null) {
            RectF rect = pictureRect();
            float dx = 0;
            float dy = 0;
            if (rect.width() < frame.width()) {
                dx = frame.centerX() - rect.centerX();
            } else if (rect.left > frame.left) {
                dx = frame.left - rect.left;
            } else if (rect.right < frame.right) {
                dx = frame.right - rect.right;
            }
            if (rect.height() < frame.height()) {
                dy = frame.centerY() - rect.centerY();
            } else if (rect.top > frame.top) {
                dy = frame.top - rect.top;
            } else if (rect.bottom < frame.bottom) {
                dy = frame.bottom - rect.bottom;
            }
            m.postTranslate(dx, dy);
        }
        setImageMatrix(computeImageMatrix(this));
        invalidate();
    }

    /** Flings the picture as far as it still covers the frame (FlingRunnable moves it each frame). */
    private void fling(float velocityX, float velocityY) {
        if (bitmap == null) {
            return;
        }
        RectF rect = pictureRect();
        FlingRunnable runnable = new FlingRunnable(this, getContext());
        runnable.lastScrollX = 0;
        runnable.lastScrollY = 0;
        // FlingRunnable moves the picture by the scroller's last position less its current one, so
        // the scroller runs against the fling, within the moves that keep the frame covered.
        ((OverScroller) runnable.scroller.holder).fling(0, 0, (int) -velocityX, (int) -velocityY,
                (int) Math.min(0, rect.left - frame.left), (int) Math.max(0, rect.right - frame.right),
                (int) Math.min(0, rect.top - frame.top), (int) Math.max(0, rect.bottom - frame.bottom));
        postOnAnimation(runnable);
    }
}
