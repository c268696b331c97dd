/*
 * Caption span of type fontSizeRatio that holds a float ratio for its range. The two-argument
 * constructor leaves the ratio at 0.0 until setFontSizeRatio is called; a ratio of 1.5 appends "
 * NvsFontSizeRatioSpan{fontSizeRatio=1.5}" to the base text.
 */
package com.meicam.sdk;

public class NvsFontSizeRatioSpan extends NvsCaptionSpan{
    private float fontSizeRatio;

    public NvsFontSizeRatioSpan(int start, int end,float fontSizeRatio)
    {
        super(SPAN_TYPE_FONT_SIZE_RATIO,start,end);
        this.fontSizeRatio = fontSizeRatio;
    }

    public NvsFontSizeRatioSpan(int start, int end)
    {
        super(SPAN_TYPE_FONT_SIZE_RATIO,start,end);
    }

    public float getFontSizeRatio() {
        return fontSizeRatio;
    }

    public void setFontSizeRatio(float fontSizeRatio) {
        this.fontSizeRatio = fontSizeRatio;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append(" NvsFontSizeRatioSpan{");
        sb.append("fontSizeRatio=").append(fontSizeRatio);
        sb.append('}');
        return sb.toString();
    }
}
