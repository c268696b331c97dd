package com.garrilia.story.widget.guideview;

import android.view.ViewGroup;

/**
 * The guide's layout: a page's view carries GuideLayoutParams that say where it sits beside the
 * highlighted area.
 */
public final class GuideLayout {

    public static class GuideLayoutParams extends ViewGroup.LayoutParams {
        public int anchor;
        public int fitPosition;
        public float offsetX;
        public float offsetY;
        public int gravity;
        public int margin;
        public float marginTop;
        public float horizontalOffset;
        public float verticalOffset;

        public GuideLayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
