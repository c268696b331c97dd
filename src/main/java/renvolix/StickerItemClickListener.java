/*
 * Handles taps on the sticker list of a StickerAllFragment and drops taps that come too soon after
 * the previous one. The item at position 0 opens the asset download screen for a result. Any other
 * item becomes a sticker clip placed on the editor timeline at the current playback position,
 * moved past any title theme and given a track. The editor then seeks there, and the hosting draft
 * activity is told to select the clip and refresh.
 */
package renvolix;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.downLoad.AssetDownloadActivity;
import com.veltatix.myvideo.fragment.StickerAllFragment;
import com.veltatix.third.adpater.BaseQuickAdapter;
import com.garrilia.story.android.R;

public final class StickerItemClickListener implements BaseQuickAdapter.a {
    /**
     * Supplies the debounce state, the adapter and the activity used by each tap.
     */
    public final StickerAllFragment fragment;

    public StickerItemClickListener(StickerAllFragment stickerAllFragment) {
        this.fragment = stickerAllFragment;
    }

    @Override
    public final void e(int pos) {
        long currentTimeMillis = System.currentTimeMillis();
        StickerAllFragment stickerAllFragment = this.fragment;
        long elapsed = currentTimeMillis - stickerAllFragment.lastClickTime;
        // lastClickTime is updated at the end even for a dropped tap, so a fast run of taps keeps
        // being dropped until a gap longer than clickIntervalMs.
        if (elapsed > stickerAllFragment.clickIntervalMs) {
            StoryAssetInfo storyAssetInfo = (StoryAssetInfo) stickerAllFragment.adapter.getItem(pos);
            // A null item does nothing, but the tap still counts for the debounce.
            if (storyAssetInfo != null) {
                if (pos == 0) {
                    // The first item opens the download page for more stickers
                    Bundle bundle = new Bundle();
                    bundle.putInt("title.id", R.string.moreAnimatedSticker);
                    bundle.putInt("asset.type", 4);
                    ActivityStack activityStack = ActivityStack.getInstance();
                    FragmentActivity activity = stickerAllFragment.getActivity();
                    activityStack.getClass();
                    // Started for a result with request code 111, so the result returns to the
                    // given activity under that code.
                    ActivityStack.startForResult(activity, AssetDownloadActivity.class, bundle, 111);
                } else {
                    String packageId = storyAssetInfo.getPackageId();
                    String coverPath = storyAssetInfo.getCoverPath();
                    CaptionEditor captionEditor = CaptionEditor.getInstance();
                    // The in point starts at the timeline's current playback position.
                    long inPoint = captionEditor.streamingContext.getTimelineCurrentPosition(captionEditor.timeline);
                    TimelineData timelineData = TimelineData.getInstance();
                    long titleThemeDuration = timelineData.getTitleThemeDuration();
                    // Stickers never start inside the title theme
                    if (titleThemeDuration > 0 && inPoint < titleThemeDuration) {
                        inPoint = titleThemeDuration;
                    }
                    // Each clip gets a fixed span of 4000000 timeline units from its in point.
                    long outPoint = inPoint + 4000000L;
                    Object[] objArr = new Object[1];
                    MeicamStickerClip meicamStickerClip = new MeicamStickerClip(packageId);
                    meicamStickerClip.setInPoint(inPoint);
                    meicamStickerClip.setOutPoint(outPoint);
                    meicamStickerClip.setIsCustomSticker(false);
                    meicamStickerClip.setCoverImagePath(coverPath);
                    // The track is found from the clip's span, then logged and used as both
                    // z-value and track index.
                    int trackIndex = captionEditor.findTrackIndex(meicamStickerClip.getInPoint(), meicamStickerClip.getOutPoint());
                    objArr[0] = StringFormatUtils.concatInt(trackIndex, "addAnimatorSticker: ");
                    AppLogger.log(objArr);
                    meicamStickerClip.setzValue(trackIndex);
                    meicamStickerClip.setTrackIndex(trackIndex);
                    meicamStickerClip.bindToTimeline(captionEditor.timeline);
                    CaptionEditor.applyClipPlacement(meicamStickerClip, 0, 0, trackIndex);
                    captionEditor.seekTo(4, inPoint);
                    DraftEditActivity draftEditActivity = (DraftEditActivity) captionEditor.activity;
                    // The editor may have no activity, so each call to it is guarded.
                    if (draftEditActivity != null) {
                        draftEditActivity.onEditClipSelected(meicamStickerClip, 3);
                    }
                    DraftEditActivity draftEditActivity2 = (DraftEditActivity) captionEditor.activity;
                    if (draftEditActivity2 != null) {
                        draftEditActivity2.notifyEditRefresh();
                    }
                }
            }
        }
        stickerAllFragment.lastClickTime = currentTimeMillis;
    }
}
