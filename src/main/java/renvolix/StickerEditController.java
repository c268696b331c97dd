/*
 * Connects the sticker editing panel to the video timeline and preview window. attach stores the
 * window, view and timeline, fills the panel's adapter from the container's track list, and wires
 * the add, select and add-click callbacks plus a drag listener on the overlay. Timeline stickers
 * are matched to panel items by the uuid held in their sticker_attachment, and selectSticker and
 * updateStickerTiming use that match to move the overlay rectangle or change in and out points.
 * refreshWindow seeks the window to its current time so timeline changes show up.
 */
package renvolix;

import android.view.View;
import kotlin.Lazy;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.garrilia.story.android.databinding.LayoutStoryEditStickerBinding;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.Duration;
import com.garrilia.story.bean.ImageSticker;
import com.garrilia.story.bean.Start;
import com.garrilia.story.bean.StickerTemplate;
import com.garrilia.story.bean.TimeRange;
import com.garrilia.story.zennovik.widget.StoryEditStickerAdapter;
import com.garrilia.story.zennovik.widget.StoryEditStickerView;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;
import com.garrilia.story.widget.DrawRect;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class StickerEditController {
   public final float[] matrixValues = new float[9];
   public ImageSticker sticker;
   public StoryEditStickerView stickerView;
   public NvsTimeline timeline;
   public StoryVideoWindow videoWindow;
   /**
    * Sticker found by the last selectSticker call; null when no timeline sticker matched the uuid.
    */
   public NvsTimelineAnimatedSticker currentSticker;
   public Matrix matrix;
   public StickerAddCallback helper;

   public final void attach(StoryVideoWindow window, StoryTimelineBuilder builder, StoryEditStickerView view, NvsTimeline timeline) {
      this.videoWindow = window;
      this.stickerView = view;
      this.timeline = timeline;
      if (view != null) {
         boolean debugLog = StoryContainer.DEBUG_LOG;
         // The track list comes from the lazily created StoryContainer, not from the timeline
         // argument.
         ArrayList imageStickers = ((StoryContainer) ((Lazy) StoryContainer.lock).getValue()).getTrackList();
         LayoutStoryEditStickerBinding binding = view.binding;
         // With no tracks, the placeholder and list visibility are left as they are.
         if (imageStickers != null && !imageStickers.isEmpty()) {
            StoryEditStickerAdapter adapter = view.adapter;
            if (adapter != null) {
               int size = imageStickers.size();
               // Items are appended to the adapter's existing list, so calling attach twice adds
               // each sticker twice.
               for (int i = 0; i < size; i++) {
                  ImageSticker imageSticker = (ImageSticker) imageStickers.get(i);
                  StickerTemplate template = imageSticker.getStickerTemplate();
                  Collection introAnimation;
                  if (template != null) {
                     introAnimation = template.getIntroAnimation();
                  } else {
                     introAnimation = null;
                  }
                  // stickers with an intro animation are left out of the list
                  if (introAnimation == null || introAnimation.isEmpty()) {
                     adapter.stickers.add(imageSticker);
                  }
               }
               adapter.notifyDataSetChanged();
            }
            // The placeholder is hidden and the list shown whenever the track list is non-empty,
            // even if every sticker was filtered out.
            binding.tvAddSticker.setVisibility(View.GONE);
            binding.recyclerSticker.setVisibility(View.VISIBLE);
         }
      }

      if (view != null) {
         view.setCallbackAddSticker(new StickerAddCallback(this, builder, 2, window));
         view.setCallbackStickerSelected((ParamFunction) new DispatchCallback(8, this, window));
         view.setCallbackAddClick(new LazyTask(this, 11));
      }

      if (window != null) {
         DrawRect overlay = window.getStickerOverlay$app_release();
         if (overlay != null) {
            overlay.setOnTouchListener(new StickerDragListener(this));
         }
      }

   }

   public final void selectSticker(String uuid) {
      NvsTimeline timeline = this.timeline;
      if (timeline != null) {
         NvsTimelineAnimatedSticker animatedSticker = timeline.getFirstAnimatedSticker();

         // Walks the timeline's sticker chain until one's attachment equals uuid; areEqual treats
         // two nulls as equal, so a null uuid matches a sticker with no attachment.
         while (animatedSticker != null && !kotlin.jvm.internal.Intrinsics.areEqual(animatedSticker.getAttachment("sticker_attachment"), uuid)) {
            animatedSticker = timeline.getNextAnimatedSticker(animatedSticker);
         }

         // Even when nothing matched, currentSticker becomes null and the overlay is still shown;
         // updateStickerRect does nothing for null.
         this.currentSticker = animatedSticker;
         this.updateStickerRect(animatedSticker);
         StoryVideoWindow window = this.videoWindow;
         if (window != null) {
            DrawRect overlay = window.getStickerOverlay$app_release();
            if (overlay != null) {
               overlay.setVisibility(View.VISIBLE);
               overlay.setDrawRectVisible(true);
            }
         }
      }

   }

   public final void updateStickerRect(NvsTimelineAnimatedSticker animatedSticker) {
      if (animatedSticker != null) {
         List list = animatedSticker.getBoundingRectangleVertices();
         // Fewer than four vertices leave the overlay rectangle untouched.
         if (list != null && list.size() >= 4) {
            boolean horizontalFlip = animatedSticker.getHorizontalFlip();
            if (horizontalFlip) {
               // For a flipped sticker the vertex list is reordered in place by swapping 0 with 3
               // and 1 with 2, which reverses the four corners.
               Collections.swap(list, 0, 3);
               Collections.swap(list, 1, 2);
            }

            ArrayList viewVertices = new ArrayList<>();
            int size = list.size();

            for (int i = 0; i < size; ++i) {
               StoryVideoWindow window = this.videoWindow;
               NvsLiveWindow liveWindow;
               PointF point;
               // A vertex becomes (0, 0) when the window or live window is missing or mapping
               // returns null, so the list keeps one point per vertex.
               if (window == null || (liveWindow = window.getLiveWindow$app_release()) == null
                     || (point = liveWindow.mapCanonicalToView((PointF) list.get(i))) == null) {
                  point = new PointF(0.0F, 0.0F);
               }

               viewVertices.add(point);
            }

            if (DebugConfig.isDebug()) {
               Log.d("sticker_h", "list:" + list);
               Log.d("sticker_h", "isHorizonFlip:" + horizontalFlip);
               Log.d("sticker_h", "assetViewVerticesList:" + viewVertices);
            }

            StoryVideoWindow window = this.videoWindow;
            if (window != null) {
               DrawRect overlay = window.getStickerOverlay$app_release();
               if (overlay != null) {
                  overlay.setDrawRect(viewVertices);
               }
            }
         }
      }

   }

   public final void updateStickerTiming(StoryTimelineBuilder builder, NvsTimeline timeline, StoryVideoWindow window, ImageSticker sticker, long startMs, long endMs) {
      // Times are stored at 600 ticks per second, and the int cast drops fractions: startMs 1500
      // gives 1.5 × 600 = 900, and endMs 4000 gives a duration of 2.5 × 600 = 1500.
      Start start = new Start(600, (int)((float)startMs / 1000.0F * (float)600));
      Duration duration = new Duration(600, (int)((float)(endMs - startMs) / 1000.0F * (float)600));
      // The sticker bean is updated even when builder is null; only the timeline sync below
      // depends on it.
      sticker.getTimeRange().setStart(start);
      sticker.getTimeRange().setDuration(duration);
      if (builder != null) {
         NvsLiveWindow liveWindow = null;
         if (window != null) {
            liveWindow = window.getLiveWindow$app_release();
         }

         if (timeline != null && liveWindow != null) {
            TimeRange timeRange = sticker.getTimeRange();
            // Dividing by the time scale recovers seconds: 900 / 600 = 1.5 s in, and 1500 / 600 =
            // 2.5 s long.
            float trimIn = (float)timeRange.getStart().getValue() / (float)timeRange.getStart().getTimeScale();
            float trimDuration = (float)timeRange.getDuration().getValue() / (float)timeRange.getDuration().getTimeScale();
            if (AppConfig.DEBUG) {
               Log.d("story_time_line", "updateImageSticker -> trimIn = [" + trimIn + "], duration = [" + trimDuration + "]");
            }

            NvsTimelineAnimatedSticker animatedSticker;
            for (animatedSticker = timeline.getFirstAnimatedSticker(); animatedSticker != null
                  && !kotlin.jvm.internal.Intrinsics.areEqual(animatedSticker.getAttachment("sticker_attachment"), sticker.getUuid()); animatedSticker = timeline.getNextAnimatedSticker(animatedSticker)) {
            }

            // If no timeline sticker carries the uuid, only the bean has changed.
            if (animatedSticker != null) {
               // seconds to microseconds
               float microsPerSecond = 1000000;
               float inPoint = trimIn * microsPerSecond;
               // Continuing the example, the in point is 1,500,000 µs and the out point is (2.5 +
               // 1.5) s, which is 4,000,000 µs.
               animatedSticker.changeInPoint((long) inPoint);
               animatedSticker.changeOutPoint((long) (trimDuration * microsPerSecond + inPoint));
            }
         }
      }

      // The window is refreshed in every case, even when no timeline sticker was changed.
      this.refreshWindow();
   }

   public final void clearSelection() {
      StoryVideoWindow window = this.videoWindow;
      if (window != null) {
         DrawRect overlay = window.getStickerOverlay$app_release();
         if (overlay != null) {
            overlay.setVisibility(View.GONE);
            overlay.setDrawRectVisible(false);
         }
      }

      StoryEditStickerView view = this.stickerView;
      if (view != null) {
         StoryEditStickerAdapter adapter = view.adapter;
         // -1 means nothing is selected. The border is cleared only when the selected row is bound
         // to a view holder at the moment, but the position is reset either way.
         if (adapter != null && adapter.selectedPosition != -1) {
            // The adapter reaches its RecyclerView through a Reference, which may already be
            // cleared.
            Reference recyclerViewRef = adapter.recyclerView;
            if (recyclerViewRef != null) {
               RecyclerView recyclerView = (RecyclerView) recyclerViewRef.get();
               if (recyclerView != null) {
                  RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(adapter.selectedPosition);
                  if (holder != null && holder instanceof StoryEditStickerAdapter.StickerViewHolder) {
                     ((StoryEditStickerAdapter.StickerViewHolder) holder).border.setSelected(false);
                  }
               }
            }

            adapter.selectedPosition = -1;
         }
      }

   }

   public final void refreshWindow() {
      StoryVideoWindow window = this.videoWindow;
      long currentTime;
      if (window != null) {
         // Without a window the time falls back to 0, but each later step also skips a null
         // window, so nothing happens then.
         currentTime = window.getCurrentTime();
      } else {
         currentTime = 0L;
      }

      window = this.videoWindow;
      if (window != null) {
         // Seeks to the current position rather than the start, then syncs the progress display to
         // that time and clears resetToStart.
         window.seekTimeline(0, currentTime);
      }

      window = this.videoWindow;
      if (window != null) {
         window.updateProgress(currentTime);
      }

      window = this.videoWindow;
      if (window != null) {
         window.resetToStart = false;
      }

   }
}
