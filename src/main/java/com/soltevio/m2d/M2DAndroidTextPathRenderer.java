package com.soltevio.m2d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.SpannableString;
import android.util.Log;
import android.view.Surface;

import renvolix.BufferUtils;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Renders a text run or a glyph path as an opaque white coverage mask. It draws either into a
 * Bitmap in software, or, on API 26 and later, through a hardware canvas on a Surface whose frames
 * stream into a GL texture.
 */
public class M2DAndroidTextPathRenderer {

    private static final String TAG = "M2DAndroidTextPathRenderer";
    private static final boolean m_verbose = false;
    private Surface m_surface;
    private int m_surfaceWidth = 0;
    private int m_surfaceHeight = 0;
    private SurfaceTexture m_surfaceTexture;
    /**
     * Starts with no permits. Each frame delivered to the SurfaceTexture adds one, and each wait
     * consumes one.
     */
    private Semaphore m_hardwareRenderingSem = new Semaphore(0);
    private HandlerThread m_handlerThread;
    private Handler m_hander;

    /**
     * textureId is the GL texture the SurfaceTexture streams into. Below API 26 nothing is
     * created, and a setup exception is only logged, so the hardware fields can stay null.
     */
    public M2DAndroidTextPathRenderer(int textureId) {
        try {
            if (canUseHardwareRenderer()) {
                // Frame callbacks run on their own thread, because the drawing thread blocks on
                // the semaphore and could not run the callback itself.
                m_handlerThread = new HandlerThread("Glyph Mask Generator Watcher");
                m_handlerThread.start();
                m_hander = new Handler(m_handlerThread.getLooper());
                m_surfaceTexture = new SurfaceTexture(textureId);
                m_surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        m_hardwareRenderingSem.release();
                    }
                }, m_hander);
            }
        } catch (Exception e) {
            BufferUtils.logErrorMessage(e, new StringBuilder(""), TAG);
        }
    }

    /**
     * Maps the path bounds onto the whole bitmap: translate to the origin, then scale. Example:
     * left 10, width 50, bitmap width 100 gives x=10 -> 0 and x=60 -> 100. Returns null if setup
     * throws.
     */
    private static Canvas prepareCanvasForBitmap(Bitmap bitmap, float pathLeft, float pathTop, float pathWidth, float pathHeight) {
        try {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            Canvas canvas = new Canvas(bitmap);
            Matrix transform = new Matrix();
            transform.postTranslate(-pathLeft, -pathTop);
            transform.postScale(bitmapWidth / pathWidth, bitmapHeight / pathHeight);
            canvas.setMatrix(transform);
            return canvas;
        } catch (Exception e) {
            BufferUtils.logErrorMessage(e, new StringBuilder(""), TAG);
        }
        return null;
    }

    /**
     * With reusable set, a copy is styled, so the caller's Paint keeps its settings. Otherwise the
     * caller's Paint itself is changed.
     */
    private Paint selectPaint(Paint defaultPaint, boolean reusable) {
        if (defaultPaint == null) {
            return null;
        }
        return reusable ? new Paint(defaultPaint) : defaultPaint;
    }

    /**
     * Maps the path bounds onto the requested canvas area. Callers tell the two outcomes apart by
     * reference: the same path back means the canvas carries the matrix, and a new path means the
     * matrix was applied to the geometry.
     */
    private Path setupHardwareCanvasForPath(Path path, Canvas hardwareCanvas,
                                            float pathLeft, float pathRight, float pathTop, float pathBottom,
                                            int renderingCanvasWidth, int renderingCanvasHeight,
                                            boolean enableTransformPath) {
        Matrix transform = new Matrix();
        transform.postTranslate(-pathLeft, -pathTop);
        transform.postScale(
                renderingCanvasWidth / (pathRight - pathLeft),
                renderingCanvasHeight / (pathBottom - pathTop));

        // On API 28 and later, or when drawing a text run, the matrix goes onto the canvas and the
        // path is untouched.
        if (Build.VERSION.SDK_INT >= 28 || !enableTransformPath) {
            hardwareCanvas.concat(transform);
            return path;
        }

        // Below API 28 with path transform enabled, a null path gives null, which doDrawTextPath
        // reports as failure.
        if (path == null) {
            return null;
        }

        Path transformedPath = new Path();
        path.transform(transform, transformedPath);
        return transformedPath;
    }

    private boolean waitHardwareRenderingFinished() {
        try {
            // Waits up to 5 seconds for the posted frame. Only after a permit is taken is
            // updateTexImage called, so the texture holds the frame just drawn.
            boolean bAcquired = m_hardwareRenderingSem.tryAcquire(5000, TimeUnit.MILLISECONDS);
            if (bAcquired) {
                m_surfaceTexture.updateTexImage();
            } else {
                Log.e(TAG, "Hardware rendering wait timed out!");
            }
            return bAcquired;
        } catch (Exception e) {
            BufferUtils.logErrorMessage(e, new StringBuilder(""), TAG);
        }
        return false;
    }

    public boolean canUseHardwareRenderer() {
        // Surface.lockHardwareCanvas exists only from API 26.
        return Build.VERSION.SDK_INT >= 26;
    }

    public boolean doDrawTextPath(SpannableString spannable, int textStart, int textEnd, int contextStart, int contextEnd,
                                  float x, float y, boolean isRtl,
                                  Path path,
                                  Paint paint, float strokeWidth, boolean useFillAndStroke,
                                  Canvas canvas,
                                  boolean reusable, boolean antialias, boolean enablePathTransform) {
        try {
            Paint usingPaint = selectPaint(paint, reusable);
            if (usingPaint == null) {
                return false;
            }
            usingPaint.setAntiAlias(antialias);
            // SRC replaces destination pixels instead of blending, so the mask does not depend on
            // what was there before.
            usingPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            // A zero or negative stroke width means fill only.
            if (strokeWidth <= 0) {
                usingPaint.setStyle(Paint.Style.FILL);
            } else {
                usingPaint.setStyle(useFillAndStroke ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
                usingPaint.setStrokeWidth(strokeWidth);
                usingPaint.setStrokeJoin(Paint.Join.ROUND);
            }
            // Opaque white, so the drawn pixels carry coverage and nothing else.
            usingPaint.setColor(Color.argb(255, 255, 255, 255));

            if (enablePathTransform) {
                if (path == null) {
                    return false;
                }
                // An empty path counts as success with nothing drawn.
                if (path.isEmpty()) {
                    return true;
                }
                canvas.drawPath(path, usingPaint);
            } else {
                canvas.drawTextRun(spannable, textStart, textEnd, contextStart, contextEnd, x, y, isRtl, usingPaint);
            }

            return true;
        } catch (Exception e) {
            BufferUtils.logErrorMessage(e, new StringBuilder(""), TAG);
        }

        return false;
    }

    public boolean drawTextPath(SpannableString spannable, int textStart, int textEnd, int contextStart, int contextEnd,
                                float x, float y, boolean isRtl,
                                Path path,
                                Paint paint, float strokeWidth, boolean useFillAndStroke,
                                boolean antialias, float pathLeft, float pathRight, float pathTop, float pathBottom,
                                int width, int height, boolean enablePathTransform) {
        if (!canUseHardwareRenderer()) {
            return false;
        }

        try {
            // Returns false until ensureSurface has created a surface at least width by height.
            if (m_surface == null) {
                return false; // Should call ensureSurface() first
            }

            if (m_surfaceWidth < width || m_surfaceHeight < height) {
                return false;
            }

            Canvas canvas = m_surface.lockHardwareCanvas();
            // The surface may be larger than the request because of 128 alignment, so drawing is
            // kept to the requested corner.
            canvas.clipRect(new Rect(0, 0, width, height));
            canvas.drawColor(0, PorterDuff.Mode.SRC); // Alternate for Canvas.eraseColor(Color.TRANSPARENT)

            Path usedPath = setupHardwareCanvasForPath(path, canvas, pathLeft, pathRight, pathTop, pathBottom, width, height, enablePathTransform);
            float usedStrokeWidth = strokeWidth;

            // Example: bounds 50 wide and 25 high drawn into 100 by 100 give scales 2 and 4. The
            // larger, 4, turns a stroke of 1.5 into 6.
            if (usedPath != path && strokeWidth != 0.0F) {
                // A path transformed directly needs its stroke width scaled as well
                usedStrokeWidth = strokeWidth * Math.max(width / (pathRight - pathLeft), height / (pathBottom - pathTop));
            }

            // reusable is false, so the caller's Paint is modified. Whatever the draw returns, the
            // canvas is still unlocked and posted, and the result needs both the draw and the wait.
            boolean drawn = doDrawTextPath(spannable, textStart, textEnd, contextStart, contextEnd, x, y, isRtl, usedPath, paint, usedStrokeWidth, useFillAndStroke, canvas, false, antialias, enablePathTransform);
            m_surface.unlockCanvasAndPost(canvas);
            boolean finished = waitHardwareRenderingFinished();
            return drawn && finished;
        } catch (Exception e) {
            BufferUtils.logErrorMessage(e, new StringBuilder(""), TAG);
        }
        return false;
    }

    public boolean drawTextPathImage(SpannableString spannable, int textStart, int textEnd, int contextStart, int contextEnd,
                                     float x, float y, boolean isRtl,
                                     Path path, Paint paint, float strokeWidth, boolean useFillAndStroke,
                                     boolean antialias, float pathLeft, float pathTop, float pathWidth, float pathHeight,
                                     boolean enablePathTransform,
                                     Bitmap out) {
        try {
            // Software drawing into the bitmap; it needs no surface and no wait.
            Canvas canvas = prepareCanvasForBitmap(out, pathLeft, pathTop, pathWidth, pathHeight);
            if (canvas == null) {
                return false;
            }
            return doDrawTextPath(spannable, textStart, textEnd, contextStart, contextEnd, x, y, isRtl, path, paint, strokeWidth, useFillAndStroke, canvas, false, antialias, enablePathTransform);
        } catch (Exception e) {
            BufferUtils.logErrorMessage(e, new StringBuilder(""), TAG);
        }
        return false;
    }

    public void ensureSurface(int width, int height) {
        // The current surface is kept while it covers both dimensions. Otherwise it is recreated
        // at the new aligned size, which can be smaller in one dimension than before.
        if (m_surface != null && width <= m_surfaceWidth && height <= m_surfaceHeight) {
            return;
        }

        try {
            if (m_surface != null) {
                m_surface.release();
                m_surface = null;
                m_surfaceWidth = 0;
                m_surfaceHeight = 0;
            }
            final int align = 128; // Surface sizes are rounded up to a multiple of this
            // Rounds up to a multiple of 128: 1 -> 128, 128 -> 128, 130 -> 256.
            int alignedWidth = Math.max(((width + align - 1) / align) * align, m_surfaceWidth);
            int alignedHeight = Math.max(((height + align - 1) / align) * align, m_surfaceHeight);

            // If this throws, m_surface stays null and drawTextPath returns false.
            m_surfaceTexture.setDefaultBufferSize(alignedWidth, alignedHeight);
            m_surface = new Surface(m_surfaceTexture);
            m_surfaceWidth = alignedWidth;
            m_surfaceHeight = alignedHeight;
        } catch (Exception e) {
            BufferUtils.logErrorMessage(e, new StringBuilder(""), TAG);
        }
    }

    public int getSurfaceHeight() {
        return m_surfaceHeight;
    }

    public int getSurfaceWidth() {
        return m_surfaceWidth;
    }

    /**
     * matrix must hold 16 floats. It is left unchanged when there is no SurfaceTexture.
     */
    public void getTransformMatrixOfSurfaceTexture(float[] matrix) {
        if (m_surfaceTexture != null) {
            m_surfaceTexture.getTransformMatrix(matrix);
        }
    }

    public void release() {
        try {
            // The watcher thread is stopped and joined first, so no frame callback is still
            // running when the texture is released. A second call finds every field null and does
            // nothing.
            if (m_handlerThread != null) {
                if (m_handlerThread.isAlive()) {
                    m_handlerThread.quit();
                    m_handlerThread.join();
                }
                m_handlerThread = null;
            }
            if (m_hander != null) {
                m_hander = null;
            }
            if (m_surfaceTexture != null) {
                m_surfaceTexture.release();
                m_surfaceTexture = null;
            }
            if (m_surface != null) {
                m_surface.release();
                m_surface = null;
                m_surfaceWidth = 0;
                m_surfaceHeight = 0;
            }
        } catch (Exception e) {
            BufferUtils.logErrorMessage(e, new StringBuilder(""), TAG);
        }
    }
}
