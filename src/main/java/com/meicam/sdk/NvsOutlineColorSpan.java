package com.meicam.sdk;

/**
 * Caption span of type outlineColor that holds an NvsColor for its range. The color is stored by
 * reference and left null by the two-argument constructor until setOutlineColor is called;
 * toString prints whatever that object's own toString gives.
 */
public class NvsOutlineColorSpan extends NvsCaptionSpan{
    private NvsColor outlineColor;

    public NvsOutlineColorSpan(int start, int end, NvsColor outlineColor)
    {
        super(SPAN_TYPE_OUTLINE_COLOR,start,end);
        this.outlineColor = outlineColor;
    }

    public NvsOutlineColorSpan(int start, int end)
    {
        super(SPAN_TYPE_OUTLINE_COLOR,start,end);
    }

    public NvsColor getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineColor(NvsColor outlineColor) {
        this.outlineColor = outlineColor;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append(" NvsOutlineColorSpan{");
        sb.append("outlineColor=").append(outlineColor);
        sb.append('}');
        return sb.toString();
    }
}
