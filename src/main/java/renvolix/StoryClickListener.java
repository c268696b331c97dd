package renvolix;

import android.view.View;

import com.garrilia.story.android.databinding.LayoutStoryMakeTextTimeBinding;
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView;
import com.garrilia.story.zennovik.widget.BottomAreaTimeListener;
import com.garrilia.story.zennovik.widget.StoryMakeTextTimeView;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

public final class StoryClickListener implements View.OnClickListener {
    public final int action;
    public final StoryMakeTextTimeView view;

    public StoryClickListener(StoryMakeTextTimeView storyMakeTextTimeView, int action) {
        this.action = action;
        this.view = storyMakeTextTimeView;
    }

    @Override
    public final void onClick(View view2) {
        StoryMakeTextTimeView.OnTextTimeRangeListener rangeListener;
        StoryMakeTextTimeView storyMakeTextTimeView = this.view;
        switch (this.action) {
            case 0:
                boolean debug = StoryMakeTextTimeView.DEBUG;
                storyMakeTextTimeView.dismiss();
                return;
            case 1:
                CoroutineScopes.cancelScope(storyMakeTextTimeView.scope, null);
                storyMakeTextTimeView.setVisibility(8);
                CropVideoTrimmerView cropVideoTrimmerView = storyMakeTextTimeView.binding.trimmerView;
                cropVideoTrimmerView.pauseVideo();
                if (storyMakeTextTimeView.rangeListener != null) {
                    long startTime = cropVideoTrimmerView.getStartTime();
                    long endTime = cropVideoTrimmerView.getEndTime();
                    rangeListener = storyMakeTextTimeView.rangeListener;
                    BottomAreaTimeListener bottomAreaTimeListener = (BottomAreaTimeListener) rangeListener;


                    View view3 = bottomAreaTimeListener.bottomArea.albumOverlay;
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                    }
                    StoryVideoWindow storyVideoWindow = bottomAreaTimeListener.bottomArea.videoWindow;
                    if (storyVideoWindow != null) {
                        storyVideoWindow.updateWatermark(true);
                    }
                    StoryVideoWindow storyVideoWindow2 = bottomAreaTimeListener.bottomArea.videoWindow;
                    if (storyVideoWindow2 != null) {
                        storyVideoWindow2.setTextDrawEnabled(true);
                    }

                    bottomAreaTimeListener.onStart.invoke(startTime, endTime);
                    return;
                }
                return;
            default:
                LayoutStoryMakeTextTimeBinding layoutStoryMakeTextTimeBinding = storyMakeTextTimeView.binding;
                if (layoutStoryMakeTextTimeBinding.playButton.isSelected()) {
                    CropVideoTrimmerView cropVideoTrimmerView2 = layoutStoryMakeTextTimeBinding.trimmerView;
                    cropVideoTrimmerView2.handler.removeMessages(1);
                    PlaybackControl playbackControl = cropVideoTrimmerView2.player;
                    if (playbackControl != null) {
                        playbackControl.setPlaying(true);
                    }
                    CropVideoTrimmerView.OnTrimmerListener onTrimmerListener = cropVideoTrimmerView2.trimmerListener;
                    if (onTrimmerListener != null) {
                        onTrimmerListener.onPlayStateChanged(false);
                    }
                    cropVideoTrimmerView2.handler.sendEmptyMessage(1);
                } else {
                    layoutStoryMakeTextTimeBinding.trimmerView.pauseVideo();
                }
                return;
        }
    }
}
