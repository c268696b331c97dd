/*
 * Turns drag and pinch gestures on the edit rectangle into changes to the timeline object
 * currently being edited, chosen by the fragment's editMode (0 caption, 1 sticker, 2 watermark, 4
 * compound caption). For captions and stickers, each handler maps view points to canonical
 * coordinates through the live window, moves, scales or rotates the streaming SDK object, redraws
 * its rectangle and seeks to the current position so the preview refreshes. The resulting
 * translation, scale or rotation is then copied into the activity's current clip model. Watermarks
 * work in view pixels instead: the rectangle's vertices are changed directly and the watermark is
 * removed and applied again. updateNavigationName hides the edit UI when the mode is neither a
 * caption mode nor the watermark tab.
 */
package com.veltatix.myvideo.player.view;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Log;

import com.meicam.sdk.NvsAnimatedSticker;
import com.meicam.sdk.NvsCaption;
import com.meicam.sdk.NvsCompoundCaption;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.MeicamWaterMark;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.garrilia.story.android.R;

import renvolix.AppLogger;
import renvolix.ObjectHolder2;

import java.util.ArrayList;
import java.util.List;

// Edit modes: 0 caption, 1 sticker, 2 watermark, 4 compound caption.
public final class DrawRectGestureListener implements DrawRect.GestureCallback {
    public final VideoFragment fragment;

    public DrawRectGestureListener(final VideoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Acts only when the mode is neither 0 nor 4 and the activity holder exists. It logs the
     * navigation name being shown, and if the navigation has no watermark tab it hides the edit
     * rectangle and bottom panel and refreshes the timeline state.
     */
    public void updateNavigationName() {
        VideoFragment videoFragment = fragment;
        int editMode = videoFragment.editMode;
        if (editMode != 0
                && editMode != 4) {
            ObjectHolder2 editMode2Activity = videoFragment.activityHolder;
            if (editMode2Activity != null) {
                Object[] args = new Object[1];
                String name = ((DraftEditActivity) editMode2Activity.holder).getString(((DraftEditActivity)editMode2Activity.holder).navigation.getShowingNavigationName());
                args[0] = "showNavigationName=" + name;
                AppLogger.log(args);
                DraftEditActivity draftEditActivity = (DraftEditActivity)editMode2Activity.holder;
                if (!draftEditActivity.navigation.hasTab(R.string.nb_watermark1)) {
                    draftEditActivity.timelineEditor.setEditRectVisible(false);
                    draftEditActivity.bottomPanel.hide();
                    draftEditActivity.refreshTimelineState();
                }
            }
        }
    }

    /**
     * prePointF and nowPointF are the previous and current touch positions in view pixels.
     */
    public void onDrag(PointF prePointF, PointF nowPointF) {
        Log.d("VideoFragment", "onDrag: " + "prePointF:" + prePointF + ",nowPointF:" + nowPointF);
        PointF preCanonicalPoint = fragment.liveWindow.mapViewToCanonical(prePointF);
        PointF nowCanonicalPoint = fragment.liveWindow.mapViewToCanonical(nowPointF);
        // The move is the difference in canonical space. For example, canonical points (100,50)
        // then (130,40) translate the object by (30,-10).
        PointF transform = new PointF(
                nowCanonicalPoint.x - preCanonicalPoint.x,
                nowCanonicalPoint.y - preCanonicalPoint.y);
        int editMode = fragment.editMode;
        if (editMode == 0) {
            NvsCaption caption = fragment.currentCaption;
            if (caption != null) {
                caption.translateCaption(transform);
                fragment.updateCaptionRect(fragment.currentCaption);
                fragment.seekTo(0, fragment.streamingContext.getTimelineCurrentPosition(fragment.timeline));
            }
        } else if (editMode == 1) {
            NvsAnimatedSticker sticker = fragment.currentSticker;
            if (sticker != null) {
                sticker.translateAnimatedSticker(transform);
                fragment.updateStickerRect(fragment.currentSticker);
                fragment.seekTo(4, fragment.streamingContext.getTimelineCurrentPosition(fragment.timeline));
            }
        } else if (editMode == 2) {
            // Watermark drags work in view pixels. If the current rectangle is already invalid,
            // the method returns before touching the watermark or the clip sync below.
            if (!fragment.isRectValid(fragment.drawRect.getDrawRect())) {
                return;
            }
            Log.e("shuiyin", "prex =" + prePointF.x + " newx =" + nowPointF.x + " preY = " + prePointF.y + " newY = " + nowPointF.y);
            // Raw view delta. A drag from (10,20) to (25,18) shifts every vertex by (15,-2).
            PointF point = new PointF(nowPointF.x - prePointF.x, nowPointF.y - prePointF.y);
            List<PointF> oldPoints = fragment.drawRect.getDrawRect();
            List<PointF> newPoint = new ArrayList<>();
            for (PointF pointF : oldPoints) {
                newPoint.add(new PointF(pointF.x + point.x, pointF.y + point.y));
            }

            // The shifted rectangle is kept only if valid. Otherwise the old vertices stay, but
            // the code below still runs and reapplies the watermark from them.
            if (fragment.isRectValid(newPoint)) {
                fragment.drawRect.setDrawRect(2, newPoint);
            }
            // In watermarkMode 0, an empty watermark path hides the rectangle and stops. Otherwise
            // the timeline watermark is deleted, the overlay refreshed, the vertices stored on the
            // shared TimelineData watermark, and the watermark applied again.
            if (fragment.watermarkMode == 0) {
                MeicamWaterMark meicamWaterMark = TimelineData.getInstance().getMeicamWaterMark();
                if (TextUtils.isEmpty(meicamWaterMark.getWatermarkPath())) {
                    fragment.drawRect.setDrawRectVisible(false);
                    return;
                }
                NvsTimeline timeline = fragment.timeline;
                timeline.deleteWatermark();
                fragment.refreshOverlay();
                meicamWaterMark.setList(fragment.drawRect.getDrawRect());
                fragment.applyWatermark();
            } else if (fragment.watermarkMode == 1 || fragment.watermarkMode == 2) {
                float[] rect = fragment.computeWatermarkRegion();
                fragment.watermarkEffect.setRegion(rect);
                fragment.refreshOverlay();
                fragment.watermarkData.setList(fragment.drawRect.getDrawRect());
                fragment.watermarkValue.setValue(rect);
            }
        } else if (editMode == 4) {
            NvsCompoundCaption compoundCaption = fragment.currentCompoundCaption;
            if (compoundCaption != null) {
                compoundCaption.translateCaption(transform);
                fragment.updateCompoundCaptionRect(fragment.currentCompoundCaption);
                fragment.seekTo(2, fragment.streamingContext.getTimelineCurrentPosition(fragment.timeline));
            }
        }

        // Model sync: values are read back from the SDK object held by the activity's current
        // clip, not from the fragment's field, and stored on that clip. Only the compound caption
        // also syncs rotation on a drag. Mode 2 has no branch here.
        ObjectHolder2 editMode2Activity = fragment.activityHolder;
        if (editMode2Activity != null) {
            DraftEditActivity activity = (DraftEditActivity) editMode2Activity.holder;
            if (fragment.editMode == 0) {
                MeicamCaptionClip captionClip = activity.currentCaptionClip;
                if (captionClip != null) {
                    NvsCaption caption = (NvsTimelineCaption) captionClip.getObject();
                    if (caption != null) {
                        PointF captionTranslation = caption.getCaptionTranslation();
                        if (captionTranslation != null) {
                            captionClip.setTranslationX(captionTranslation.x);
                            captionClip.setTranslationY(captionTranslation.y);
                        }
                    }
                }
            } else if (fragment.editMode == 1) {
                MeicamStickerClip stickerClip = activity.currentStickerClip;
                if (stickerClip != null) {
                    NvsAnimatedSticker sticker = (NvsTimelineAnimatedSticker) stickerClip.getObject();
                    if (sticker != null) {
                        PointF translation = sticker.getTranslation();
                        if (translation != null) {
                            stickerClip.setTranslationX(translation.x);
                            stickerClip.setTranslationY(translation.y);
                        }
                    }
                }
            } else if (fragment.editMode == 4) {
                MeicamCompoundCaptionClip compoundClip = activity.currentCompoundClip;
                if (compoundClip != null) {
                    NvsCompoundCaption compoundCaption = (NvsTimelineCompoundCaption) compoundClip.getObject();
                    if (compoundCaption != null) {
                        PointF captionTranslation = compoundCaption.getCaptionTranslation();
                        if (captionTranslation != null) {
                            compoundClip.setTranslationX(captionTranslation.x);
                            compoundClip.setTranslationY(captionTranslation.y);
                            compoundClip.setRotation(compoundCaption.getRotationZ());
                        }
                    }
                }
            }
        }
    }

    /**
     * originPoint is the gesture centre in view pixels. scale is a factor applied to the current
     * size, and rotationZ is passed to the object's rotate call.
     */
    public void onScaleRotate(PointF originPoint, float scale, float rotationZ) {
        NvsStreamingContext ctx = fragment.streamingContext;

        PointF canonicalPoint = fragment.liveWindow.mapViewToCanonical(originPoint);
        int editMode = fragment.editMode;
        if (editMode == 0) {
            NvsCaption caption = fragment.currentCaption;
            if (caption != null) {
                caption.scaleCaption(scale, canonicalPoint);
                // A failing caption rotation is swallowed, so the scale, rectangle update and seek
                // still happen.
                try {
                    fragment.currentCaption.rotateCaption(rotationZ);
                } catch (Exception e) {
                    // a failed rotation is ignored
                }
                fragment.updateCaptionRect(fragment.currentCaption);
                fragment.seekTo(2, ctx.getTimelineCurrentPosition(fragment.timeline));
            }
        } else if (editMode == 1) {
            NvsAnimatedSticker sticker = fragment.currentSticker;
            if (sticker != null) {
                sticker.scaleAnimatedSticker(scale, canonicalPoint);
                fragment.currentSticker.rotateAnimatedSticker(rotationZ);
                fragment.updateStickerRect(fragment.currentSticker);
                fragment.seekTo(4, ctx.getTimelineCurrentPosition(fragment.timeline));
            }
        } else if (editMode == 4) {
            NvsCompoundCaption compoundCaption = fragment.currentCompoundCaption;
            if (compoundCaption != null) {
                compoundCaption.scaleCaption(scale, canonicalPoint);
                fragment.currentCompoundCaption.rotateCaption(rotationZ, canonicalPoint);
                float scaleX = fragment.currentCompoundCaption.getScaleX();
                float scaleY = fragment.currentCompoundCaption.getScaleY();
                // Both axes at or below 1 reset to exactly 1, while one axis above 1 keeps both as
                // they are. For example, (0.8, 0.9) becomes (1, 1), and (0.8, 1.2) stays
                // unchanged.
                if (scaleX <= 1 && scaleY <= 1) {
                    fragment.currentCompoundCaption.setScaleX(1);
                    fragment.currentCompoundCaption.setScaleY(1);
                }
                fragment.updateCompoundCaptionRect(fragment.currentCompoundCaption);
                fragment.seekTo(2, ctx.getTimelineCurrentPosition(fragment.timeline));
            }
        } else if (editMode == 2 && fragment.watermarkMode == 0) {
            MeicamWaterMark meicamWaterMark = TimelineData.getInstance().getMeicamWaterMark();
            if (TextUtils.isEmpty(meicamWaterMark.getWatermarkPath())) {
                fragment.drawRect.setDrawRectVisible(false);
                return;
            }
            List<PointF> oldRect = fragment.drawRect.getDrawRect();
            // Width is measured between vertices 0 and 3 and height between vertices 0 and 1, so
            // this relies on the rectangle's vertex order.
            float oldWidth = Math.abs(oldRect.get(0).x - oldRect.get(3).x);
            float oldHeight = Math.abs(oldRect.get(0).y - oldRect.get(1).y);
            // Half-sizes scaled and centred on the gesture origin. For a 200x100 rectangle with
            // scale 1.5 and origin (400,300), the new x range is 250 to 550 and the y range is 225
            // to 375.
            float newWidth = oldWidth / 2 * scale;
            float newHeight = oldHeight / 2 * scale;
            float xPos = originPoint.x;
            float yPos = originPoint.y;
            List<PointF> newRects = VideoFragment.makeRectVertices(xPos - newWidth, xPos + newWidth, yPos - newHeight, yPos + newHeight);
            if (fragment.isRectValid(newRects)) {
                fragment.drawRect.setDrawRect(2, newRects);
            }
            // Runs even when the scaled rectangle was rejected, reapplying the watermark from the
            // unchanged vertices.
            NvsTimeline timeline = fragment.timeline;
            timeline.deleteWatermark();
            fragment.refreshOverlay();
            meicamWaterMark.setList(fragment.drawRect.getDrawRect());
            fragment.applyWatermark();
        }

        // Copies scale and rotation back into the clip model. Captions store separate X and Y
        // scale, while stickers store a single scale.
        ObjectHolder2 editMode2Activity = fragment.activityHolder;
        if (editMode2Activity != null) {
            DraftEditActivity activity = (DraftEditActivity) editMode2Activity.holder;
            if (fragment.editMode == 0) {
                MeicamCaptionClip captionClip = activity.currentCaptionClip;
                if (captionClip != null) {
                    NvsCaption caption = (NvsTimelineCaption) captionClip.getObject();
                    if (caption != null) {
                        float scaleX = caption.getScaleX();
                        float scaleY = caption.getScaleY();
                        captionClip.setScaleX(scaleX);
                        captionClip.setScaleY(scaleY);
                        captionClip.setRotation(caption.getRotationZ());
                    }
                }
            } else if (fragment.editMode == 1) {
                MeicamStickerClip stickerClip = activity.currentStickerClip;
                if (stickerClip != null) {
                    NvsAnimatedSticker sticker = (NvsTimelineAnimatedSticker) stickerClip.getObject();
                    if (sticker != null) {
                        float stickerScale = sticker.getScale();
                        stickerClip.setRotation(sticker.getRotationZ());
                        stickerClip.setScale(stickerScale);
                    }
                }
            } else if (fragment.editMode == 4) {
                MeicamCompoundCaptionClip compoundClip = activity.currentCompoundClip;
                if (compoundClip != null) {
                    NvsCompoundCaption compoundCaption = (NvsTimelineCompoundCaption) compoundClip.getObject();
                    if (compoundCaption != null) {
                        float scaleX = compoundCaption.getScaleX();
                        float scaleY = compoundCaption.getScaleY();
                        compoundClip.setScaleX(scaleX);
                        compoundClip.setScaleY(scaleY);
                        compoundClip.setRotation(compoundCaption.getRotationZ());
                    }
                }
            }
        }
    }
}
