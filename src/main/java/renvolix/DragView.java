package renvolix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The outline over the clip selected on the editor's tracks (TimelineEffectController lays it over the
 * clip's block); select() marks it the one being edited.
 */
public class DragView extends View {
    public ClipItem item;
    private final Paint paint = new Paint();

    public DragView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(0xFFFFFFFF);
    }

    public void select() {
        setSelected(true);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(isSelected() ? 0xFFFFC107 : 0xFFFFFFFF);
        canvas.drawRect(2f, 2f, getWidth() - 2f, getHeight() - 2f, paint);
    }
}
