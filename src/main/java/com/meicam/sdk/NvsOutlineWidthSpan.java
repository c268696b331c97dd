package com.meicam.sdk;

/**
 * Caption span of type outlineWidth that holds a float width for its range. The two-argument
 * constructor leaves the width at 0.0 until setOutlineWidth is called, and toString appends it
 * after the base fields.
 */
public class NvsOutlineWidthSpan extends NvsCaptionSpan{
    private float outlineWidth;

    public NvsOutlineWidthSpan(int start, int end,float outlineWidth)
    {
        super(SPAN_TYPE_OUTLINE_WIDTH,start,end);
        this.outlineWidth = outlineWidth;
    }

    public NvsOutlineWidthSpan(int start, int end)
    {
        super(SPAN_TYPE_OUTLINE_WIDTH,start,end);
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append(" NvsOutlineWidthSpan{");
        sb.append("outlineWidth=").append(outlineWidth);
        sb.append('}');
        return sb.toString();
    }
}
