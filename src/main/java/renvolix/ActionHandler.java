/*
 * Runs one of several callbacks on a target object, chosen by the action number given at
 * construction; each branch casts the target and the three arguments to the types it needs.
 * Branches 0, 3, 4, 6, 8, 9, 11 and 15 take a source string, an optional Long and an ExportMode,
 * and either open the subscription flow from a fragment or activity or pass them to a method of
 * the target activity. Branches 2, 5, 7, 14 and the default take a downloaded file path, an error
 * and a list position. They store the path on that row's item, then apply or prefetch it, or show
 * a network-error toast when the path is empty. Branch 10 restores a story preview and updates
 * music volume, branch 1 forwards an error to a function, and branch 13 closes a resource.
 */
package renvolix;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.base.model.IPresenter;
import com.veltatix.myvideo.activity.ClipCuttingActivity;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.activity.ExtractMusicActivity;
import com.veltatix.myvideo.adapter.AnimationAdapter;
import com.veltatix.myvideo.fragment.CaptionStyleFragment;
import com.veltatix.myvideo.fragment.FilterAdapter;
import com.veltatix.myvideo.fragment.FilterChildFragment;
import com.veltatix.myvideo.fragment.StickerNewChildFragment;
import com.veltatix.myvideo.fragment.TransitionAdapter;
import com.veltatix.myvideo.fragment.TransitionFragment;
import com.veltatix.myvideo.fragment.adapter.StickerChildAdapter;
import com.veltatix.myvideo.fragment.presenter.CaptionStylePresenter;
import com.garrilia.story.activity.SubscriptionActivity;
import com.garrilia.story.bean.Music;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.fragment.TTFragment;
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment;
import com.garrilia.story.zennovik.MakeClipActivity;
import com.garrilia.story.zennovik.MakeStoryActivity;
import com.garrilia.story.zennovik.MakeStoryIntellectActivity;
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea;
import com.garrilia.story.zennovik.widget.StoryEditMusicView;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

import java.util.ArrayList;
import kotlin.Unit;

public final class ActionHandler implements TriFunction {
   // Selects which action this instance performs on its target.
   public final int action;
   /**
    * Cast to a different type in each branch, so an object that does not match the action's branch
    * fails with ClassCastException when invoke runs.
    */
   public final Object target;

   /**
    * The constructor takes the target first and the action second, the reverse of the field order.
    */
   public ActionHandler(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   /**
    * Most branches return Unit, but branches 2, 3, 4 and 6 return null; callers receive whichever
    * the chosen branch gives.
    */
   @Override
   public final Object invoke(Object first, Object second, Object third) {
      int action = this.action;
      // Starts as null and is set only in branch 10, when a timeline exists; if it stays null, the
      // volume gain is skipped.
      NvsAudioTrack track = null;
      // Set only in branch 7, and only when the position is in range; otherwise it stays null and
      // no downloading flag is cleared.
      Resource resource = null;
      // Passed on as the value string when the Long argument is absent.
      String none = null;
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      // Any action value without its own case, including 12 and negative numbers, falls to the
      // default branch, which expects a TransitionFragment target.
      switch (action) {
         case 0: {
            BaseStoryDetailFragment fragment = (BaseStoryDetailFragment)target;
            String source = (String)first;
            Long value = (Long)second;
            ExportMode mode = (ExportMode)third;
            BaseStoryDetailFragment.Companion launcher = BaseStoryDetailFragment.Companion;
            boolean debug = SubscriptionActivity.debug;
            // A present Long is passed as its decimal text, so 30L becomes "30"; a null Long is
            // passed as null.
            ServiceDispatcher.startSubscriptionFromFragment(fragment, source, value != null ? String.valueOf(value.longValue()) : none);
            return unit;
         }
         case 1: {
            ParamFunction callback = (ParamFunction)target;
            Throwable error = (Throwable)first;
            kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext)third;
            // Only the first argument, cast to Throwable, reaches the wrapped one-argument
            // function.
            callback.invoke(error);
            return unit;
         }
         case 2: {
            CaptionStyleFragment fragment = (CaptionStyleFragment)target;
            String path = (String)first;
            Throwable error = (Throwable)second;
            Integer position = (Integer)third;
            // The position arrives boxed as Integer and is unboxed for the notify and comparison
            // calls below.
            Resource item = (Resource)fragment.fontAdapter.getItem(position);
            // TextUtils.isEmpty treats a null path as empty, so a null or empty path takes the
            // failure branch.
            if(item != null && !TextUtils.isEmpty(path)) {
               item.setPath(path);
               fragment.fontAdapter.notifyItemChanged(position.intValue());
               // The font is applied only when the finished row is still the selected tab, so a
               // download that completes after the user picks another font does not switch to it.
               if(fragment.tabIndex == position.intValue()) {
                  fragment.fontAdapter.setSelectedPosition(position);
                  IPresenter presenter = fragment.presenter;
                  // Without a presenter, the font is not applied, but the ad event handler still
                  // refreshes.
                  if(presenter != null) {
                     CaptionStylePresenter stylePresenter = (CaptionStylePresenter)presenter;
                     String itemPath = item.getPath();
                     String name = item.getName();
                     stylePresenter.applyFont(item.isPayed(), itemPath, name);
                  }

                  fragment.adEventHandler.refresh();
               }
            } else {
               ToastUtils.show(fragment.getContext(), com.garrilia.story.android.R.string.tips_network_error);
               if(item != null) {
                  item.setDownloading(false);
               }
               fragment.fontAdapter.notifyItemChanged(position.intValue());
            }

            return null;
         }
         case 3: {
            ClipCuttingActivity activity = (ClipCuttingActivity)target;
            String source = (String)first;
            Long value = (Long)second;
            ExportMode mode = (ExportMode)third;
            boolean debug = SubscriptionActivity.debug;
            // Only the source string is passed on; the Long and the mode do not affect this call.
            ServiceDispatcher.startSubscriptionForResult(activity, source, null);
            return null;
         }
         case 4: {
            DraftEditActivity activity = (DraftEditActivity)target;
            String source = (String)first;
            Long value = (Long)second;
            ExportMode mode = (ExportMode)third;
            boolean debug = SubscriptionActivity.debug;
            ServiceDispatcher.startSubscriptionForResult(activity, source, null);
            return null;
         }
         case 5: {
            AnimationPanel panel = (AnimationPanel)target;
            String path = (String)first;
            Throwable error = (Throwable)second;
            int position = (Integer)third;
            String logTag = AnimationPanel.logTag;
            boolean debug = AnimationPanel.DEBUG;
            if(debug) {
               BufferUtils.logConcat("download filePath:", path, logTag);
            }

            // With no adapter, this branch does nothing at all, not even the error toast.
            AnimationAdapter adapter = panel.adapter;
            if(adapter != null) {
               EffectResourceInfo item = (EffectResourceInfo)adapter.getItem(position);
               if(item != null && path != null && path.length() != 0) {
                  item.resource.setPath(path);
                  ResourceHelper2 helper = ResourceHelper2.INSTANCE;
                  // The asset path is found from the downloaded path and stored on the item before
                  // the prefetch starts.
                  String assetPath = item.assetPath = helper.findXmlFile(path);
                  if(debug) {
                     BufferUtils.logConcat("\u4e0b\u8f7d\u5b8c\u6210\uff0c\u53bb\u4f7f\u7528 item.assetPath:", assetPath, logTag);
                  }

                  // The prefetch continues through a DispatchCallback of kind 4 that holds the
                  // panel and this item.
                  helper.prefetchResource(item.resource, new DispatchCallback(4, panel, item));
               } else {
                  ToastUtils.show(panel.getContext(), com.garrilia.story.android.R.string.tips_network_error);
               }

               // The row is looked up again after the success or failure handling, so its
               // downloading flag is cleared in both cases before the row is redrawn.
               EffectResourceInfo current = (EffectResourceInfo)adapter.getItem(position);
               if(current != null) {
                  Resource itemResource = current.resource;
                  if(itemResource != null) {
                     itemResource.setDownloading(false);
                  }
               }

               adapter.notifyItemChanged(position);
            }

            return unit;
         }
         case 6: {
            ExtractMusicActivity activity = (ExtractMusicActivity)target;
            String source = (String)first;
            Long value = (Long)second;
            ExportMode mode = (ExportMode)third;
            int defaultValue = ExtractMusicActivity.DEFAULT_VALUE;
            boolean debug = SubscriptionActivity.debug;
            ServiceDispatcher.startSubscriptionForResult(activity, source, null);
            return null;
         }
         case 7: {
            FilterChildFragment fragment = (FilterChildFragment)target;
            String path = (String)first;
            Throwable error = (Throwable)second;
            int position = (Integer)third;
            String filterTag = FilterChildFragment.filterTag;
            boolean debug = FilterChildFragment.debug;
            if(debug) {
               BufferUtils.logConcat("download filePath:", path, filterTag);
            }

            FilterAdapter adapter = fragment.getAdapter();
            ArrayList items = adapter.resources;
            Resource item;
            // The bounds are checked by hand so that a stale position, such as -1 or the list
            // size, gives a null item and the toast instead of an exception.
            if(position >= 0 && position < items.size()) {
               item = (Resource)items.get(position);
            } else {
               item = null;
            }

            if(item != null && path != null && path.length() != 0) {
               item.setPath(path);
               if(debug) {
                  Log.d(filterTag, "\u4e0b\u8f7d\u5b8c\u6210\uff0c\u53bb\u4f7f\u7528");
               }

               ResourceHelper2 helper = ResourceHelper2.INSTANCE;
               // FilterDownloadCallback receives the fragment, the item and its position.
               helper.prefetchResource(item, new FilterDownloadCallback(fragment, item, position));
            } else {
               ToastUtils.show(fragment.getContext(), com.garrilia.story.android.R.string.tips_network_error);
            }

            // The list is read from the adapter again and checked against its current size; an
            // out-of-range position leaves resource null.
            ArrayList currentItems = adapter.resources;
            if(position >= 0 && position < currentItems.size()) {
               resource = (Resource)currentItems.get(position);
            }

            if(resource != null) {
               resource.setDownloading(false);
            }

            // The row is notified even when the position was out of range.
            adapter.notifyItemChanged(position);
            return unit;
         }
         case 8: {
            MakeClipActivity activity = (MakeClipActivity)target;
            String source = (String)first;
            Long value = (Long)second;
            ExportMode mode = (ExportMode)third;
            int defaultValue = MakeClipActivity.STABILITY;
            boolean debug = SubscriptionActivity.debug;
            // Unlike branches 3, 4 and 6, this call passes a fixed 12 as an extra last argument.
            ServiceDispatcher.startSubscriptionForResultWithDefault(activity, source, null, 12);
            return unit;
         }
         case 9: {
            MakeStoryActivity activity = (MakeStoryActivity)target;
            String source = (String)first;
            Long value = (Long)second;
            ExportMode mode = (ExportMode)third;
            boolean debug = MakeStoryActivity.Companion.isDebug();
            // The Long is turned into text the same way as in branch 0 before it is passed to the
            // activity.
            activity.mapResolutionToCode(source, value != null ? String.valueOf(value.longValue()) : none);
            return unit;
         }
         case 10: {
            MakeStoryBottomArea area = (MakeStoryBottomArea)target;
            // The arguments here are the new music volume, whether to restore the preview window,
            // and whether to restart playback.
            float volume = (Float)first;
            boolean restoreWindow = (Boolean)second;
            boolean enablePlayback = (Boolean)third;
            if(restoreWindow) {
               View overlay = area.albumOverlay;
               if(overlay != null) {
                  // 0 is View.VISIBLE.
                  overlay.setVisibility(0);
               }

               StoryVideoWindow window = area.videoWindow;
               if(window != null) {
                  window.updateWatermark(true);
               }

               // The window field is read again before each use, and each call is skipped while it
               // is null.
               StoryVideoWindow currentWindow = area.videoWindow;
               if(currentWindow != null) {
                  currentWindow.setTextDrawEnabled(true);
               }

               // Restoring re-shows the overlay, the controls and interactivity, then calls
               // showTimeOrVolume(false).
               area.showTimeOrVolume(false);
            }

            // Playback is restarted independently of the restore flag, so either step can run
            // alone.
            if(enablePlayback) {
               StoryVideoWindow window = area.videoWindow;
               if(window != null) {
                  window.resetPlayVideo(true);
               }
            }

            // The new volume is stored on the edited music whenever the music view has one, even
            // if the timeline below is not updated.
            StoryEditMusicView musicView = area.getMusicView();
            if(musicView != null) {
               Music music = musicView.editMusic;
               if(music != null) {
                  music.setVolume(volume);
               }

               // The timeline gain changes only when a timeline helper exists and edited music is
               // set.
               if(musicView.timelineHelper != null) {
                  NvsTimeline timeline = musicView.timeline;
                  Music editMusic = musicView.editMusic;
                  if(editMusic != null) {
                     if(LogConfig.DEBUG) {
                        Log.d("music", "changeAudioVolume");
                     }

                     if(timeline != null) {
                        // Only the first audio track, index 0, gets the new gain.
                        track = timeline.getAudioTrackByIndex(0);
                     }

                     if(track != null) {
                        // Left and right gain both take the stored volume, so the music changes
                        // level without changing its balance.
                        track.setVolumeGain(editMusic.getVolume(), editMusic.getVolume());
                     }
                  }
               }
            }

            return unit;
         }
         case 11: {
            MakeStoryIntellectActivity activity = (MakeStoryIntellectActivity)target;
            String source = (String)first;
            Long value = (Long)second;
            ExportMode mode = (ExportMode)third;
            boolean debug = MakeStoryIntellectActivity.DEBUG;
            // A null mode defaults to ExportMode.EXPORT; a null Long becomes a null string as in
            // branch 0.
            activity.resolveRewardType(source, value != null ? String.valueOf(value.longValue()) : none, mode == null ? ExportMode.EXPORT : mode);
            return unit;
         }
         case 13: {
            ResourceCloser closer = (ResourceCloser)target;
            Throwable error = (Throwable)first;
            Unit value = (Unit)second;
            kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext)third;
            // Closes regardless of whether an error was passed; a failure to close goes on unchecked, as in Kotlin.
            try {
                closer.close();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return unit;
         }
         case 14: {
            StickerNewChildFragment fragment = (StickerNewChildFragment)target;
            String path = (String)first;
            Throwable error = (Throwable)second;
            int position = (Integer)third;
            boolean debug = fragment.isDebug;
            String tag = fragment.tag;
            if(debug) {
               BufferUtils.logConcat("download filePath:", path, tag);
            }

            // With no sticker adapter, this branch does nothing, including the toast.
            StickerChildAdapter adapter = fragment.adapter;
            if(adapter != null) {
               Resource item = adapter.getResource(position);
               if(item != null && path != null && path.length() != 0) {
                  item.setPath(path);
                  if(debug) {
                     Log.d(tag, "\u4e0b\u8f7d\u5b8c\u6210\uff0c\u53bb\u4f7f\u7528");
                  }

                  StickerNewChildFragment.OnStickerClickListener clickListener = fragment.clickListener;
                  if(clickListener != null) {
                     // On success, the click listener receives the paid flag and the new path, so
                     // the downloaded sticker is used at once.
                     clickListener.onStickerClick(item.isPayed(), path);
                  }
               } else {
                  ToastUtils.show(fragment.getContext(), com.garrilia.story.android.R.string.tips_network_error);
               }

               // The adapter field is read again before each step, and each step is skipped if it
               // is null.
               StickerChildAdapter currentAdapter = fragment.adapter;
               if(currentAdapter != null) {
                  Resource currentItem = currentAdapter.getResource(position);
                  if(currentItem != null) {
                     currentItem.setDownloading(false);
                  }
               }

               // The same adapter is redrawn through its RecyclerView.Adapter type.
               RecyclerView.Adapter recyclerAdapter = fragment.adapter;
               if(recyclerAdapter != null) {
                  recyclerAdapter.notifyItemChanged(position);
               }
            }

            return unit;
         }
         case 15: {
            TTFragment fragment = (TTFragment)target;
            String source = (String)first;
            Long value = (Long)second;
            ExportMode mode = (ExportMode)third;
            TTFragment.Companion tracker = TTFragment.Companion;
            boolean debug = SubscriptionActivity.debug;
            // Same handling as branch 0, but launched from a TTFragment.
            ServiceDispatcher.startSubscriptionFromFragment(fragment, source, value != null ? String.valueOf(value.longValue()) : none);
            return unit;
         }
         default: {
            // Besides its own action, this branch runs for 12 and every other value the switch
            // does not list.
            TransitionFragment fragment = (TransitionFragment)target;
            String path = (String)first;
            Throwable error = (Throwable)second;
            int position = (Integer)third;
            String tag = TransitionFragment.TAG;
            boolean debug = TransitionFragment.isDebug;
            if(debug) {
               BufferUtils.logConcat("download filePath:", path, tag);
            }

            TransitionAdapter adapter = fragment.adapter;
            if(adapter != null) {
               EffectResourceInfo effect = adapter.getItem(position);
               if(effect != null && path != null && path.length() != 0) {
                  effect.resource.setPath(path);
                  if(debug) {
                     Log.d(tag, "\u4e0b\u8f7d\u5b8c\u6210\uff0c\u53bb\u4f7f\u7528");
                  }

                  ResourceHelper2 helper = ResourceHelper2.INSTANCE;
                  // This prefetch continues through a DispatchCallback of kind 25 that holds the
                  // fragment and this effect.
                  helper.prefetchResource(effect.resource, new DispatchCallback(25, fragment, effect));
               } else {
                  ToastUtils.show(fragment.getContext(), com.garrilia.story.android.R.string.tips_network_error);
               }

               // As in branch 5, the effect is fetched again, its downloading flag is cleared
               // whether or not the path arrived, and the row is redrawn.
               EffectResourceInfo currentEffect = adapter.getItem(position);
               if(currentEffect != null) {
                  Resource effectResource = currentEffect.resource;
                  if(effectResource != null) {
                     effectResource.setDownloading(false);
                  }
               }

               adapter.notifyItemChanged(position);
            }

            return unit;
         }
      }
   }
}
