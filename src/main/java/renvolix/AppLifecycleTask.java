package renvolix;

import com.tencent.mmkv.MMKV;

public final class AppLifecycleTask extends AccountActionReceiver {
    @Override
    public final void onLogin() {
        String label = CreatorHelperKt.TAG;
        CoroutineScopeProvider scope = CoroutineScopes.createDefaultScope();
        kotlinx.coroutines.CoroutineDispatcher dispatcher = CoroutineDispatchers.dispatcher;
        CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), new AppStartupTask(2, null, 5), 2);
        LogUtils.report("", 16, AppContextHolder.getContext());
    }

    @Override
    public final void onLogout() {
        CreatorHelperKt.setCreator(false);
        MMKV store = MmkvStore.store;
        MmkvStore.putValue(Boolean.FALSE, "is_creator_b");
        LogUtils.report("", 16, AppContextHolder.getContext());
    }

    @Override
    public final void onUpdateInfo() {
        LogUtils.report("", 17, AppContextHolder.getContext());
    }
}
