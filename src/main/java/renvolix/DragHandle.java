package renvolix;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * One handle icon on the corner of a text sticker's frame: its drawable, the action it stands for,
 * its centre and size in the sticker's canvas units, and the matrix it is drawn with.
 */
public final class DragHandle {
    public final Drawable drawable;
    public final EditMenuAction type;
    public float x;
    public float y;
    public int width;
    public int height;
    public final Matrix matrix = new Matrix();

    public DragHandle(Drawable drawable, EditMenuAction type) {
        this.drawable = drawable;
        this.type = type;
    }
}
