package com.meicam.sdk;

/**
 * Caption span whose key is normalText but whose value is a float outline width for its range. The
 * two-argument constructor leaves the width at 0.0 until setOutlineWidth is called.
 */
public class NvsNormalTextSpan extends NvsCaptionSpan{
    private float outlineWidth;

    public NvsNormalTextSpan(int start, int end,float outlineWidth)
    {
        super(SPAN_TYPE_NORMAL_TEXT,start,end);
        this.outlineWidth = outlineWidth;
    }

    public NvsNormalTextSpan(int start, int end)
    {
        super(SPAN_TYPE_NORMAL_TEXT,start,end);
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
        sb.append(" NvsNormalTextSpan{");
        sb.append("outlineWidth=").append(outlineWidth);
        sb.append('}');
        return sb.toString();
    }
}
