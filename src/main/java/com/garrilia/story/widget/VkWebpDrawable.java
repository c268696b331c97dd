/*
 * A WebpDrawable that remembers the last visibility passed to setVisible and skips drawing while
 * that value is false. A new instance starts with visible set to false, so it draws nothing until
 * setVisible(true, ...) is called.
 */
package com.garrilia.story.widget;

import android.graphics.Canvas;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

public final class VkWebpDrawable extends WebpDrawable {
  public boolean visible;
  @Override
  public final void draw(Canvas canvas) {
        if (!visible) return;
        super.draw(canvas);
    }

  @Override
  public final boolean setVisible(boolean visible, boolean restart) {
        // visible holds the new state passed to this call.
        this.visible = visible;
        return super.setVisible(visible, restart);
    }

  protected VkWebpDrawable() {
        super(null, null, null, null, 0, 0, null);
    }
}
