package renvolix;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class TextLayoutInfo {
    public static final ComparatorHolder DEFAULT = new ComparatorHolder(3);
    public final Cue layout;
    public final int index;

    public TextLayoutInfo(SpannableStringBuilder builder, Layout.Alignment alignment, float line, int lineAnchor, float position, int positionAnchor, boolean hasWindowColor, int windowColor, int index) {
        int backgroundColor = hasWindowColor ? windowColor : Color.BLACK;
        this.layout = new Cue(builder, alignment, null, null, line, 0, lineAnchor, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, hasWindowColor, backgroundColor, Integer.MIN_VALUE, 0.0f);
        this.index = index;
    }
}
