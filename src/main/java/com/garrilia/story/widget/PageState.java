package com.garrilia.story.widget;

/**
 * The states of the memories strip (MemoryStateConstraintLayout): loading, asking for the media
 * permission, nothing found, and none of these (the list shows).
 */
public enum PageState {
    Loading,
    PermissionEmpty,
    Empty,
    None
}
