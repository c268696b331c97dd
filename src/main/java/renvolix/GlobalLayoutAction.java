/*
 * Runs one piece of deferred setup after a layout pass gives views their real sizes, with `kind`
 * choosing which. Kinds 0, 2 and 3 show a guide overlay anchored to a view. Kind 1 and the default
 * fit a video preview inside its root view. Kinds 4 and 5 start or restart a thumbnail trimmer
 * strip. Each case first detaches itself from the observer it was added to, so the work runs once
 * rather than on every later layout. Kind 2 does this only when its target is non-null. `target`
 * and `payload` are cast to whatever types that case needs.
 */
package renvolix;

import kotlin.Lazy;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.garrilia.story.android.databinding.LayoutMakeClipWindowBinding;
import com.garrilia.story.android.databinding.LayoutMakeStoryTopBinding;
import com.garrilia.story.android.databinding.LayoutStoryMakeClipTimeBinding;
import com.garrilia.story.android.databinding.LayoutStoryMakeTextTimeBinding;
import com.garrilia.story.android.databinding.LayoutStoryVideoWindowBinding;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.fragment.ProfileFragment;
import com.garrilia.story.widget.GuideViewExport;
import com.garrilia.story.widget.GuideViewReplaceMusic;
import com.garrilia.story.zennovik.BaseMakeStoryActivity;
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerPairView;
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView;
import com.garrilia.story.zennovik.widget.MakeClipVideoWindow;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;
import com.garrilia.story.zennovik.widget.StoryMakeClipTimeView;
import com.garrilia.story.zennovik.widget.StoryMakeTextTimeView;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;
import com.tencent.mmkv.MMKV;

public final class GlobalLayoutAction implements ViewTreeObserver.OnGlobalLayoutListener {
   /**
    * Selects the branch in onGlobalLayout: 0 through 5 pick a case, and any other value falls to
    * the video-window default.
    */
   public final int kind;
   /**
    * Per-kind data: an anchor TextView, a video resolution, the bottom area, a ProfileFragment, a
    * timeline, or a StoryEditor (which may be null).
    */
   public final Object payload;
   /**
    * The object the work acts on, typed only as KeyEvent.Callback. Each case casts it to an
    * activity, a view, or one of the custom widgets, so it must match `kind`.
    */
   public final KeyEvent.Callback target;

   public GlobalLayoutAction(KeyEvent.Callback target, Object payload, int kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public void onGlobalLayout() {
      int kind = this.kind;
      KeyEvent.Callback target = this.target;
      Object payload = this.payload;
      switch (kind) {
         case 0: {
            BaseMakeStoryActivity activity = (BaseMakeStoryActivity)target;
            boolean activityDebug = BaseMakeStoryActivity.DEBUG;
            // The removal goes through the export text's observer, so this listener must have been
            // registered on that view for the removal to take effect.
            ViewTreeObserver observer = ((LayoutMakeStoryTopBinding)((Lazy) activity.adController$delegate).getValue()).exportText
                  .getViewTreeObserver();
            if (observer != null) {
               observer.removeOnGlobalLayoutListener(this);
            }

            TextView anchor = (TextView)payload;
            ExportGuideDismissAction dismissAction = new ExportGuideDismissAction(activity);
            boolean guideDebug = GuideConfig.debug;
            GuideBuilder builder = new GuideBuilder(4);
            builder.setTargetView(anchor);
            builder.setAlpha(0);
            StyleState config = builder.config;
            config.hasOverlay = true;
            // A builder refuses further setup once `built` is set; this one is fresh, so the check
            // only guards that rule.
            if (builder.built) {
               throw new GuideBuildException("Already created, rebuild a new one.");
            }

            config.selectedFlag = true;
            // Direction 1 is View.LAYOUT_DIRECTION_RTL, which tells the guide page to mirror
            // itself.
            boolean rtl = activity.getResources().getConfiguration().getLayoutDirection() == 1;
            GuideViewExport component = new GuideViewExport(rtl);
            // The listener ties the guide page, the dismiss action and the anchor together, so
            // dismissing the guide reaches the activity.
            builder.setListener(new GuideVisibilityListener(component, dismissAction, anchor));
            builder.addComponent(component);
            GuideController guide = builder.build();
            guide.show(activity);
            // The shown guide is kept on the activity so other activity code can reach it later.
            activity.guideController = guide;
            return;
         }
         case 1: {
            LayoutMakeClipWindowBinding binding = ((MakeClipVideoWindow)target).binding;
            boolean debug = MakeClipVideoWindow.debug;
            // The root size is logged before the removal to show the size this pass measured.
            if (debug) {
               LogUtils.logValue(binding.rlWindowRoot.getWidth(), "binding.rlWindowRoot.width:", "video_w");
               LogUtils.logValue(binding.rlWindowRoot.getHeight(), "binding.rlWindowRoot.height:", "video_w");
            }

            ViewTreeObserver observer = binding.rlWindowRoot.getViewTreeObserver();
            if (observer != null) {
               observer.removeOnGlobalLayoutListener(this);
            }

            // The cast assumes the live window sits inside a RelativeLayout; these params are
            // edited in place and then reapplied.
            ViewGroup.LayoutParams layoutParams = binding.liveWindow.getLayoutParams();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)layoutParams;
            int rootWidth = binding.rlWindowRoot.getWidth();
            int rootHeight = binding.rlWindowRoot.getHeight();
            NvsVideoResolution resolution = (NvsVideoResolution)payload;
            // Fits the video inside the root while keeping its aspect ratio. Example: a 1080x1920
            // root (0.5625) and a 1920x1080 video (about 1.78) take the first branch, giving a
            // width of 1080 and a height of (int)(1080/1.78) = 607. A 720x1280 video in a
            // 1080x1600 root takes the else branch, giving a height of 1600 and a width of 900.
            float videoRatio = (float)resolution.imageWidth * 1.0F / (float)resolution.imageHeight;
            float rootWidthF = rootWidth;
            float rootHeightF = rootHeight;
            // If imageHeight were 0, the float ratio would be infinite, so this branch would run
            // and set height to 0.
            if (videoRatio > rootWidthF / rootHeightF) {
               params.width = rootWidth;
               params.height = (int)(rootWidthF / videoRatio);
            } else {
               params.height = rootHeight;
               params.width = (int)(rootHeightF * videoRatio);
            }

            if (debug) {
               LogUtils.logValue(params.width, "layoutParams.width:", "video_w");
               LogUtils.logValue(params.height, "layoutParams.height:", "video_w");
            }

            binding.liveWindow.setLayoutParams(params);
            binding.liveWindow.setFillMode(1);
            return;
         }
         case 2: {
            // The bottom area is only used for its context and for the dismiss callback.
            View bottomArea = (MakeStoryBottomArea)payload;
            View anchor = (View)target;
            // With a null target, the listener is neither removed nor is any guide shown.
            if (anchor != null) {
               ViewTreeObserver observer = anchor.getViewTreeObserver();
               if (observer != null) {
                  observer.removeOnGlobalLayoutListener(this);
               }
            }

            Context context = bottomArea.getContext();
            // Precondition: the bottom area must be hosted directly by a FragmentActivity context,
            // or this cast fails.
            FragmentActivity activity = (FragmentActivity)context;
            DismissCallback dismissCallback = new DismissCallback(bottomArea, 19);
            boolean guideDebug = GuideConfig.debug;
            if (anchor != null) {
               GuideBuilder builder = new GuideBuilder(4);
               builder.setTargetView(anchor);
               // This overlay alpha is 178, compared with 0 for the export guide and 120 for the
               // editor guide.
               builder.setAlpha(178);
               builder.config.hasOverlay = true;
               // The replace-music page, mirrored for a right-to-left layout (direction 1), as
               // GuideHelper.showCenterGuide builds it.
               GuideViewReplaceMusic component = new GuideViewReplaceMusic(activity.getResources().getConfiguration().getLayoutDirection() == 1);
               builder.setListener(new GuideVisibilityListener(3, dismissCallback, anchor));
               builder.addComponent(component);
               builder.build().show(activity);
            }
            return;
         }
         case 3: {
            ProfileFragment fragment = (ProfileFragment)payload;
            View container = (FrameLayout)target;
            ViewTreeObserver observer = container.getViewTreeObserver();
            if (observer != null) {
               observer.removeOnGlobalLayoutListener(this);
            }

            // When the fragment is detached, getActivity() returns null, so no guide is shown and
            // the flag is not written.
            FragmentActivity activity = fragment.getActivity();
            ShowEditorGuideAction guideCallback = new ShowEditorGuideAction(fragment, 1);
            boolean guideDebug = GuideConfig.debug;
            if (activity != null) {
               // The highlight border is inset 2dp on every side, and it is drawn with 12dp
               // corners and a 2.5 stroke.
               float inset = DensityUtils.dpToPx(2.0F);
               RectF borderInsets = new RectF();
               borderInsets.set(inset, inset, inset, inset);
               GuideBuilder builder = new GuideBuilder(4);
               builder.setTargetView(container);
               builder.setCornerRadius(DensityUtils.dpToPx(12.0F));
               builder.setStrokeWidth(2.5F);
               builder.addHighlight(Color.parseColor("#C897FE"), borderInsets, false);
               builder.setAlpha(120);
               StyleState config = builder.config;
               config.hasOverlay = true;
               // Only this guide clears visibleFlag, while the other guides here set only
               // hasOverlay, and the export guide also sets selectedFlag.
               config.visibleFlag = false;
               builder.setListener(new GuideVisibilityListener(1, container, guideCallback));
               builder.addComponent(new GuideEditorItem(0));
               GuideController guide = builder.build();
               guide.show(activity);
               // The guide is published through GuideConfig.currentGuide.
               GuideConfig.currentGuide = guide;
               MMKV store = MmkvStore.store;
               // The flag is written only after the guide has been shown: the one that
               // ProfileFragment.onResume reads before it schedules this guide.
               MmkvStore.putValue(Boolean.TRUE, "new_user_editor_guide");
            }
            return;
         }
         case 4: {
            NvsTimeline timeline = (NvsTimeline)payload;
            StoryMakeClipTimeView view = (StoryMakeClipTimeView)target;
            LayoutStoryMakeClipTimeBinding binding = view.binding;
            // Unlike the other cases, this removal has no null check on the observer.
            binding.trimmerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            boolean debug = StoryMakeClipTimeView.DEBUG;
            if (debug) {
               Log.d("crop_time", "handleThumb viewTreeObserver");
            }

            // The timeline duration is divided by 1000 and handed to the loader as durationMs.
            long durationMs = timeline.getDuration() / 1000;
            // When the view is already enabled, the trimmer is shown and replayed without
            // reloading thumbnails.
            if (view.enabled) {
               binding.progressBarThumb.setVisibility(View.GONE);
               binding.trimmerView.setVisibility(View.VISIBLE);
               binding.trimmerView.refreshRange();
               binding.trimmerView.startVideo();
            } else {
               binding.progressBarThumb.setVisibility(View.VISIBLE);
               binding.trimmerView.setVisibility(View.GONE);
               // The timeline is kept on the view and wrapped in a fresh playback controller
               // before the thumbnails are loaded.
               view.mTimeline = timeline;
               view.playController = new TimelinePlaybackController(timeline);
               float rectWidth = binding.trimmerView.getRectWidth();
               int thumbWidth = view.defaultWidth;
               float thumbWidthF = thumbWidth;
               // The trimmer width is split into whole thumbnails plus one partial one. Example:
               // rectWidth 1050.6 and thumbWidth 100 give 10.506, so totalThumb starts at 10. The
               // leftover is about 50.6 px, which rounds to 51, so there are 11 thumbnails with
               // the last one 51 px wide.
               float thumbCount = rectWidth / thumbWidthF;
               // The box carries the last thumbnail's width into the loader and defaults to a full
               // thumbWidth when the width divides evenly.
               IntBox lastThumbWidth = new IntBox();
               lastThumbWidth.value = thumbWidth;
               int totalThumb = (int)thumbCount;
               float remainder = thumbCount - totalThumb;
               if (remainder > 0.0F) {
                  CropVideoTrimmerPairView trimmer = binding.trimmerView;
                  float partialWidth = remainder * thumbWidthF;
                  int partialWidthInt = (int)partialWidth;
                  // round the width of the partial last thumbnail
                  lastThumbWidth.value = partialWidth - partialWidthInt > 0.5 ? partialWidthInt + 1 : partialWidthInt;
                  totalThumb++;
               }

               if (debug) {
                  LogUtils.logValue(totalThumb, "totalThumb:", "crop_time");
               }

               // A scope that is no longer active is replaced, so the launch below does not attach
               // to a dead scope.
               if (!CoroutineScopes.isScopeActive(view.scope)) {
                  view.scope = CoroutineScopes.newScope();
               }

               kotlinx.coroutines.CoroutineScope scope = view.scope;
               kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.dispatcher;
               // Thumbnail extraction runs on the IO dispatcher; the loader receives the count,
               // the widths and the duration computed above.
               CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(),
                     new ThumbnailLoader(view, timeline, durationMs, totalThumb, thumbWidth, lastThumbWidth, null, 0), 2);
            }
            return;
         }
         case 5: {
            NvsTimeline timeline = (NvsTimeline)payload;
            StoryMakeTextTimeView view = (StoryMakeTextTimeView)target;
            LayoutStoryMakeTextTimeBinding binding = view.binding;
            binding.trimmerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            boolean debug = StoryMakeTextTimeView.DEBUG;
            if (debug) {
               Log.d("crop_time", "handleThumb viewTreeObserver");
            }

            long durationMs = timeline.getDuration() / 1000;
            // trimming (the media changed) forces the thumbnail list even once the trimmer is set up.
            if (view.enabled && !view.trimming) {
               binding.progressBarThumb.setVisibility(View.GONE);
               binding.trimmerView.setVisibility(View.VISIBLE);
               binding.trimmerMask.setVisibility(View.VISIBLE);
               binding.trimmerView.refreshRange();
               binding.trimmerView.startVideo();
            } else {
               binding.progressBarThumb.setVisibility(View.VISIBLE);
               binding.trimmerView.setVisibility(View.GONE);
               binding.trimmerMask.setVisibility(View.GONE);
               // Unlike kind 4, this branch does not store the timeline on the view; only the
               // playback controller is replaced.
               view.playController = new TimelinePlaybackController(timeline);
               float rectWidth = binding.trimmerView.getRectWidth();
               int thumbWidth = view.defaultWidth;
               float thumbWidthF = thumbWidth;
               // The same split as kind 4: whole thumbnails from rectWidth / thumbWidth, plus one
               // rounded partial thumbnail when there is a fractional remainder.
               float thumbCount = rectWidth / thumbWidthF;
               IntBox lastThumbWidth = new IntBox();
               lastThumbWidth.value = thumbWidth;
               int totalThumb = (int)thumbCount;
               float remainder = thumbCount - totalThumb;
               if (remainder > 0.0F) {
                  CropVideoTrimmerView trimmer = binding.trimmerView;
                  float partialWidth = remainder * thumbWidthF;
                  int partialWidthInt = (int)partialWidth;
                  // round the width of the partial last thumbnail
                  lastThumbWidth.value = partialWidth - partialWidthInt > 0.5 ? partialWidthInt + 1 : partialWidthInt;
                  totalThumb++;
               }

               if (debug) {
                  LogUtils.logValue(totalThumb, "totalThumb:", "crop_time");
               }

               if (!CoroutineScopes.isScopeActive(view.scope)) {
                  view.scope = CoroutineScopes.newScope();
               }

               kotlinx.coroutines.CoroutineScope scope = view.scope;
               kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.dispatcher;
               kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getIO();
               CoroutineLauncher.launch(scope, ioDispatcher,
                     new ThumbnailLoader(view, timeline, durationMs, totalThumb, thumbWidth, lastThumbWidth, null, 1), 2);
            }
            return;
         }
         default: {
            // The editor may be null, in which case no ratio is read.
            StoryEditor editor = (StoryEditor)payload;
            StoryVideoWindow window = (StoryVideoWindow)target;
            LayoutStoryVideoWindowBinding binding = window.binding;
            boolean debug = StoryVideoWindow.DEBUG;
            if (debug) {
               LogUtils.logValue(binding.rlWindowRoot.getWidth(), "binding.rlWindowRoot.width:", "video_w");
               LogUtils.logValue(binding.rlWindowRoot.getHeight(), "binding.rlWindowRoot.height:", "video_w");
            }

            ViewTreeObserver observer = binding.rlWindowRoot.getViewTreeObserver();
            if (observer != null) {
               observer.removeOnGlobalLayoutListener(this);
            }

            ViewGroup.LayoutParams layoutParams = binding.liveWindow.getLayoutParams();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)layoutParams;
            int rootWidth = binding.rlWindowRoot.getWidth();
            int rootHeight = binding.rlWindowRoot.getHeight();
            RatioType ratioType;
            // A null editor, or a null ratio, selects the -1 branch below.
            if (editor != null) {
               ratioType = editor.getRatioType();
            } else {
               ratioType = null;
            }

            // Maps the ratio's enum ordinal to branches 1 to 8. The -1 branch leaves the params as
            // they already are, but they are still applied to every layer below.
            switch (ratioType == null ? -1 : RatioTypeMappings.$SwitchMap$com$prime$story$bean$RatioType[ratioType.ordinal()]) {
               case -1:
                  break;
               case 1:
                  // Square: each side is the shorter of the root's two dimensions, for example
                  // 1080 for a 1080x1600 root.
                  params.width = Math.min(rootWidth, rootHeight);
                  params.height = Math.min(rootWidth, rootHeight);
                  break;
               case 2:
                  params.width = rootWidth;
                  // Full width, with height at 9/16 of it; a 1080-wide root gives 607.
                  params.height = (int)(rootWidth * 9.0 / 16);
                  break;
               case 3:
                  // Portrait 9:16 is fitted by height first. A 1080x1600 root gives 900x1600. A
                  // 1080x2400 root would need 1350 px of width, so it falls back to 1080x1920.
                  params.width = (int)(rootHeight * 9.0 / 16);
                  if (params.width > rootWidth) {
                     params.width = rootWidth;
                     params.height = (int)(rootWidth * 16.0 / 9);
                     break;
                  }
                  params.height = rootHeight;
                  break;
               case 4:
                  params.width = rootWidth;
                  // Full width, with height at 3/4 of it; a 1080-wide root gives 810.
                  params.height = (int)(rootWidth * 3.0 / 4);
                  break;
               case 5:
                  // Portrait 3:4 is fitted by height first, and falls back to full width with 4/3
                  // height when the root is too narrow.
                  params.width = (int)(rootHeight * 3.0 / 4);
                  if (params.width > rootWidth) {
                     params.width = rootWidth;
                     params.height = (int)(rootWidth * 4.0 / 3);
                     break;
                  }
                  params.height = rootHeight;
                  break;
               case 6:
                  params.width = rootWidth;
                  // Full width, with height at 4/5 of it; a 1080-wide root gives 864.
                  params.height = (int)(rootWidth * 4.0 / 5);
                  break;
               case 7:
                  // Portrait 4:5 is fitted by height first, and falls back to full width with 5/4
                  // height when the root is too narrow.
                  params.width = (int)(rootHeight * 4.0 / 5);
                  if (params.width > rootWidth) {
                     params.width = rootWidth;
                     params.height = (int)(rootWidth * 5.0 / 4);
                     break;
                  }
                  params.height = rootHeight;
                  break;
               case 8:
                  params.width = rootWidth;
                  // Full width, with height at 9/21 of it; a 1080-wide root gives 462.
                  params.height = (int)(rootWidth * 9.0 / 21);
                  break;
               default:
                  // Any other mapped value is reported and the method returns without applying any
                  // params.
                  Logger2.noWhenBranchMatched();
                  return;
            }

            if (debug) {
               LogUtils.logValue(params.width, "layoutParams.width:", "video_w");
               LogUtils.logValue(params.height, "layoutParams.height:", "video_w");
            }

            // The same params instance is applied to the video and to each overlay layer, so
            // drawing and touch areas line up with the video frame.
            binding.liveWindow.setLayoutParams(params);
            binding.drawRect.setLayoutParams(params);
            binding.picLayer.setLayoutParams(params);
            binding.textDrawRect.setLayoutParams(params);
            binding.touchView.setLayoutParams(params);
            binding.liveWindow.setFillMode(1);
            // The window's listener, if one is set, is told through onCancel that the window has
            // been resized.
            PlaybackCallback2 callback = window.videoWindowListener;
            if (callback != null) {
               callback.onCancel();
            }

            // The watermark is added only when the user has neither VIP status nor the yearly
            // watermark product, and the editor is null or not yet ready; otherwise any existing
            // watermark is cleared.
            if (!SubHelper.instance.isVip() && !SubHelper.hasProSku("subs_yearly_watermark") && (editor == null || !editor.ready)) {
               View watermark = binding.flWatermark;
               // Posting to the watermark view defers the runnable to that view's message queue
               // instead of running it during this layout callback.
               watermark.post(new DispatchRunnable11(9, watermark, window));
               StoryEditor windowEditor = window.storyEditor;
               if (windowEditor != null) {
                  // The window's own editor records the watermark asset path, which may be a
                  // different object from the payload editor.
                  windowEditor.templateName = "assets:/watermark/ic_static_water_mark_logo.png";
               }
            } else {
               window.clearWatermark();
            }
            return;
         }
      }
   }
}
