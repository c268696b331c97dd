/*
 * Turns a GestureState holding start and end Styles into one Style for the current frame. It
 * copies the state's numeric fields into the shared target state, takes the text from the
 * interpolator's value, and copies the non-text attributes from either the start or the end style.
 * Both target and result are reused, so each call overwrites the object the previous call
 * returned.
 */
package renvolix;

public final class StateInterpolator extends ParamBinder {
    public final GestureState target;
    public final ParamBinder interpolator;
    public final Style result;

    public StateInterpolator(GestureState target, ParamBinder interpolator, Style result) {
        super();
        this.target = target;
        this.interpolator = interpolator;
        this.result = result;
    }

    @Override
    public final Object resolve(GestureState state) {
        float startX = state.x;
        float startY = state.y;
        Style startStyle = (Style) state.first;
        String startText = startStyle.text;
        Style endStyle = (Style) state.second;
        String endText = endStyle.text;
        float fontSize = state.dx;
        float letterSpacing = state.dy;
        float fontScale = state.ratio;
        GestureState frame = this.target;
        frame.x = startX;
        frame.y = startY;
        // The target receives the two styles' text strings, not the Style objects themselves.
        frame.first = startText;
        frame.second = endText;
        frame.dx = fontSize;
        frame.dy = letterSpacing;
        frame.ratio = fontScale;
        // The text always comes from the interpolator and never from either style.
        String text = (String) (Object) this.interpolator.value;
        // The end style supplies the non-text attributes only when state.dy is exactly 1.0.
        // Any other value uses the start style.
        Style baseStyle = (Style) ((state.dy == 1.0f) ? state.second : state.first);
        String fontName = baseStyle.fontName;
        float size = baseStyle.size;
        int justification = baseStyle.justification;
        int tracking = baseStyle.tracking;
        float lineHeight = baseStyle.lineHeight;
        float baselineShift = baseStyle.baselineShift;
        int color = baseStyle.color;
        int strokeColor = baseStyle.strokeColor;
        float strokeWidth = baseStyle.strokeWidth;
        boolean strokeOverFill = baseStyle.strokeOverFill;
        // This is the same instance on every call, so a caller that keeps it will see it change on
        // the next resolve.
        Style out = this.result;
        out.text = text;
        out.fontName = fontName;
        out.size = size;
        out.justification = justification;
        out.tracking = tracking;
        out.lineHeight = lineHeight;
        out.baselineShift = baselineShift;
        out.color = color;
        out.strokeColor = strokeColor;
        out.strokeWidth = strokeWidth;
        out.strokeOverFill = strokeOverFill;
        return out;
    }
}
