/*
 * Base class of caption style spans: each holds a type key from the SPAN_TYPE constants plus a
 * start and end index. Each subclass in this document fixes the type in its constructor and adds
 * one style value, and its toString appends that value after the text built here.
 */
package com.meicam.sdk;

/**
 * 字幕的属性
 * 可参考  {@link com.meicam.sdk.NvsColor} {@link NvsNormalTextSpan} {@link NvsItalicSpan}
 * {@link NvsUnderlineSpan} {@link NvsStrikeOutSpan} {@link NvsWeightSpan}
 */
public class NvsCaptionSpan {
    /**
     * 是否显示下划线
     */
    public static final String SPAN_TYPE_UNDERLINE = "underline";
    /**
     * 是否显示删除线
     */
    public static final String SPAN_TYPE_STRIKEOUT = "strikeOut";
    public static final String SPAN_TYPE_ITALIC = "italic";
    public static final String SPAN_TYPE_COLOR = "color";
    public static final String SPAN_TYPE_OPACITY = "opacity";
    public static final String SPAN_TYPE_BODY_OPACITY = "bodyOpacity";
    public static final String SPAN_TYPE_SHADOW_OPACITY = "shadowOpacity";
    public static final String SPAN_TYPE_WEIGHT = "weight";
    public static final String SPAN_TYPE_FONT_FAMILY = "fontFamily";
    public static final String SPAN_TYPE_FONT_SIZE_RATIO = "fontSizeRatio";
    /**
     * 普通文本的描边宽度
     */
    public static final String SPAN_TYPE_NORMAL_TEXT = "normalText";
    public static final String SPAN_TYPE_OUTLINE_COLOR = "outlineColor";
    public static final String SPAN_TYPE_OUTLINE_OPACITY = "outlineOpacity";
    public static final String SPAN_TYPE_OUTLINE_WIDTH = "outlineWidth";

    /**
     * 字幕特效渲染器键值
     */
    public static final String SPAN_TYPE_RENDER_ID = "rendererId";

    /**
     * Type key, set only through the constructor since no setter exists; it is null after the
     * no-argument constructor.
     */
    private String type;
    /**
     * Stored as given; nothing here checks that start is not past end or that either index is
     * non-negative.
     */
    private int start,end;

    /**
     * For a span built as ("italic", 0, 5) this gives NvsCaptionSpan{start=0, end=5,
     * type='italic'}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("NvsCaptionSpan{");
        sb.append("start=").append(start);
        sb.append(", end=").append(end);
        sb.append(", type='").append(type).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public String getType() {
        return type;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }
    /**
     * Leaves type null and both indexes at zero.
     */
    public NvsCaptionSpan() {
        super();
    }

    public NvsCaptionSpan(String type,int start, int end) {
        super();
        this.type =  type;
        this.start = start;
        this.end = end;
    }
}
