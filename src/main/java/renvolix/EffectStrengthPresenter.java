package renvolix;

import com.veltatix.base.utils.CollectionUtils;
import com.veltatix.myvideo.bean.EffectStrength;
import com.veltatix.myvideo.view.AdjustSubMenuView;
import com.garrilia.story.android.StringDecoder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class EffectStrengthPresenter extends BasePresenter2<AdjustSubMenuView> implements AdjustMenuContract.Callback<AdjustSubMenuView> {
    @Override
    public void onItemSelected(EffectInfo effectInfo, boolean z) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onSeekStart() {
        Analytics analytics = new Analytics();
        analytics.setType(1041);
        EventBus.getDefault().post(analytics);
    }

    @Override
    public void onProgressChanged(float f, String str, boolean z) {
        Analytics analytics = new Analytics();
        analytics.setIntValue((int) f);
        analytics.setStringValue(str);
        analytics.setType(1026);
        EventBus.getDefault().post(analytics);
    }

    @Override
    public void onItemsUpdated(List<EffectInfo> list) {
        if (!CollectionUtils.isEmpty(list)) {
            for (EffectInfo effectInfo : list) {
                // the items are EffectInfo, whose strength BaseInfo holds
                EffectInfo effectStrength = effectInfo;
                String effectId = effectStrength.getEffectId();
                // These effects start at zero strength, all others at half strength
                if (StringDecoder.decode("").equals(effectId) || StringDecoder.decode("").equals(effectId) || StringDecoder.decode("").equals(effectId)) {
                    effectStrength.setEffectStrength(0.0f);
                } else {
                    effectStrength.setEffectStrength(50.0f);
                }
            }
        }
        Analytics analytics = new Analytics();
        analytics.setType(1096);
        EventBus.getDefault().post(analytics);
    }

    @Override
    public void onApplyAll() {
        Analytics analytics = new Analytics();
        analytics.setType(1097);
        EventBus.getDefault().post(analytics);
    }

    @Override
    public void onMessageEvent(Analytics analytics) {
        super.onMessageEvent(analytics);
        int type = analytics.getType();
        if (type == 1036) {
            float progress = analytics.getFloatValue();
            getView().setProgress(progress / 100.0f);
        } else if (type == 1037) {
            getView().setSelection(-1);
        }
    }
}
