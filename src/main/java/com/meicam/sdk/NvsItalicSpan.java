/*
 * Caption span of type italic that holds an on/off flag for its range. The two-argument
 * constructor leaves the flag false until setItalic is called.
 */
package com.meicam.sdk;

public class NvsItalicSpan extends NvsCaptionSpan{
    private boolean isItalic;

    public NvsItalicSpan(int start, int end,boolean isItalic)
    {
        super(SPAN_TYPE_ITALIC,start,end);
        this.isItalic = isItalic;
    }

    public NvsItalicSpan(int start, int end)
    {
        super(SPAN_TYPE_ITALIC,start,end);
    }

    public boolean isItalic() {
        return isItalic;
    }

    public void setItalic(boolean italic) {
        isItalic = italic;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append(" NvsItalicSpan{");
        sb.append("isItalic=").append(isItalic);
        sb.append('}');
        return sb.toString();
    }
}
