package renvolix;

import com.garrilia.story.widget.TextDrawRectHolder;

/**
 * Two-finger rotation state of a text sticker frame: the last finger offset and angle, and the
 * frame it rotates.
 */
public final class RotateHelper {
    public float lastX;
    public float lastY;
    public float lastAngle;
    public TextDrawRectHolder holder;
}
