package com.veltatix.myvideo.bean;

/** A group of drafts that the draft list can show alone, by its id. */
public class GroupInfo {
    private final long id;

    public GroupInfo(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
