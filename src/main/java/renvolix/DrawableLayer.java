package renvolix;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.garrilia.story.android.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableLayer {
    private final Drawable drawable;
    private final LayerEffect effect;
    private float x;
    private float y;
    private int width;
    private int height;
    private final Matrix matrix;

    public DrawableLayer(Drawable drawable, LayerEffect effect) {
        Intrinsics.checkNotNullParameter(drawable, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(effect, StringDecoder.decode(""));
        this.drawable = drawable;
        this.effect = effect;
        this.width = -1;
        this.height = -1;
        this.matrix = new Matrix();
    }

    public final LayerEffect getEffect() {
        return this.effect;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public final void setX(float x) {
        this.x = x;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setY(float y) {
        this.y = y;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void draw(Canvas canvas, float degrees) {
        Intrinsics.checkNotNullParameter(canvas, StringDecoder.decode(""));
        this.drawable.setBounds(0, 0, this.width, this.height);
        this.matrix.reset();
        this.matrix.postRotate(degrees, ((float) this.width) / 2.0f, ((float) this.height) / 2.0f);
        this.matrix.postTranslate(this.x - (((float) this.width) / 2.0f), this.y - (((float) this.height) / 2.0f));
        Matrix matrix = this.matrix;
        int save = canvas.save();
        canvas.concat(matrix);
        try {
            this.drawable.draw(canvas);
        } finally {
            canvas.restoreToCount(save);
        }
    }
}
