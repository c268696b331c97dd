package renvolix;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.myvideo.activity.DraftEditActivity;
import com.veltatix.myvideo.fragment.BubbleFlowerFragment;
import com.veltatix.myvideo.fragment.CaptionStyleFragment;
import com.veltatix.myvideo.fragment.EffectAdapter;
import com.veltatix.myvideo.fragment.EffectFragment;
import com.veltatix.myvideo.fragment.TransitionFragment;
import com.veltatix.myvideo.fragment.WaterEffectFragment;
import com.veltatix.myvideo.fragment.WaterFragment;
import com.veltatix.myvideo.player.view.VideoFragment;
import com.veltatix.myvideo.view.MYMultiBottomView;
import com.garrilia.story.android.R;

import java.util.ArrayList;

public final class DraftEditMenuListener implements MYMultiBottomView.MultiBottomEventListener {
   public final DraftEditActivity activity;

   public DraftEditMenuListener(DraftEditActivity activity) {
      this.activity = activity;
   }

   public final void onFragmentAttached(Fragment fragment, int type) {
      DraftEditActivity activity = this.activity;
      if (type == 5) {
         if (fragment instanceof TransitionFragment) {
            ItemState transition = activity.selectedTransition;
            if (transition != null) {
               ((TransitionFragment) fragment).selectByName(transition.label);
               return;
            }
         }
      } else if (type == 1) {
         if (fragment instanceof WaterFragment) {
            int requestCode = DraftEditActivity.REQUEST_CODE;
            if (!TextUtils.isEmpty(TimelineData.getInstance().getMeicamWaterMark().getWatermarkPath())) {
               activity.videoFragment.applyWatermark();
               return;
            }
         } else if (fragment instanceof WaterEffectFragment) {
            int requestCode = DraftEditActivity.REQUEST_CODE;
            activity.showWaterEffectSettings();
            return;
         }
      } else if (type == 3) {
         MeicamCaptionClip caption = activity.selectedCaption;
         if (caption != null) {
            Fragment selectedFragment = activity.captionPager.pagerView.getSelectedFragment();
            if (selectedFragment instanceof CaptionStyleFragment) {
               ((CaptionStyleFragment) selectedFragment).updateCaption(caption);
               return;
            }

            if (selectedFragment instanceof BubbleFlowerFragment) {
               ((BubbleFlowerFragment) selectedFragment).setCaptionClip(caption);
               return;
            }
         }
      } else if (type == 7 && fragment instanceof EffectFragment) {
         MeicamTimelineVideoFxClip clip = activity.selectedClip;
         if (clip != null) {
            EffectFragment effectFragment = (EffectFragment) fragment;
            String desc = clip.getDesc();
            EffectAdapter adapter = effectFragment.adapter;
            if (adapter != null) {
               if (!TextUtils.isEmpty(desc) && !EqualityUtils.areEqual(desc, adapter.selectedDesc)) {
                  adapter.selectedDesc = desc;
                  ArrayList items = adapter.items;
                  int size = items.size();
                  int index = 0;
                  int position = 0;
                  while (true) {
                     if (position >= size) {
                        // no item matches the clip: clear the selection
                        int oldPosition = adapter.selectedPosition;
                        adapter.selectedPosition = -1;
                        adapter.notifyItemChanged(oldPosition);
                        adapter.notifyItemChanged(-1);
                        break;
                     }

                     Object item = items.get(position);
                     position++;
                     int nextIndex = index + 1;
                     String itemDesc = null;
                     EffectInfo info = (EffectInfo) item;
                     if (info != null) {
                        itemDesc = info.desc;
                     }

                     if (EqualityUtils.areEqual(desc, itemDesc)) {
                        int oldPosition = adapter.selectedPosition;
                        adapter.selectedPosition = index;
                        adapter.notifyItemChanged(oldPosition);
                        adapter.notifyItemChanged(index);
                        break;
                     }

                     index = nextIndex;
                  }
               }

               RecyclerView recyclerView = effectFragment.recyclerView;
               if (recyclerView != null) {
                  recyclerView.scrollToPosition(adapter.selectedPosition);
               }
            }
         }
      }
   }

   public final void onMenuItemDone(int type) {
      if (type == 7) {
         long position = CaptionEditor.instance.getCurrentPosition();
         DraftEditActivity activity = this.activity;
         activity.timeController.setCurrentTime(position);
         if (activity.toastHelper.hasShown(R.string.nb_effect2)) {
            activity.toastHelper.showTip(R.string.nb_effect1);
         }
      }

   }

   public final void onMenuItemSelected(int type) {
      DraftEditActivity activity = this.activity;
      if (type == 1) {
         VideoFragment videoFragment = activity.videoFragment;
         videoFragment.mode = 2;
         videoFragment.setPlaying(false);
         if (activity.bottomView.getSelectedFragment() instanceof WaterFragment) {
            activity.videoFragment.resetWaterMark();
         }

         activity.refreshTimeline();
         return;
      }

      if (type == 3) {
         VideoFragment videoFragment = activity.videoFragment;
         videoFragment.selectedCaption = null;
         videoFragment.setPlaying(false);
         activity.refreshTimeline();
         activity.hideBottomMenu();
         activity.toastHelper.showTip(R.string.nb_sticker1);
         return;
      }

      if (type == 2) {
         VideoFragment videoFragment = activity.videoFragment;
         videoFragment.selectedEffect = null;
         videoFragment.setPlaying(false);
         activity.hideBottomMenu();
         activity.timelineView.setTouchable(true);
         return;
      }

      if (type == 5) {
         int requestCode = DraftEditActivity.REQUEST_CODE;
         activity.refreshTimeline();
         return;
      }

      if (type == 7) {
         ClipInfo clip = activity.selectedClip;
         if (clip != null) {
            activity.seekToTime(clip.getInPoint());
            activity.videoFragment.seekTo(0, activity.selectedClip.getInPoint());
            activity.selectedClip = null;
         }

         activity.timelineView.setTouchable(true);
      }

   }
}
