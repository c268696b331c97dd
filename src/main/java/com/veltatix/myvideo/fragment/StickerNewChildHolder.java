package com.veltatix.myvideo.fragment;

import com.garrilia.story.bean.Resource;

import renvolix.StoryItemClickListener;

/**
 * The sticker grid's click listener of a StickerNewChildFragment: a tapped sticker goes to the
 * grid's click handling (StoryItemClickListener kind 5), which uses it or downloads it first.
 */
public final class StickerNewChildHolder implements StickerChildListener {
    public final StickerNewChildFragment fragment;

    public StickerNewChildHolder(StickerNewChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Resource resource, int position) {
        new StoryItemClickListener(fragment.adapter, resource, position, 5).onClick(null);
    }
}
