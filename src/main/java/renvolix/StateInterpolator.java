package renvolix;

/**
 * Fills the shared target frame and result Style on every call, so a caller keeping a previous
 * result sees it overwritten.
 */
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
        float startX = state.startX;
        float startY = state.startY;
        Style startStyle = (Style) state.startValue;
        String startText = startStyle.text;
        Style endStyle = (Style) state.endValue;
        String endText = endStyle.text;
        float fontSize = state.width;
        float letterSpacing = state.height;
        float fontScale = state.scale;
        GestureState frame = this.target;
        frame.startX = startX;
        frame.startY = startY;
        // The frame receives the styles' text strings, not the Style objects.
        frame.startValue = startText;
        frame.endValue = endText;
        frame.width = fontSize;
        frame.height = letterSpacing;
        frame.scale = fontScale;
        // Text comes from interpolator.value, not from either style.
        String text = (String) (Object) this.interpolator.value;
        // The end style supplies the non-text attributes only when state.height is exactly 1.0.
        // Any other value uses the start style.
        Style baseStyle = (Style) ((state.height == 1.0f) ? state.endValue : state.startValue);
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
