/*
 * Caption span of type rendererId that holds a renderer key string for its range. The two-argument
 * constructor leaves the key null until setRendererId is called, and toString then prints
 * rendererId='null'.
 */
package com.meicam.sdk;

public class NvsRendererIdSpan  extends NvsCaptionSpan {
    private String rendererId;

    public NvsRendererIdSpan(int start, int end,String rendererId)
    {
        super(SPAN_TYPE_RENDER_ID,start,end);
        this.rendererId = rendererId;
    }

    public NvsRendererIdSpan(int start, int end)
    {
        super(SPAN_TYPE_RENDER_ID,start,end);
    }

    public String getRendererId() {
        return rendererId;
    }

    public void setRendererId(String rendererId) {
        this.rendererId = rendererId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(super.toString());
        sb.append(" NvsRendererIdSpan{");
        sb.append("rendererId='").append(rendererId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
