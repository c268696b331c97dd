package renvolix;

import com.veltatix.myvideo.view.SelectListView;

import java.util.List;

public class PanelPresenter extends BasePresenter2<SelectListView> implements AdjustMenuContract.Callback<SelectListView> {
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
    public void onSeekStart() {
    }

    @Override
    public void onReset() {
        Analytics.postType(1024);
    }

    @Override
    public void onItemSelected(EffectInfo effectInfo, boolean z) {
        Analytics.postItem(effectInfo, 1023);
    }

    @Override
    public void onMessageEvent(Analytics analytics) {
        if (analytics.getType() == 1037) {
            getView().setSelectedPosition(analytics.getIntValue());
        }
    }
}
