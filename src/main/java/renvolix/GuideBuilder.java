package renvolix;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;

/**
 * Builds a guide overlay (GuideController): the target view, the dim and highlight settings
 * (StyleState), the items shown beside the target and the listener. A builder builds one guide.
 * kind is the decompiler's selector of the merged class this role stood in; the guides use 4.
 */
public final class GuideBuilder {
    public final int kind;
    public StyleState config = new StyleState();
    public ArrayList<GuideItem> items = new ArrayList<>();
    public TouchEventListener listener;
    public boolean built;

    public GuideBuilder(int kind) {
        this.kind = kind;
    }

    /** The make-same screen's form: the guides' kind 4. */
    public GuideBuilder() {
        this(4);
    }

    public final GuideBuilder setTargetView(View view) {
        checkNotBuilt();
        config.anchorView = view;
        return this;
    }

    /** The dim's alpha, 0 to 255. */
    public final GuideBuilder setAlpha(int alpha) {
        checkNotBuilt();
        if (alpha < 0 || alpha > 255) {
            alpha = 0;
        }
        config.alphaValue = alpha;
        return this;
    }

    /** The corner radius of the highlighted target, in pixels. */
    public final GuideBuilder setCornerRadius(int radius) {
        checkNotBuilt();
        config.strokeWidth = radius;
        return this;
    }

    /** setCornerRadius under the overlay's name (GuideOverlayView.setHighTargetCorner). */
    public final GuideBuilder setHighTargetCorner(int radius) {
        return setCornerRadius(radius);
    }

    /** setPadding under the make-same screen's name. */
    public final GuideBuilder setHighTargetPadding(int padding) {
        return setPadding(padding);
    }

    /** Widens the highlighted target by this many pixels on every side. */
    public final GuideBuilder setPadding(int padding) {
        checkNotBuilt();
        config.paddingLeft = Math.max(padding, 0);
        return this;
    }

    /** The width of the highlight's border, in dp. */
    public final GuideBuilder setStrokeWidth(float width) {
        checkNotBuilt();
        config.aspectRatio = width;
        return this;
    }

    /** Draws a border of this colour around the target, with the insets given; fill also tints it. */
    public final GuideBuilder addHighlight(int color, RectF insets, boolean fill) {
        checkNotBuilt();
        config.lockedFlag = true;
        config.textColor = color;
        config.bounds = insets;
        config.pressedFlag = fill;
        return this;
    }

    /** Draws the target over the dim (the overlay's setOverlayTarget). */
    public final GuideBuilder setOverlayTarget(boolean overlay) {
        checkNotBuilt();
        config.shadowEnabled = overlay;
        return this;
    }

    /** False paints the dim as plain black at the text alpha. */
    public final GuideBuilder setAnimated(boolean animated) {
        checkNotBuilt();
        config.animateEnabled = animated;
        return this;
    }

    /** Dismisses the guide on a tap or the back key. */
    public final GuideBuilder setAutoDismiss(boolean autoDismiss) {
        checkNotBuilt();
        config.clipEnabled = autoDismiss;
        return this;
    }

    /** Lets touches reach the views under the dim. */
    public final GuideBuilder setOutsideTouchable(boolean touchable) {
        checkNotBuilt();
        config.visibleFlag = touchable;
        return this;
    }

    /** A press held on the dim is handed to the listener's onTouchDown. */
    public final GuideBuilder setTouchThrough(boolean touchThrough) {
        checkNotBuilt();
        config.selectedFlag = touchThrough;
        return this;
    }

    public final GuideBuilder setListener(TouchEventListener listener) {
        checkNotBuilt();
        this.listener = listener;
        return this;
    }

    public final GuideBuilder addComponent(GuideItem item) {
        checkNotBuilt();
        items.add(item);
        return this;
    }

    public final GuideController build() {
        checkNotBuilt();
        GuideController controller = new GuideController();
        controller.items = items.toArray(new GuideItem[0]);
        controller.config = config;
        controller.listener = listener;
        controller.handler = new GuideHandler(controller);
        items = null;
        config = null;
        listener = null;
        built = true;
        return controller;
    }

    /** build under the make-same screen's name. */
    public final GuideController createGuide() {
        return build();
    }

    private void checkNotBuilt() {
        if (built) {
            throw new GuideBuildException("Already created, rebuild a new one.");
        }
    }
}
