/*
 * Draws a group of shadow operations in list order onto one canvas, passing each child the shared
 * paints, the parent alpha and this group's matrix.
 */
package renvolix;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class CompositePathOperation extends ShadowOperation {
    public final ArrayList children;
    public final Matrix matrix;

    public CompositePathOperation(ArrayList children, Matrix matrix) {
      this.children = children;
      this.matrix = matrix;
    }

    // Every child is drawn with this operation's own matrix, not the one passed in.
    @Override
    public final void draw(Matrix parentMatrix, ShadowPaints paints, int parentAlpha, Canvas canvas) {
      ArrayList items = this.children;
      // The size is read once, so the list must not shrink while drawing, or get throws
      // IndexOutOfBoundsException.
      int size = items.size();
      int i = 0;
      while (i < size) {
        Object item = items.get(i);
        i++;
        ((ShadowOperation) item).draw(this.matrix, paints, parentAlpha, canvas);
      }
    }
}
