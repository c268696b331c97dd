package com.garrilia.story.utils;

/** What a template use is for: making a story from it, exporting the video, or a single function. */
public enum ExportOption {
    USE_STORY,
    EXPORT_VIDEO,
    SINGLE_FUNCTION
}
