package okhttp3.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The picture of a Settings switch row in the install-permission guide (UnknownSourceGuideDialog,
 * which names it so): the switch's title d, its summary e below when there is one, and a switch
 * shown on at the right. b() redraws it after d or e changes.
 */
public final class BannerImageView extends View {
    public String d;
    public String e;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public BannerImageView(Context context) {
        this(context, null);
    }

    public BannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void b() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int height = (int) (density * (e == null || e.isEmpty() ? 56 : 72));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float pad = 16 * density;
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.WHITE);
        boolean hasSummary = e != null && !e.isEmpty();
        paint.setColor(Color.rgb(33, 33, 33));
        paint.setTextSize(16 * density);
        if (d != null) {
            canvas.drawText(d, pad, hasSummary ? height / 2f - 4 * density : height / 2f + 6 * density, paint);
        }
        if (hasSummary) {
            paint.setColor(Color.rgb(117, 117, 117));
            paint.setTextSize(13 * density);
            canvas.drawText(e, pad, height / 2f + 16 * density, paint);
        }
        // the switch, on: a teal track with its knob at the right end
        float right = width - pad;
        track.set(right - 36 * density, height / 2f - 7 * density, right, height / 2f + 7 * density);
        paint.setColor(Color.rgb(128, 203, 196));
        canvas.drawRoundRect(track, 7 * density, 7 * density, paint);
        paint.setColor(Color.rgb(0, 150, 136));
        canvas.drawCircle(right - 10 * density, height / 2f, 10 * density, paint);
    }
}
