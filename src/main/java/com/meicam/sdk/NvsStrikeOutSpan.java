package com.meicam.sdk;

/**
 * Caption span of type strikeOut that holds an on/off flag for its range. The two-argument
 * constructor leaves the flag false until setStrikeOut is called.
 */
public class NvsStrikeOutSpan extends NvsCaptionSpan{
    private boolean isStrikeOut;

    public NvsStrikeOutSpan(int start, int end,boolean isStrikeOut)
    {
        super(SPAN_TYPE_STRIKEOUT,start,end);
        this.isStrikeOut = isStrikeOut;
    }

    public NvsStrikeOutSpan(int start, int end)
    {
        super(SPAN_TYPE_STRIKEOUT,start,end);
    }

    public boolean isStrikeOut() {
        return isStrikeOut;
    }

    public void setStrikeOut(boolean strikeOut) {
        isStrikeOut = strikeOut;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append(" NvsStrikeOutSpan{");
        sb.append("isStrikeOut=").append(isStrikeOut);
        sb.append('}');
        return sb.toString();
    }
}
