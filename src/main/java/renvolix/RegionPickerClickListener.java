package renvolix;

import android.view.View;

import org.n.account.ui.view.SelectRegionActivity;

public final class RegionPickerClickListener implements View.OnClickListener {
    public final int mode;
    public final SelectRegionActivity activity;

    public RegionPickerClickListener(SelectRegionActivity selectRegionActivity, int i) {
        this.mode = i;
        this.activity = selectRegionActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SelectRegionActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    int index = SelectRegionActivity.NO_THEME_ID;
                    activity.returnResult();
                    activity.finish();
                    return;
                }
            default:
                {
                    int index = SelectRegionActivity.NO_THEME_ID;
                    activity.returnResult();
                    activity.finish();
                    return;
                }
        }
    }
}
