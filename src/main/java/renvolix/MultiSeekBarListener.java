package renvolix;

import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.meicam.sdk.NvsStreamingContext;
import com.veltatix.base.model.IPresenter;
import com.veltatix.engine.bean.AnimationData;
import com.veltatix.engine.bean.MeicamTransition;
import com.veltatix.engine.bean.TimelineDataUtil;
import com.veltatix.myvideo.activity.ExtractMusicActivity;
import com.veltatix.myvideo.fragment.BeautyFragment;
import com.veltatix.myvideo.fragment.BeautyShapeFragment;
import com.veltatix.myvideo.fragment.TransitionFragment;
import com.veltatix.myvideo.fragment.presenter.BeautyPresenter;
import com.garrilia.story.activity.ExportMusicActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.zennovik.widget.StoryMusicVolumeView;

import java.util.Arrays;

/**
 * One listener serves several screens. `type` decides how `target` is cast: 0 ProgressLayout, 1
 * BeautyFragment, 2 BeautyShapeFragment, 3 AnimationPanel, 4 ExportMusicActivity, 5
 * ExtractMusicActivity, 7 StoryMusicVolumeView (FullScreenPreviewActivity holds its own), anything else
 * TransitionFragment. A mismatched pair throws ClassCastException on the first callback.
 */
public final class MultiSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   // Selects which kind of owner the target is
   public final int type;
   public final Object target;

   public MultiSeekBarListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   private final void startTrackingProgressLayout(SeekBar bar) {
   }

   private final void startTrackingBeauty(SeekBar bar) {
   }

   private final void startTrackingBeautyShape(SeekBar bar) {
   }

   private final void startTrackingAnimation(SeekBar bar) {
   }

   private final void startTrackingExtractMusic(SeekBar bar) {
   }

   private final void stopTrackingBeauty(SeekBar bar) {
   }

   private final void stopTrackingBeautyShape(SeekBar bar) {
   }

   @Override
   public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      int type = this.type;
      Object target = this.target;
      switch (type) {
         case 0:
            {
               ProgressLayout layout = (ProgressLayout) target;
               String text = CacheKeys2.join(progress, "");
               layout.titleText.setText(text);
               CallbackAdapter2 listener = layout.listener;
               if (listener != null) {
                  listener.onStateChanged(progress, fromUser, 0);
               }
               return;
            }
         case 1:
            {
               BeautyFragment fragment = (BeautyFragment) target;
               if (fragment.presenter != null) {
                  // Progress 0..100 becomes 0..1. The label rounds to one decimal, so progress 47
                  // gives 0.47 and shows 0.5.
                  float strength = bar.getProgress() / 100.0F;
                  fragment.valueText.setText(String.valueOf(Math.round(strength * 10.0F) / 10.0F));
                  int r = fragment.mode;
                  if (r == 1) {
                     ((BeautyPresenter) fragment.presenter).updateFaceEffectParameter("Beauty Strength", strength);
                     // Strength keeps s selected only at 0.5. Whitening and reddening keep it
                     // selected only at 0.0.
                     if (strength != 0.5F) {
                        fragment.resetText.setSelected(false);
                     }
                  } else {
                     if (r == 2) {
                        ((BeautyPresenter) fragment.presenter).updateFaceEffectParameter("Beauty Whitening", bar.getProgress() / 100.0F);
                     } else if (r == 3) {
                        ((BeautyPresenter) fragment.presenter).updateFaceEffectParameter("Beauty Reddening", bar.getProgress() / 100.0F);
                     }
                     if (strength != 0.0F) {
                        fragment.resetText.setSelected(false);
                     }
                  }
               }
               return;
            }
         case 2:
            {
               BeautyShapeFragment fragment = (BeautyShapeFragment) target;
               if (fragment.effectId != null) {
                  // With a bar max of 100 this maps progress to -1..1: 0 gives -1, 50 gives 0, 100
                  // gives 1.
                  float value = bar.getProgress() / 50.0F - 1.0F;
                  IPresenter presenter = fragment.presenter;
                  if (presenter != null) {
                     ((BeautyPresenter) presenter).updateFaceEffectParameter(fragment.effectId, value);
                     fragment.resetText.setSelected(((BeautyPresenter) fragment.presenter).isBeautyDefault());
                  }
                  fragment.valueText.setText(String.valueOf(Math.round(value * 10.0F) / 10.0F));
               }
               return;
            }
         case 3:
            {
               Object[] args = new Object[1];
               AnimationPanel panel = (AnimationPanel) target;
               String format = panel.getContext().getString(R.string.animation_view_during);
               // The bar counts milliseconds. The label shows seconds (1500 gives 1.5), and the in
               // and out points multiply by 1000.
               args[0] = progress * 1.0F / 1000;
               String text = String.format(format, Arrays.copyOf(args, 1));
               TextView durationText = panel.durationText;
               if (durationText != null) {
                  durationText.setText(text);
               }
               // Only drags post an event while moving. Releasing the bar posts a separate event
               // code from onStopTrackingTouch.
               if (fromUser) {
                  EffectItem item = panel.selectedItem;
                  if (item != null) {
                     AnimationData data = new AnimationData();
                     data.setId(item.id);
                     data.setPath(item.path);
                     panel.selectedProgress = bar.getProgress();
                     // 35 animates the start of the clip, 36 its end
                     int animationType = panel.animationType;
                     if (animationType == 35) {
                        data.setInPoint(0L);
                        data.setOutPoint(bar.getProgress() * 1000);
                        Analytics.logEvent(data, 1069);
                     } else if (animationType == 36) {
                        // Type 36 anchors the window at the clip end. With clipDuration 5000000
                        // and progress 1000, the in point is 4000000.
                        data.setInPoint(panel.totalDuration - bar.getProgress() * 1000);
                        data.setOutPoint(panel.totalDuration);
                        Analytics.logEvent(data, 1070);
                     } else {
                        data.setInPoint(0L);
                        data.setOutPoint(bar.getProgress() * 1000);
                        Analytics.logEvent(data, 1071);
                     }
                  }
               }
               return;
            }
         case 4:
            {
               ExportMusicActivity activity = (ExportMusicActivity) target;
               int barProgress = bar.getProgress();
               TextView positionText = activity.getBinding().tvCurrentTime;
               // Multiplying before dividing keeps integer precision. With max 1000, duration
               // 20000 and progress 250, the position is 5000 before the final * 1000.
               positionText.setText(UtilityHub.formatDuration(barProgress * activity.duration / activity.getBinding().seekBar.getMax() * 1000));
               return;
            }
         case 5:
            {
               ExtractMusicActivity activity = (ExtractMusicActivity) target;
               activity.volumeSeekBar.setProgress(progress);
               activity.volumeValueText.setText(progress + "%");
               return;
            }
         case 7:
            {
               StoryMusicVolumeView view = (StoryMusicVolumeView) target;
               view.updateVolume(progress);
               return;
            }
         default:
            {
               MeicamTransition transition = ((TransitionFragment) target).transition;
               if (transition != null) {
                  transition.setDuration(progress);
               }
               return;
            }
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar bar) {
      int type = this.type;
      Object target = this.target;
      switch (type) {
         case 0:
         case 1:
         case 2:
         case 3:
            break;
         case 4:
            {
               ExportMusicActivity activity = (ExportMusicActivity) target;
               activity.pausePlayback();
               break;
            }
         case 5:
            return;
         case 7:
            // The shared streaming engine is stopped before the volume drag starts.
            NvsStreamingContext.getInstance().stop();
            return;
         default:
            {
               TransitionFragment fragment = (TransitionFragment) target;
               // The transition is resolved once per drag and cleared on release. So the default
               // case of onProgressChanged writes a duration only while a drag is active.
               fragment.transition = TimelineDataUtil.getMainTrackTransitionByIndex(fragment.clipIndex - 1);
               return;
            }
      }
   }

   @Override
   public final void onStopTrackingTouch(SeekBar bar) {
      switch (type) {
         case 0:
            {
               CallbackAdapter2 listener = ((ProgressLayout) this.target).listener;
               if (listener != null) {
                  listener.onReset();
               }
               return;
            }
         case 1:
         case 2:
            break;
         case 3:
            {
               AnimationPanel panel = (AnimationPanel) this.target;
               EffectItem item = panel.selectedItem;
               if (item == null) {
                  // Break leaves the switch, which has the same effect as returning.
                  break;
               }
               AnimationData data = new AnimationData();
               data.setId(item.id);
               data.setPath(item.path);
               data.setImgPath(item.getCoverPath());
               data.setIsPayed(item.resource.isPayed());
               int animationType = panel.animationType;
               if (animationType == 35) {
                  data.setInPoint(0L);
                  data.setOutPoint(bar.getProgress() * 1000);
                  Analytics.logEvent(data, 1066);
                  break;
               }
               if (animationType == 36) {
                  data.setInPoint(panel.totalDuration - bar.getProgress() * 1000);
                  data.setOutPoint(panel.totalDuration);
                  Analytics.logEvent(data, 1067);
                  break;
               }
               data.setInPoint(0L);
               data.setOutPoint(bar.getProgress() * 1000);
               Analytics.logEvent(data, 1068);
               break;
            }
         case 4:
            {
               ExportMusicActivity activity = (ExportMusicActivity) this.target;
               SimpleExoPlayer player = activity.player;
               if (player != null) {
                  // This uses the same scaling as the position label, without the final * 1000.
                  player.seekTo(bar.getProgress() * activity.duration / activity.getBinding().seekBar.getMax());
               }
               // Resumes the playback that onStartTrackingTouch paused, even when player is null.
               activity.startPlayback();
               return;
            }
         case 5:
            ((ExtractMusicActivity) this.target).player.setVolume(bar.getProgress() / 100.0F);
            return;
         case 7:
            {
               StoryMusicVolumeView view = (StoryMusicVolumeView) this.target;
               TriFunction<Float, Boolean, Boolean, kotlin.Unit> onVolume = view.getOnVolume();
               if (onVolume != null) {
                  // The final volume goes out as 0..1 from a 0..100 bar.
                  onVolume.invoke(view.binding.volumeSeekBar.getProgress() / 100.0F, Boolean.FALSE, Boolean.TRUE);
               }
               return;
            }
         default:
            ((TransitionFragment) this.target).transition = null;
            return;
      }
   }
}
