package com.veltatix.cutsame.bean;

import java.io.Serializable;

/**
 * One clip of the timeline as the template export is handed it: the clip's segment, or skip when
 * the clip takes no part in the choice.
 */
public class TrackSelection implements Serializable {
    public boolean skip;
    public TemplateSegment segment;
}
