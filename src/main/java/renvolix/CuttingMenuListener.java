package renvolix;

import com.veltatix.myvideo.activity.ClipCuttingActivity;
import com.veltatix.myvideo.view.CuttingMenuView;

public final class CuttingMenuListener implements CuttingMenuView.b {

    public final ClipCuttingActivity activity;


    public CuttingMenuListener(ClipCuttingActivity $this_apply) {
        this.activity = $this_apply;
    }

}
