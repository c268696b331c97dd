/*
 * Text item with its StaticLayout, position, size, line spacing and a background flag. It draws
 * the layout onto a canvas through its own transform matrix. The text, line spacing and background
 * flag are fixed at construction, while the layout, position and size can be changed later through
 * setters.
 */
package renvolix;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.Layout;
import android.text.StaticLayout;

public class TextLayoutItem {
  public final String text;
  public StaticLayout layout;
  public float offsetX;
  public float offsetY;
  public float textWidth;
  public float textHeight;
  public final float lineSpacing;
  public final boolean backgroundShown;
  /**
   * Starts as the identity matrix, so drawing applies no transform until it is changed.
   */
  public Matrix transform;

  public TextLayoutItem(String text, StaticLayout layout, float offsetX, float offsetY, float textWidth,
      float textHeight, float lineSpacing, boolean backgroundShown) {
    this.text = text;
    this.layout = layout;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.textWidth = textWidth;
    this.textHeight = textHeight;
    this.lineSpacing = lineSpacing;
    this.backgroundShown = backgroundShown;
    transform = new Matrix();
  }

  /**
   * Restoring to the saved count in finally leaves the canvas as it was even if drawing throws, so
   * later drawing is not shifted by this item's transform.
   */
  public void drawLayout(float alpha, Canvas canvas) {
    int checkPoint = canvas.save();
    canvas.concat(transform);
    try {
      getLayout().draw(canvas);
    } finally {
      canvas.restoreToCount(checkPoint);
    }
  }


  public float getLineSpacing() {
    return lineSpacing;
  }

  public float getOffsetX() {
    return textWidth;
  }


  public float getTextHeight() {
    return textHeight;
  }


  public float getTextWidth() {
    return offsetY;
  }



  public Layout getLayout() {
    return layout;
  }



  public float getOffsetX2() {
    return offsetX;
  }


  public String getText() {return text;}

  public boolean isBackgroundShown() {
    return backgroundShown;
  }






  public void setTextWidth(float textWidth) {
    this.textWidth = textWidth;
  }


  public void setTextHeight(float textHeight) {
    this.textHeight = textHeight;
  }


  public void setOffsetY(float offsetY) {
    this.offsetY = offsetY;
  }


  public void setLayout(StaticLayout layout) {
    this.layout = layout;
  }


  public void setOffsetX(float offsetX) {
    this.offsetX = offsetX;
  }
}
