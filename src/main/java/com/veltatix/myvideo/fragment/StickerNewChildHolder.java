package com.veltatix.myvideo.fragment;

/**
 * Only keeps a reference to its StickerNewChildFragment and holds no other state.
 */
public final class StickerNewChildHolder {
    public final StickerNewChildFragment fragment;

    public StickerNewChildHolder(StickerNewChildFragment fragment) {
        this.fragment = fragment;
    }

}
