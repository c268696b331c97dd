package com.mbridge.msdk.video.dynview.shape;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import com.garrilia.story.android.StringDecoder;

public final class SplitDrawable extends ShapeDrawable {
    private int direction;
    private int gap;
    private float height;
    private Paint paint;
    private int shift;
    private Bitmap topBitmap, bottomBitmap;
    private boolean useColor = false;
    private float width;

    public interface Builder {
        Builder setBottomBitmap(Bitmap bitmap);

        Builder setHeight(float height);

        Builder setTopBitmap(Bitmap bitmap);

        Builder setUseColor(boolean useColor);
    }

    private SplitDrawable(final BuilderImpl builder) {
        super(builder.shape);
        this.topBitmap = builder.topBitmap;
        this.bottomBitmap = builder.bottomBitmap;
        this.useColor = builder.useColor;
        this.direction = builder.direction;
        this.gap = builder.ratio;
        this.shift = builder.gap;
        this.width = builder.width;
        this.height = builder.height;
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    public static BuilderImpl builder() {
        return new BuilderImpl();
    }

    public static final class BuilderImpl implements Builder {
        private Bitmap topBitmap;
        private Bitmap bottomBitmap;
        private float height;
        private float width;
        private int ratio = 100;
        private int gap = 10;
        private int direction;
        private boolean useColor;
        private RectShape shape = new RectShape();

        private BuilderImpl() {
        }

        @Override
        public final Builder setTopBitmap(final Bitmap topBitmap) {
            this.topBitmap = topBitmap;
            return this;
        }

        @Override
        public final Builder setBottomBitmap(final Bitmap bottomBitmap) {
            this.bottomBitmap = bottomBitmap;
            return this;
        }

        @Override
        public final Builder setUseColor(final boolean useColor) {
            this.useColor = useColor;
            return this;
        }

        @Override
        public final Builder setHeight(final float height) {
            this.height = height;
            return this;
        }

        public final Builder setWidth(final float width) {
            this.width = width;
            return this;
        }

        public final Builder setDirection(final int direction) {
            this.direction = direction;
            return this;
        }

        public final SplitDrawable build() {
            return new SplitDrawable(this);
        }
    }

    private void drawSolidPath(final Canvas canvas, final Path path) {
        this.paint.setColor(Color.parseColor(StringDecoder.decode("")));
        canvas.drawPath(path, this.paint);
    }

    private void drawBitmapPath(final Canvas canvas, final Path path, final Bitmap bitmap) {
        this.paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawPath(path, this.paint);
    }

    @Override
    public final void draw(final Canvas canvas) {
        super.draw(canvas);
        // Direction 1 splits into upper and lower halves along a slanted line, otherwise into left and right halves
        if (this.direction == 1) {
            final float halfHeight = this.height / 2.0f;
            final Path path = new Path();
            path.moveTo(0.0f, 0.0f);
            path.lineTo(0.0f, this.gap + halfHeight - this.shift);
            path.lineTo(this.width, halfHeight - this.gap - this.shift);
            path.lineTo(this.width, 0.0f);
            if (this.useColor) {
                try {
                    this.drawSolidPath(canvas, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.topBitmap != null && !this.topBitmap.isRecycled()) {
                try {
                    this.drawBitmapPath(canvas, path, this.topBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final Path path2 = new Path();
            path2.moveTo(0.0f, this.gap + halfHeight + this.shift);
            path2.lineTo(0.0f, this.height);
            path2.lineTo(this.width, this.height);
            path2.lineTo(this.width, halfHeight - this.gap + this.shift);
            if (this.useColor) {
                try {
                    this.drawSolidPath(canvas, path2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.bottomBitmap != null && !this.bottomBitmap.isRecycled()) {
                try {
                    this.drawBitmapPath(canvas, path2, this.bottomBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            final float halfWidth = this.width / 2.0f;
            final Path path3 = new Path();
            path3.moveTo(0.0f, 0.0f);
            path3.lineTo(0.0f, this.height);
            path3.lineTo(halfWidth - this.gap - this.shift, this.height);
            path3.lineTo(this.gap + halfWidth - this.shift, 0.0f);
            if (this.useColor) {
                try {
                    this.drawSolidPath(canvas, path3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.topBitmap != null && !this.topBitmap.isRecycled()) {
                try {
                    this.drawBitmapPath(canvas, path3, this.topBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final Path path4 = new Path();
            path4.moveTo(this.gap + halfWidth + this.shift, 0.0f);
            path4.lineTo(this.width, 0.0f);
            path4.lineTo(this.width, this.height);
            path4.lineTo(halfWidth - this.gap + this.shift, this.height);
            if (this.useColor) {
                try {
                    this.drawSolidPath(canvas, path4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.bottomBitmap != null && !this.bottomBitmap.isRecycled()) {
                try {
                    this.drawBitmapPath(canvas, path4, this.bottomBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final int getOpacity() {
        return -3;
    }
}
