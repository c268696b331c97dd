package renvolix;

import android.content.Context;
import android.widget.TextView;

import com.veltatix.myvideo.adapter.BaseSelectAdapter;
import com.veltatix.myvideo.adapter.SpeedCurveAdapter;
import com.garrilia.story.android.R;

import java.util.ArrayList;

public final class SpeedCurveTab extends SpeedCurveDialog {
    @Override
    public final void onSelected(StoryAssetInfo info) {}

    @Override
    public BaseSelectAdapter<StoryAssetInfo> getAdapter() {
        if (adapter == null) adapter = new SpeedCurveAdapter();
        return adapter;
    }

    @Override
    public Presenter getPresenter() {
        Presenter presenter = new SpeedCurvePresenter(1);
        presenter.view = this;
        EventDispatcher.getDefault().register(presenter);
        return presenter;
    }

    @Override
    public void setContentText(TextView textView) { textView.setText(R.string.menu_sub_tab_change_speed_curve); }

    public SpeedCurveTab(Context context, ArrayList items, boolean enabled) { super(context, items, enabled); }
}
