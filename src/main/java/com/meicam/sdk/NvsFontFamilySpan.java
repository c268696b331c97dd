/*
 * Caption span of type fontFamily that carries a font family name for its start-to-end range. The
 * two-argument constructor leaves the name null until setFontFamily is called, and toString then
 * prints fontFamily='null'.
 */
package com.meicam.sdk;

public class NvsFontFamilySpan extends NvsCaptionSpan{
    private String fontFamily;

    public NvsFontFamilySpan(int start, int end,String fontFamily)
    {
        super(SPAN_TYPE_FONT_FAMILY,start,end);
        this.fontFamily = fontFamily;
    }

    public NvsFontFamilySpan(int start, int end)
    {
        super(SPAN_TYPE_FONT_FAMILY,start,end);
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append(" NvsFontFamilySpan{");
        sb.append("fontFamily='").append(fontFamily).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
