/*
 * Image view that draws only the strip from x = 0 to clipWidth over its full height; with
 * clipWidth at 0 nothing shows.
 */
package renvolix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.appcompat.widget.AppCompatImageView;

public final class ClipImageView extends AppCompatImageView {
    public int clipWidth;

    public void onDraw(Canvas canvas) {
        canvas.clipRect(new Rect(0, 0, this.clipWidth, getHeight()));
        super.onDraw(canvas);
    }

    public ClipImageView(Context context) {
        super(context);
    }
}
