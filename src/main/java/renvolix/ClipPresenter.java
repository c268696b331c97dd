package renvolix;

import com.veltatix.myvideo.view.editview.CurveSpeedView;

import java.util.List;

public class ClipPresenter extends BasePresenter2<CurveSpeedView> implements AdjustMenuContract.Callback<CurveSpeedView> {
    @Override
    public void onApplyAll() {
    }

    @Override
    public void onItemsUpdated(List<EffectInfo> list) {
    }

    @Override
    public void onProgressChanged(float f, String str, boolean z) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onSeekStart() {
    }

    @Override
    public void onItemSelected(EffectInfo effectInfo, boolean z) {
        if (z) {
            Analytics.postItem(effectInfo, 1064);
        } else {
            Analytics.postItem(effectInfo, 1062);
        }
    }

    @Override
    public void onMessageEvent(Analytics analytics) {
        super.onMessageEvent(analytics);
        if (analytics.getType() == 1037) {
            getView().selectItem(analytics.getIntValue());
        }
    }
}
