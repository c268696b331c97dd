package renvolix;

import org.greenrobot.eventbus.EventBus;
import org.melberio.core.data.ActionReceiver;

public final class AccountEventBridge extends ActionReceiver {

    @Override
    protected void onAccountAdded() {
        super.onAccountAdded();
        CreatorHelperKt.refreshIsCreator();
        EventBus.getDefault().post(new MessageEvent("", 16));

    }

    @Override
    protected void onAccountRemoved() {
        super.onAccountRemoved();
        CreatorHelperKt.clearCreator();
        EventBus.getDefault().post(new MessageEvent("", 16));
    }

    @Override
    protected void onAccountUpdated() {
        super.onAccountUpdated();
        EventBus.getDefault().post(new MessageEvent("", 17));
    }
}
