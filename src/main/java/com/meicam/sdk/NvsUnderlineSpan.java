package com.meicam.sdk;

/**
 * Caption span of type underline that holds an on/off flag for its range. The two-argument
 * constructor leaves the flag false until setUnderline is called.
 */
public class NvsUnderlineSpan extends NvsCaptionSpan{
    private boolean isUnderline;

    public NvsUnderlineSpan(int start, int end,boolean isUnderline)
    {
        super(SPAN_TYPE_UNDERLINE,start,end);
        this.isUnderline = isUnderline;
    }

    public NvsUnderlineSpan(int start, int end)
    {
        super(SPAN_TYPE_UNDERLINE,start,end);
    }

    public boolean isUnderline() {
        return isUnderline;
    }

    public void setUnderline(boolean underline) {
        isUnderline = underline;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append(" NvsUnderlineSpan{");
        sb.append("isUnderline=").append(isUnderline);
        sb.append('}');
        return sb.toString();
    }
}
