package renvolix;

import android.view.View;

import com.garrilia.story.adapter.NewMainSetAdapter;
import com.garrilia.story.fragment.NewMainFragment;

public final class AdapterClickListener implements View.OnClickListener {
    public final NewMainSetAdapter adapter;
    public final int switching_field;

    public AdapterClickListener(NewMainSetAdapter newMainSetAdapter, int i) {
        this.switching_field = i;
        this.adapter = newMainSetAdapter;
    }

    @Override
    public final void onClick(View view) {
        NewMainSetAdapter newMainSetAdapter;
        switch (switching_field) {
            case 0:
                newMainSetAdapter = this.adapter;
                if (newMainSetAdapter.getExposureListener() != null) {
                    ChannelInfo channelInfo = NewMainFragment.Companion.getChannelInfo();
                }
                return;
            default:
                newMainSetAdapter = this.adapter;
                NewMainCallback hotPromotionCardClickListener = newMainSetAdapter.getPromotionClickCallback();
                if (hotPromotionCardClickListener != null) {
                    hotPromotionCardClickListener.invoke();
                    return;
                }
                return;
        }
    }
}
