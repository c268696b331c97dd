/*
 * Swaps the media source of two album edit entries in place: URI, item, paths and the placeholder
 * flag. Other edit state stays on its own entry, and both crop paths are cleared.
 */
package com.garrilia.story.bean;

import android.net.Uri;

import renvolix.MediaItem;

public final class AlbumEditBeanKt {

    /**
     * 交换编辑数据方法
     */
    public static void swapAlbumEditBean(AlbumEditBean editA, AlbumEditBean editB) {

        // Nothing changes unless both entries have a media resource.
        MediaResource mediaResourceB = editB.getMediaResource();
        if (mediaResourceB == null) {
            return;
        }
        MediaResource mediaResourceA = editA.getMediaResource();
        if (mediaResourceA == null) {
            return;
        }
        editA.setCropPath("");
        editB.setCropPath("");
        // B's values are saved first because B is overwritten from A before A receives them.
        boolean aIsLocationNull = editB.isLostUsePlaceHold();
        Uri uri = mediaResourceB.getMediaUri();
        MediaItem item = mediaResourceB.getItem();
        String mediaPath = mediaResourceB.getOriginalPath();
        editB.setLostUsePlaceHold(editA.isLostUsePlaceHold());
        mediaResourceB.setMediaUri(mediaResourceA.getMediaUri());
        // Each side's media path is set from the other side's original path, so after a swap the
        // media path equals the original path on both entries.
        mediaResourceB.setMediaPath(mediaResourceA.getOriginalPath());
        mediaResourceB.setItem(mediaResourceA.getItem());
        mediaResourceB.setOriginalPath(mediaResourceA.getOriginalPath());
        editA.setLostUsePlaceHold(aIsLocationNull);
        mediaResourceA.setMediaUri(uri);
        mediaResourceA.setMediaPath(mediaPath);
        mediaResourceA.setItem(item);
        mediaResourceA.setOriginalPath(mediaPath);
    }

}
