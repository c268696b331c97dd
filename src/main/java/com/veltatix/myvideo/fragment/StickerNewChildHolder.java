package com.veltatix.myvideo.fragment;

import com.garrilia.story.bean.Resource;

import renvolix.StoryItemClickListener;

/**
 * The sticker grid's item listener: keeps a reference to its StickerNewChildFragment and hands a
 * tapped sticker to the grid's row handler (StoryItemClickListener kind 5), which uses or
 * downloads it for the fragment.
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
