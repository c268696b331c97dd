package renvolix;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutStoryMakeClipTimeBinding;
import com.garrilia.story.zennovik.widget.StoryMakeClipTimeView;

public final class ClipTimeClickListener
   implements View.OnClickListener {
  
  public final StoryMakeClipTimeView clipTimeView;
  
  public final int type;
  
  public ClipTimeClickListener(StoryMakeClipTimeView clipTimeView, final int type) {
    this.type = type;
    this.clipTimeView = clipTimeView;
  }
  
  @Override
  public final void onClick(View clickedView) {
    switch (type) {
      case 0: {
        StoryMakeClipTimeView timeView = this.clipTimeView;
        LayoutStoryMakeClipTimeBinding binding = timeView.binding;

        binding.tvKeepMiddle.setTextColor(timeView.getResources().getColor(R.color.white));
        View firstTab = binding.tvKeepMiddle;
        TextView secondTab = binding.tvRemoveMiddle;
        firstTab.setBackground(timeView.getResources().getDrawable(R.drawable.bg_corner23_700eff));

        secondTab.setTextColor(timeView.getResources().getColor(R.color.color_8CFFFFFF));
        secondTab.setBackground(null);

        timeView.changeType(0);
        return;
      }

      default: {
        StoryMakeClipTimeView timeView = this.clipTimeView;
        long l = timeView.durationUs;

        LayoutStoryMakeClipTimeBinding binding = timeView.binding;
        if (l <= 500000L) {
          Context context;
          if (clickedView != null) {
            context = clickedView.getContext();
          } else {
            context = null;
          }

          ToastUtils.show(context, R.string.toast_time_short);
          return;
        }

        TextView firstTab = binding.tvKeepMiddle;
        TextView secondTab = binding.tvRemoveMiddle;

        firstTab.setTextColor(timeView.getResources().getColor(R.color.color_8CFFFFFF));
        binding.tvKeepMiddle.setBackground(null);

        secondTab.setTextColor(timeView.getResources().getColor(R.color.white));
        secondTab.setBackground(timeView.getResources().getDrawable(R.drawable.bg_corner23_700eff));

        timeView.changeType(1);
        return;
      }
    }
  }
}
