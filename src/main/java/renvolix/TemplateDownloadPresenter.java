package renvolix;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.ads_bus.AdListener;
import com.garrilia.story.ads_bus.factory.AdFactory;
import com.garrilia.story.ads_bus.factory.AdManager;
import com.garrilia.story.base.net.NetDownloader;
import com.garrilia.story.bean.Story;
import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.widget.RewardLoadingDialog;

import java.io.File;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.Continuation;

public final class TemplateDownloadPresenter extends BasePresenter3<TemplateDownloadView> implements PresenterContract<TemplateDownloadView> {

    public static final Companion Companion = new Companion(null);
    private okhttp3.Call call;
    private RewardVideoForExportDialog rewardVideoDialog;
    private RewardLoadingDialog rewardLoadingDialog;

    private final void showRewardAd(Context context, FragmentManager fragmentManager, String str, Function0<Unit> onRewarded) {
        RewardLoadingDialog rewardLoadingDialog = this.rewardLoadingDialog;
        // A new loading dialog is needed when none is shown or the current one is being removed
        boolean recreate = rewardLoadingDialog == null || !rewardLoadingDialog.isAdded();
        if (!recreate) {
            RewardLoadingDialog rewardLoadingDialog2 = this.rewardLoadingDialog;
            recreate = rewardLoadingDialog2 != null && rewardLoadingDialog2.isRemoving();
        }
        if (recreate) {
            RewardLoadingDialog rewardLoadingDialog3 = new RewardLoadingDialog();
            this.rewardLoadingDialog = rewardLoadingDialog3;
            if (rewardLoadingDialog3 != null) {
                rewardLoadingDialog3.disableCancel();
                rewardLoadingDialog3.cancelListener = new RewardLoadingCallback();
            }
        }
        RewardLoadingDialog rewardLoadingDialog4 = this.rewardLoadingDialog;
        if (rewardLoadingDialog4 != null) {
            rewardLoadingDialog4.show(fragmentManager, RewardLoadingDialog.class.getName());
        }
        AdManager.INSTANCE.show(AdFactory.INSTANCE.create(2), (AppCompatActivity) context, str, null, new AdListener() {
            @Override
            public void onAdLoaded() {
                AdListener.DefaultImpls.onAdLoaded(this);
            }

            @Override
            public void onAdLoadFailed(AdLoadError error) {
                DialogUtils.dismiss(access$getRewardLoadingDialog$p(TemplateDownloadPresenter.this));
                ToastUtils.show(context, com.garrilia.story.android.R.string.reward_load_failure_please_try_again);
            }

            @Override
            public void onShowFailed(boolean rewardGranted) {
                if (rewardGranted) {
                    ToastUtils.show(context, com.garrilia.story.android.R.string.reward_load_failure_but_receive_reward);
                }
                DialogUtils.dismiss(access$getRewardLoadingDialog$p(TemplateDownloadPresenter.this));
            }

            @Override
            public void onAdClicked() {
                AdListener.DefaultImpls.onAdClicked(this);
            }

            @Override
            public void onAdClosed(boolean rewarded) {
                AdListener.DefaultImpls.onAdClosed(this, rewarded);
                DialogUtils.dismiss(access$getRewardLoadingDialog$p(TemplateDownloadPresenter.this));
                if (rewarded) {
                    onRewarded.invoke();
                }
            }

            @Override
            public void onAdShown() {
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new DismissLoadingJob(TemplateDownloadPresenter.this, null));
            }
        }, (LifecycleOwner) context, false, 36, null);
    }

    private final void showExportDialog(Context context, Story story, FragmentManager fragmentManager) {
        this.rewardVideoDialog = RewardVideoForExportDialog.Companion.newInstance(2);
        // As in TemplateUseManager: rewardListener is the subscription option, closeListener the
        // reward video option.
        this.rewardVideoDialog.rewardListener = new RewardVideoForExportDialog.OnRewardListener() {
            @Override
            public void onReward() {
                access$launchTask(TemplateDownloadPresenter.this, new ShowExportedJob(TemplateDownloadPresenter.this, story, null));
            }
        };
        this.rewardVideoDialog.closeListener = new RewardVideoForExportDialog.OnCloseListener() {
            @Override
            public void onClose() {
                com.garrilia.story.statistics.EventLogger.logFullEvent(com.garrilia.story.android.StringDecoder.decode(""), null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null);
                access$showRewardAdFor(TemplateDownloadPresenter.this, context, fragmentManager,
                        com.garrilia.story.android.StringDecoder.decode(""),
                        new ExportRetryAction(TemplateDownloadPresenter.this, story, context));
            }
        };
        this.rewardVideoDialog.preventCancel();
        RewardVideoForExportDialog rewardVideoForExportDialog = this.rewardVideoDialog;
        if (rewardVideoForExportDialog != null) {
            rewardVideoForExportDialog.show(fragmentManager, RewardVideoForExportDialog.class.getName());
        }
    }

    private final void convertMedia(Context context, String str, String str2) {
        kotlinx.coroutines.BuildersKt.launch(getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ConvertMediaJob(str, str2, context, this, null));
    }

    private final Object doDownload(Context context, Story story, Continuation<? super Unit> continuation) {
        kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        String dynamicUrl = story.getDynamicUrl();
        CharSequence charSequence = dynamicUrl;
        if (charSequence == null || charSequence.length() == 0) {
            @DebugMetadata(f = "TemplateDownloadPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.TemplateDownloadPresenter$doDownload$2$1")
            final class EmptyUrlJob extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;

                EmptyUrlJob(Continuation<? super EmptyUrlJob> completion) {
                    super(2, (Continuation) completion);
                }

                public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((EmptyUrlJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation) new EmptyUrlJob((Continuation) completion);
                }

                @Override
                public Object invoke(Object scope, Object completion) {
                    return runSuspend((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    TemplateDownloadView view = TemplateDownloadPresenter.this.getView();
                    if (view != null) {
                        view.onDownloadFailed(null, -1);
                    }
                    return Unit.INSTANCE;
                }
            }
            access$launchTask(this, new EmptyUrlJob(null));
        } else {
            Ref.ObjectRef<String> dirRef = new Ref.ObjectRef<>();
            dirRef.element = com.garrilia.story.utils.PathUtils.getStoryFilesPath();
            if (BuildConfig.DEBUG) {
                Log.d(com.garrilia.story.android.StringDecoder.decode(""),
                        Intrinsics.stringPlus(com.garrilia.story.android.StringDecoder.decode(""), dirRef.element));
            }
            CharSequence charSequence2 = dirRef.element;
            if (charSequence2 == null || charSequence2.length() == 0) {
                @DebugMetadata(f = "TemplateDownloadPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.TemplateDownloadPresenter$doDownload$2$2")
                final class NoStorageDirJob extends SuspendLambda implements Function2<Object, Object, Object> {
                    int label;

                    NoStorageDirJob(Continuation<? super NoStorageDirJob> completion) {
                        super(2, (Continuation) completion);
                    }

                    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
                        return ((NoStorageDirJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        return (Continuation) new NoStorageDirJob((Continuation) completion);
                    }

                    @Override
                    public Object invoke(Object scope, Object completion) {
                        return runSuspend((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
                    }

                    @Override
                    public final Object invokeSuspend(Object result) {
                        IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        if (label != 0) {
                            throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
                        }
                        ResultKt.throwOnFailure(result);
                        TemplateDownloadView view = TemplateDownloadPresenter.this.getView();
                        if (view != null) {
                            view.onDownloadFailed(null, -2);
                        }
                        return Unit.INSTANCE;
                    }
                }
                access$launchTask(this, new NoStorageDirJob(null));
            } else {
                String name = story.getName();
                String str = name == null ? null : StringsKt.replace(name, com.garrilia.story.android.StringDecoder.decode(""), com.garrilia.story.android.StringDecoder.decode(""), false);
                Ref.ObjectRef<String> pathRef = new Ref.ObjectRef<>();
                pathRef.element = dirRef.element + File.separator + com.garrilia.story.android.StringDecoder.decode("") + str + '-' + System.currentTimeMillis() + com.garrilia.story.android.StringDecoder.decode("");
                if (BuildConfig.DEBUG) {
                    Log.d(com.garrilia.story.android.StringDecoder.decode(""),
                            Intrinsics.stringPlus(com.garrilia.story.android.StringDecoder.decode(""), pathRef.element));
                }
                Ref.ObjectRef<File> fileRef = new Ref.ObjectRef<>();
                fileRef.element = new File(pathRef.element);
                @DebugMetadata(f = "TemplateDownloadPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.TemplateDownloadPresenter$doDownload$2$3")
                final class DownloadStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
                    int label;

                    DownloadStartJob(Continuation<? super DownloadStartJob> completion) {
                        super(2, (Continuation) completion);
                    }

                    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
                        return ((DownloadStartJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        return (Continuation) new DownloadStartJob((Continuation) completion);
                    }

                    @Override
                    public Object invoke(Object scope, Object completion) {
                        return runSuspend((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
                    }

                    @Override
                    public final Object invokeSuspend(Object result) {
                        IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        if (label != 0) {
                            throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
                        }
                        ResultKt.throwOnFailure(result);
                        TemplateDownloadView view = TemplateDownloadPresenter.this.getView();
                        if (view != null) {
                            view.onDownloadStart();
                        }
                        return Unit.INSTANCE;
                    }
                }
                access$launchTask(this, new DownloadStartJob(null));
                access$setCall(this, NetDownloader.getInstance().download(dynamicUrl, fileRef.element, new NetDownloader.Callback() {
                    @Override
                    public void onSuccess() {
                        if (BuildConfig.DEBUG) {
                            Log.d(com.garrilia.story.android.StringDecoder.decode(""),
                                    Intrinsics.stringPlus(com.garrilia.story.android.StringDecoder.decode(""), pathRef.element));
                        }
                        KeyValueStore.INSTANCE.remove(Intrinsics.stringPlus(com.garrilia.story.android.StringDecoder.decode(""),
                                Long.valueOf(story.getId())));
                        TemplateDownloadPresenter presenter = TemplateDownloadPresenter.this;
                        access$launchTask(presenter, new DownloadSuccessJob(presenter, fileRef, dirRef, str, context, pathRef, null));
                    }

                    @Override
                    public void onProgress(int progress) {
                        Ref.IntRef progressRef = new Ref.IntRef();
                        progressRef.element = (int) (progress / 1.1);
                        if (BuildConfig.DEBUG) {
                            Log.d(com.garrilia.story.android.StringDecoder.decode(""),
                                    Intrinsics.stringPlus(com.garrilia.story.android.StringDecoder.decode(""),
                                    Integer.valueOf(progressRef.element)));
                        }
                        TemplateDownloadPresenter presenter = TemplateDownloadPresenter.this;
                        access$launchTask(presenter, new DownloadingJob(presenter, progressRef, null));
                    }

                    @Override
                    public void onFailure(Exception exception, int code) {
                        if (BuildConfig.DEBUG) {
                            Log.d(com.garrilia.story.android.StringDecoder.decode(""),
                                    com.garrilia.story.android.StringDecoder.decode(""));
                        }
                        TemplateDownloadPresenter presenter = TemplateDownloadPresenter.this;
                        access$launchTask(presenter, new DownloadFailedJob(presenter, exception, code, null));
                    }
                }));
            }
        }
        Object result = cancellable.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final RewardVideoForExportDialog getRewardVideoDialog() {
        return this.rewardVideoDialog;
    }

    public Object downloadTemplate(Context context, Story story, FragmentManager fragmentManager, Continuation<? super Unit> continuation) {
        if (!AccountState.INSTANCE.isReady() && !AccountState.INSTANCE.isSuspended() && !Intrinsics.areEqual(KeyValueStore.INSTANCE.getBooleanOrNull(Intrinsics.stringPlus(com.garrilia.story.android.StringDecoder.decode(""), Boxing.boxLong(story.getId()))), Boxing.boxBoolean(true))) {
            @DebugMetadata(f = "TemplateDownloadPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.TemplateDownloadPresenter$downloadTemplate$2")
            final class ShowExportDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;

                ShowExportDialogJob(Continuation<? super ShowExportDialogJob> completion) {
                    super(2, (Continuation) completion);
                }

                public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((ShowExportDialogJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation) new ShowExportDialogJob((Continuation) completion);
                }

                @Override
                public Object invoke(Object scope, Object completion) {
                    return runSuspend((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
                    }
                    ResultKt.throwOnFailure(result);
                    access$showExportDialogFor(TemplateDownloadPresenter.this, context, story, fragmentManager);
                    return Unit.INSTANCE;
                }
            }
            kotlinx.coroutines.Job runOnUI = runOnUI(new ShowExportDialogJob(null));
            return runOnUI == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? runOnUI : Unit.INSTANCE;
        }
        Object doDownload = doDownload(context, story, continuation);
        return doDownload == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? doDownload : Unit.INSTANCE;
    }

    public void cancelCall() {
        okhttp3.Call eVar = this.call;
        boolean z = false;
        if (eVar != null && !eVar.isCanceled()) {
            z = true;
        }
        if (z) {
            okhttp3.Call eVar2 = this.call;
            if (eVar2 != null) {
                eVar2.cancel();
            }
            this.call = null;
        }
    }

    public static final RewardLoadingDialog access$getRewardLoadingDialog$p(TemplateDownloadPresenter templateDownloadPresenter) {
        return templateDownloadPresenter.rewardLoadingDialog;
    }

    public static final kotlinx.coroutines.Job access$launchTask(TemplateDownloadPresenter templateDownloadPresenter, Function2 block) {
        return templateDownloadPresenter.runOnUI(block);
    }

    public static final kotlinx.coroutines.Job access$runOnIO(TemplateDownloadPresenter templateDownloadPresenter, Function2 block) {
        return templateDownloadPresenter.runOnIO(block);
    }

    public static final Object access$doDownloadFor(TemplateDownloadPresenter templateDownloadPresenter, Context context, Story story, Continuation continuation) {
        return templateDownloadPresenter.doDownload(context, story, continuation);
    }

    public static final void access$showRewardAdFor(TemplateDownloadPresenter templateDownloadPresenter, Context context, FragmentManager fragmentManager, String str, Function0 onRewarded) {
        templateDownloadPresenter.showRewardAd(context, fragmentManager, str, onRewarded);
    }

    public static final void access$showExportDialogFor(TemplateDownloadPresenter templateDownloadPresenter, Context context, Story story, FragmentManager fragmentManager) {
        templateDownloadPresenter.showExportDialog(context, story, fragmentManager);
    }

    public static final void access$convertMediaFor(TemplateDownloadPresenter templateDownloadPresenter, Context context, String str, String str2) {
        templateDownloadPresenter.convertMedia(context, str, str2);
    }

    public static final void access$setCall(TemplateDownloadPresenter templateDownloadPresenter, okhttp3.Call eVar) {
        templateDownloadPresenter.call = eVar;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
