/*
 * Converts a view's bounds into the coordinates of an ancestor. It does this by combining the
 * offset, scroll and own transform of each view on the path into one Matrix, then mapping the
 * bounds through it.
 */
package renvolix;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewCoordinates {
  /**
   * Per-thread scratch objects, created on first use and then reused. The matrix is reset before
   * each use, and the rect is fully overwritten.
   */
  public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
  public static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();

  /** Maps the bounds of {@code descendant} into the coordinate space of {@code parent}. */
  public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
    out.set(0, 0, descendant.getWidth(), descendant.getHeight());

    ThreadLocal<Matrix> matrixThreadLocal = matrixCache;
    Matrix m = matrixThreadLocal.get();
    if (m == null) {
      m = new Matrix();
      matrixThreadLocal.set(m);
    } else {
      m.reset();
    }

    concatParentMatrix(parent, descendant, m);
    RectF rect = rectCache.get();
    if (rect == null) {
      rect = new RectF();
      rectCache.set(rect);
    }
    rect.set(out);
    m.mapRect(rect);

    // Adding 0.5 before the int cast rounds non-negative edges to the nearest pixel: 10.6 becomes
    // 11, and 10.4 becomes 10.
    out.set((int) (rect.left + 0.5f), (int) (rect.top + 0.5f),
        (int) (rect.right + 0.5f), (int) (rect.bottom + 0.5f));
  }
  /**
   * Recurses up to the child of stop, or to the topmost View if stop is never reached. On the way
   * back down it applies each ancestor's negative scroll, then the view's left and top, then its
   * own matrix. As a result, points pass through inner transforms first and outer ones last.
   */
  public static void concatParentMatrix(ViewParent stop, View descendant, Matrix m) {
    ViewParent parent = descendant.getParent();
    if (parent instanceof View && parent != stop) {
      View ancestor = (View) parent;
      concatParentMatrix(stop, ancestor, m);
      m.preTranslate(-ancestor.getScrollX(), -ancestor.getScrollY());
    }
    m.preTranslate(descendant.getLeft(), descendant.getTop());
    if (!descendant.getMatrix().isIdentity()) {
      m.preConcat(descendant.getMatrix());
    }
  }
}
