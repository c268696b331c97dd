package com.veltatix.myvideo.fragment;

import com.garrilia.story.bean.Resource;

/**
 * Told when a sticker of the sticker grid is clicked, with its resource and position.
 */
public interface StickerChildListener {
    void onItemClick(Resource resource, int position);
}
