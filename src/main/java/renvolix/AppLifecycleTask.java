package renvolix;

import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

public final class AppLifecycleTask extends AccountActionReceiver {
    @Override
    public final void onLogin() {
        String label = CreatorHelperKt.TAG;
        CoroutineScopeProvider scope = CoroutineScopes.createDefaultScope();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = CoroutineDispatchers.dispatcher;
        CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), new AppStartupTask(2, null, 5), 2);
        EventBus.getDefault().post(new MessageEvent("", 16));
    }

    @Override
    public final void onLogout() {
        CreatorHelperKt.setCreator(false);
        MMKV store = MmkvStore.store;
        MmkvStore.putValue(Boolean.FALSE, "is_creator_b");
        EventBus.getDefault().post(new MessageEvent("", 16));
    }

    @Override
    public final void onUpdateInfo() {
        EventBus.getDefault().post(new MessageEvent("", 17));
    }
}
