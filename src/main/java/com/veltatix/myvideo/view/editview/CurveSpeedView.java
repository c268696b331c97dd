package com.veltatix.myvideo.view.editview;

import android.content.Context;
import android.widget.TextView;

import com.veltatix.myvideo.adapter.BaseSelectAdapter;
import com.veltatix.myvideo.adapter.SpeedCurveAdapter;
import com.garrilia.story.android.R;

import renvolix.BaseAdjustView;
import renvolix.BasePresenter2;
import renvolix.ClipPresenter;
import renvolix.EffectInfo;

import java.util.List;

/**
 * The speed-curve preset list of the editor's bottom panel: one item per curve (its effect id is
 * the curve, "" for the original speed). ClipPresenter posts a tap as event 1062 (apply the
 * preset) or, on the item already selected, 1064 (edit its curve).
 */
public class CurveSpeedView extends BaseAdjustView {

    public CurveSpeedView(Context context, List<EffectInfo> items, boolean menuVisible) {
        super(context, items, menuVisible);
    }

    @Override
    protected void onItemSelected(EffectInfo item, int position) {
        // The list has no strength to show: the presenter acts on the tap.
    }

    @Override
    public BaseSelectAdapter<EffectInfo> getAdapter() {
        if (adapter == null) {
            adapter = (BaseSelectAdapter) new SpeedCurveAdapter();
        }
        return adapter;
    }

    @Override
    protected BasePresenter2<? extends BaseAdjustView> getPresenter() {
        ClipPresenter presenter = new ClipPresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void setContentText(TextView view) {
        view.setText(R.string.menu_sub_tab_change_speed_curve);
    }

    /** Whether the preview is paused (true) or plays, as the editor's play button sets it. */
    public boolean playState;
    /** The selected clip's length on the timeline (microseconds), which its curve spans. */
    public long duration;

    public void setPlayState(boolean playState) {
        this.playState = playState;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
