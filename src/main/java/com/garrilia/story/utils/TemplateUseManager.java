/*
 * Runs the unlock flow for templates inside one activity: using a story, exporting a video,
 * choosing the export quality, and using a single function. The public entry methods launch helper
 * coroutines on a main scope. These check free, subscription and reward state and then either open
 * one of four dialogs (quality, follow confirm, reward tip, reward video) or call a host callback.
 * Reward ads go through showRewardAd, and their reward callbacks end in applyStoryUse, which
 * either sets the reward flag directly or saves the unlock through StoryUseUpdater. An activity
 * lifecycle observer calls release on destroy; release dismisses the stored dialogs and clears the
 * callbacks other than onNeedPay.
 */
package com.garrilia.story.utils;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.ads_bus.AdCallback;
import com.garrilia.story.ads_bus.factory.AdFactory;
import com.garrilia.story.ads_bus.factory.AdManager;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MarkStoryData;
import com.garrilia.story.bean.MyStoryData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.database.MarkStoryDao;
import com.garrilia.story.database.StoryDatabase;
import com.garrilia.story.dialog.ExportSdHdDialog;
import com.garrilia.story.dialog.FollowInsDialog;
import com.garrilia.story.dialog.RewardAdTipDialog;
import com.garrilia.story.dialog.RewardVideoForExportDialog;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.zennovik.util.AncestralBean;
import com.garrilia.story.zennovik.util.AncestralReportKt;
import com.garrilia.story.widget.RewardLoadingDialog;

import org.greenrobot.eventbus.EventBus;

import renvolix.SubHelper;
import renvolix.ActivityResultHelper;
import renvolix.AdError2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.DialogUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import renvolix.MessageEvent;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.ResultKt;
import renvolix.SettingsStore;
import renvolix.ShowGuard;
import renvolix.StoryUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import renvolix.ToastUtils;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * 模板使用管理类，控制模板使用流程
 *
 */
public final class TemplateUseManager {

    /**
     * Activity that supplies the fragment manager, database, toast context and lifecycle for
     * everything this manager shows.
     */
    private final FragmentActivity activity;
    /**
     * Source tag passed into each event log call made from the follow, tip and reward-video
     * dialogs.
     */
    private final String source;

    /**
     * Host callbacks, each optional and checked for null before use. onStoryReady runs after a
     * follow retry, onStoryPayed when a story becomes usable, and onTemplateUse when a pay route
     * is handed to the host.
     */
    private Function1<? super Story, Unit> onStoryReady;
    private Function1<? super Story, Unit> onStoryPayed;
    private Function0<Unit> onNeedPay;
    private Function1<? super Integer, Unit> onSdHdResult;
    private Function1<? super Integer, Unit> onQualityChanged;
    private Function2<? super Story, ? super ExportOption, Unit> onStoryStateChanged;
    private Function3<? super String, ? super Long, ? super ExportOption, Unit> onTemplateUse;

    /**
     * The dialogs are kept so that the retry actions can dismiss them and release can close them;
     * each show method replaces the stored instance with a new one.
     */
    private RewardLoadingDialog loadingDialog;
    private ExportSdHdDialog sdHdDialog;
    private RewardAdTipDialog unlockDialog;
    private RewardVideoForExportDialog rewardVideoDialog;

    /**
     * Set once a reward is applied, and cleared only by resetRewardGranted; ExportVideoTask and
     * the single-function task read it.
     */
    private boolean isRewardGranted;
    /**
     * Report bean; when it is null, the quality dialog's statistics are skipped.
     */
    private AncestralBean bean;
    /**
     * Export quality level; it starts at 2 and is updated by the quality dialog's buttons and by a
     * rewarded quality unlock.
     */
    private int exportLevel = 2;


    public TemplateUseManager(
            FragmentActivity activity,
            String source,
            AncestralBean bean
    ) {
        this.activity = activity;

        this.source = source;
        this.bean = bean;
        // The observer removes itself and calls release on ON_DESTROY, so dialogs and callbacks
        // are dropped together with the activity.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    access$getActivity(TemplateUseManager.this).getLifecycle().removeObserver(this);
                    release();
                }
            }
        });

    }

    /**
     * Constructor for default arguments: when bit 4 of the mask is set, the bean passed in is
     * ignored and null is used instead.
     */
    public TemplateUseManager(FragmentActivity fragmentActivity, String str, AncestralBean ancestralBean, int mask, DefaultConstructorMarker marker) {
        this(fragmentActivity, str, (mask & 4) != 0 ? null : ancestralBean);
    }


    public final void setOnStoryReady(Function1<? super Story, Unit> onStoryReady) {
        this.onStoryReady = onStoryReady;
    }

    public final Function1<Story, Unit> getOnStoryReady() {
        return (Function1<Story, Unit>) this.onStoryReady;
    }

    public final void setOnStoryStateChanged(Function2<? super Story, ? super ExportOption, Unit> onStoryStateChanged) {
        this.onStoryStateChanged = onStoryStateChanged;
    }

    public final void setOnTemplateUse(Function3<? super String, ? super Long, ? super ExportOption, Unit> onTemplateUse) {
        this.onTemplateUse = onTemplateUse;
    }

    public final void setOnNeedPay(Function0<Unit> onNeedPay) {
        this.onNeedPay = onNeedPay;
    }

    /**
     * Builds a new quality dialog for the given level, wires its buttons and statistics hooks,
     * stores it in sdHdDialog and shows it. The story can be null when it comes from
     * ExportVideoTask; the id sent to onTemplateUse is then null.
     */
    public final void showExportDialog(Story story, int level) {
        // Level-click statistics: reports a definition-share event with a label chosen for level
        // 4, 8, 16 or any other value, together with the story's pay category, but only when a
        // report bean exists.
        final class ExportLevelStats extends Lambda implements Function1 {

            ExportLevelStats() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                run(((Number) obj).intValue());
                return Unit.INSTANCE;
            }

            public final void run(int i) {
                String label = i != 4 ? i != 8 ? i != 16 ? StringDecoder.decode("") : StringDecoder.decode("") : StringDecoder.decode("") : StringDecoder.decode("");
                AncestralBean bean2 = access$getBean(TemplateUseManager.this);
                if (bean2 != null) {
                    AncestralReportKt.reportShareEvent$default(access$getActivity(TemplateUseManager.this), R.string.statistics_cl_definition, bean2, label, null, String.valueOf(StoryUtils.getPayCategory(story)), 16, null);
                }
            }
        }

        // Page statistics: reports the quality page view when the dialog appears, also only when a
        // bean exists.
        final class ExportPageStats extends Lambda implements Function0 {

            ExportPageStats() {
                super(0);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                AncestralBean bean2 = access$getBean(TemplateUseManager.this);
                if (bean2 != null) {
                    AncestralReportKt.reportEvent$default(access$getActivity(TemplateUseManager.this), R.string.statistics_pg_definition, bean2, null, null, Long.valueOf(StoryUtils.getPayCategory(story)), 24, null);
                }
            }
        }

        // Set as the VIP entry callback; it sends a fixed decoded key and the story id, or null,
        // to onTemplateUse with no export option.
        final class ExportFallbackStats extends Lambda implements Function0 {

            ExportFallbackStats() {
                super(0);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                Function3<String, Long, ExportOption, Unit> onTemplateUse = getOnTemplateUse();
                if (onTemplateUse != null) {
                    String key = StringDecoder.decode("");
                    onTemplateUse.invoke(key, story == null ? null : Long.valueOf(story.getId()), null);
                }
            }
        }

        ExportSdHdDialog dialog = ExportSdHdDialog.Companion.newInstance(level)
                .setOnVipClickListener(new ExportSdHdDialog.OnVipClickListener() {
                    // The chosen level is stored first, and then a key picked for level 4, 16 or
                    // any other value goes to onTemplateUse with no export option.
                    @Override
                    public void onVipClick(int selectedLevel) {
                        setExportLevel(selectedLevel);
                        String key = selectedLevel != 4 ? selectedLevel != 16 ? StringDecoder.decode("") : StringDecoder.decode("") : StringDecoder.decode("");
                        Function3<String, Long, ExportOption, Unit> onTemplateUse = getOnTemplateUse();
                        if (onTemplateUse != null) {
                            Story story2 = story;
                            onTemplateUse.invoke(key, story2 == null ? null : Long.valueOf(story2.getId()), null);
                        }
                    }
                })
                .setOnVipEntryCallback((Function0) new ExportFallbackStats())
                .setOnRewardClickListener(new ExportSdHdDialog.OnRewardClickListener() {
                    @Override
                    public void onRewardClick(int selectedLevel) {
                        // The reward button shows a reward ad; only a granted reward runs
                        // SdHdExportAction for the selected level.
                        showRewardAd(StringDecoder.decode(""), new SdHdExportAction(TemplateUseManager.this, selectedLevel));

                    }
                })
                .setOnExportClickListener(new ExportSdHdDialog.OnExportClickListener() {
                    @Override
                    public void onExportClick(int selectedLevel) {
                        // The export button stores the level and tells the host through
                        // onQualityChanged; no reward check is made on this path.
                        setExportLevel(selectedLevel);
                        Function1<Integer, Unit> onQualityChanged = getOnQualityChanged();
                        if (onQualityChanged != null) {
                            onQualityChanged.invoke(selectedLevel);
                        }
                    }
                })
                .setOnShowCallback((Function0) new ExportPageStats())
                .setOnLevelClickCallback((Function1) new ExportLevelStats());
        // The dialog is stored before it is shown, so SdHdExportAction and release can dismiss it
        // later.
        this.sdHdDialog = dialog;
        if (dialog != null) {
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            dialog.show(supportFragmentManager, ExportSdHdDialog.class.getName());
        }
    }

    /**
     * When bit 2 of the mask is set, the level falls back to 2, which matches the starting value
     * of exportLevel.
     */
    public static void showExportDialog$default(TemplateUseManager obj, Story story, int level, int mask, Object marker) {
        if ((mask & 2) != 0) {
            level = 2;
        }
        obj.showExportDialog(story, level);
    }

    /**
     * Launches UseStoryTask on a main scope and returns at once; the outcome arrives later through
     * callbacks or dialogs.
     */
    public final void toUseStory(Story story, boolean force) {
        BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UseStoryTask(story, this, force, null));
    }

    public static void toUseStory$default(TemplateUseManager obj, Story story, boolean force, int mask, Object marker) {
        if ((mask & 2) != 0) {
            force = false;
        }
        obj.toUseStory(story, force);
    }

    /**
     * Launches ExportVideoTask on a main scope; the pair may hold a null story or null data, and
     * the task falls back from one to the other.
     */
    public final void toExportVideo(Pair<Story, MyStoryData> pair, int level, long currentTime) {
        BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ExportVideoTask(pair, currentTime, this, level, null));
    }

    /**
     * Bit 2 of the mask resets the level to 2, and bit 4 resets currentTime to 0.
     */
    public static void toExportVideo$default(TemplateUseManager obj, Pair pair, int level, long currentTime, int mask, Object marker) {
        if ((mask & 2) != 0) {
            level = 2;
        }
        if ((mask & 4) != 0) {
            currentTime = 0L;
        }
        obj.toExportVideo(pair, level, currentTime);
    }

    /**
     * Follow-confirm dialog, opened by UseStoryTask for a pay type 2 story that has not been
     * follow-unlocked. Close and continue each log an event and dismiss the dialog. Retry posts a
     * MessageEvent with code 2, clears the story's paid flag and pay type, and passes the story to
     * onStoryReady.
     */
    private final void showPayConfirmDialog(Story story) {
        FollowInsDialog dialog = new FollowInsDialog(this.activity);

        final class PayShowStats extends Lambda implements Function0 {

            PayShowStats() {
                super(0);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                String source2 = access$getSource(TemplateUseManager.this);
                EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, null, null, null, StringDecoder.decode(""), null, source2, null, null);
            }
        }

        final class PayCloseStats extends Lambda implements Function0 {

            PayCloseStats() {
                super(0);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                String source2 = access$getSource(TemplateUseManager.this);
                EventLogger.logFullEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, null, source2, null, null, null, null);
            }
        }

        // Back and show hooks only log events; the listener below carries the actions.
        dialog.setOnBackCallback((Function0) new PayCloseStats())
                .setOnShowCallback((Function0) new PayShowStats());
        dialog.setListener(new FollowInsDialog.FollowInsListener() {
            @Override
            public void onClose() {
                String source2 = access$getSource(TemplateUseManager.this);
                EventLogger.logFullEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, null, source2, null, null, null, null);
                DialogUtils.dismissSafely((Dialog) dialog);

            }

            @Override
            public void onContinue() {
                String source2 = access$getSource(TemplateUseManager.this);
                EventLogger.logFullEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, null, source2, null, null, null, null);
                DialogUtils.dismissSafely((Dialog) dialog);

            }

            @Override
            public void onRetry() {
                // The story is dereferenced here, so it must be non-null; UseStoryTask always
                // passes its own story.
                EventBus.getDefault().post(new MessageEvent(Long.valueOf(story.getId()), 2));
                // The flags are cleared before onStoryReady runs, so the host receives the story
                // already unlocked.
                story.setPayed(0);
                story.setPayType(0);
                Function1<Story, Unit> onStoryReady = getOnStoryReady();
                if (onStoryReady != null) {
                    onStoryReady.invoke(story);
                }

            }
        });
        DialogUtils.showSafely((Dialog) dialog);
    }

    /**
     * Reward tip dialog, shown when a pay type 4 story has no mark record. Confirm dismisses the
     * tip and shows a reward ad, whose reward runs UnlockRetryAction with the same story, data and
     * option. Cancel logs an event and dismisses the tip. Each call creates and stores a new
     * dialog.
     */
    private final void showUnlockDialog(Story story, MyStoryData data, ExportOption type) {
        String statLabel = StringDecoder.decode(type == ExportOption.USE_STORY ? "" : "");
        RewardAdTipDialog dialog = new RewardAdTipDialog(this.activity);
        // Stored before configuring, so the listener's dismiss calls and release refer to this
        // instance.
        this.unlockDialog = dialog;
        if (dialog != null) {
            final class UnlockCancelStats extends Lambda implements Function0 {

                UnlockCancelStats() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }

                public final void run() {
                    String source2 = access$getSource(TemplateUseManager.this);
                    EventLogger.logFullEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, statLabel, null, null, null, source2, null, null, null, null);

                }
            }
            // The setter returns the dialog for chaining, and the confirm hook is attached only
            // when that return is non-null.
            RewardAdTipDialog configured = dialog.setOnCancelCallback((Function0) new UnlockCancelStats());
            if (configured != null) {
                final class UnlockConfirmStats extends Lambda implements Function0 {

                    UnlockConfirmStats() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        String source2 = access$getSource(TemplateUseManager.this);
                        EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, null, null, null, statLabel, null, source2, null, null);
                    }
                }
                configured.setOnConfirmCallback((Function0) new UnlockConfirmStats());
            }
        }
        RewardAdTipDialog dialog2 = this.unlockDialog;
        if (dialog2 != null) {
            dialog2.setListener(new RewardAdTipDialog.OnActionListener() {
                @Override
                public void onConfirm() {
                    String source2 = access$getSource(TemplateUseManager.this);
                    EventLogger.logFullEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, statLabel, null, null, null, source2, null, null, null, null);
                    // The tip is dismissed before showRewardAd puts up its loading dialog.
                    DialogUtils.dismissSafely((Dialog) unlockDialog);
                    showRewardAd(StringDecoder.decode(""), new UnlockRetryAction(TemplateUseManager.this, story, data, type));
                }

                @Override
                public void onCancel() {
                    String source2 = access$getSource(TemplateUseManager.this);
                    EventLogger.logFullEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, statLabel, null, null, null, source2, null, null, null, null);
                    DialogUtils.dismissSafely((Dialog) unlockDialog);
                }
            });

        }
        DialogUtils.showSafely((Dialog) this.unlockDialog);
    }

    /**
     * Reward-video dialog, used for pay type -2021 and for single-function use. adKey labels every
     * log event it makes. VIP sends adKey, an id and the option to onTemplateUse. Reward shows an
     * ad whose reward runs VideoRewardRetryAction. Each call creates a new dialog and stores it in
     * rewardVideoDialog.
     */
    private final void showRewardVideoDialog(Story story, MyStoryData data, ExportOption type, String adKey) {
        String statLabel = StringDecoder.decode(type == ExportOption.USE_STORY ? "" : "");

        final class VideoBackStats extends Lambda implements Function0 {

            VideoBackStats() {
                super(0);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                String source2 = access$getSource(TemplateUseManager.this);
                EventLogger.logFullEvent(adKey, null, null, StringDecoder.decode(""), null, null, statLabel, null, null, null, source2, null, null, null, null);
            }
        }

        final class VideoShowStats extends Lambda implements Function0 {

            VideoShowStats() {
                super(0);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                String source2 = access$getSource(TemplateUseManager.this);
                EventLogger.logFullEvent(adKey, null, null, StringDecoder.decode(""), null, null, statLabel, null, null, null, source2, null, null, null, null);
            }
        }

        final class VideoDismissStats extends Lambda implements Function0 {

            VideoDismissStats() {
                super(0);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                String source2 = access$getSource(TemplateUseManager.this);
                EventLogger.logLongDetailEvent(adKey, null, null, null, null, statLabel, null, source2, null, null);
            }
        }

        RewardVideoForExportDialog dialog = RewardVideoForExportDialog.Companion.newInstance(0)
                .setOnVipClickListener(new RewardVideoForExportDialog.OnVipClickListener() {
                    @Override
                    public void onVipClick() {
                        String source2 = access$getSource(TemplateUseManager.this);
                        EventLogger.logFullEvent(adKey, null, null, StringDecoder.decode(""), null, null, statLabel, null, null, null, source2, null, null, null, null);
                        Function3<String, Long, ExportOption, Unit> onTemplateUse = getOnTemplateUse();
                        if (onTemplateUse != null) {
                            String key = adKey;
                            Story story2 = story;
                            // The id prefers the story's id and then the data's template id; for
                            // example, a null story and data with template id 7 send 7, and both
                            // null send null, as single-function use does.
                            Long templateId = null;
                            Long storyId;
                            if (story2 == null) {
                                storyId = null;
                            } else {
                                storyId = Long.valueOf(story2.getId());
                            }
                            if (storyId == null) {
                                MyStoryData data2 = data;
                                if (data2 != null) {
                                    templateId = Long.valueOf(data2.getTemplateId());
                                }
                            } else {
                                templateId = storyId;
                            }
                            onTemplateUse.invoke(key, templateId, type);
                        }
                    }
                })
                .setOnRewardClickListener(new RewardVideoForExportDialog.OnRewardClickListener() {
                    @Override
                    public void onRewardClick() {
                        String source2 = access$getSource(TemplateUseManager.this);
                        EventLogger.logFullEvent(adKey, null, null, StringDecoder.decode(""), null, null, statLabel, null, null, null, source2, null, null, null, null);
                        // The reward ad uses a fixed decoded key, not adKey; adKey only labels the
                        // events.
                        showRewardAd(StringDecoder.decode(""), new VideoRewardRetryAction(TemplateUseManager.this, story, data, type));

                    }
                })
                .setOnDismissCallback((Function0) new VideoDismissStats())
                .setOnShowCallback((Function0) new VideoShowStats())
                .setOnBackCallback((Function0) new VideoBackStats())
                .setCancelableFlag(false);
        // Stored so that VideoRewardRetryAction and release can dismiss it.
        this.rewardVideoDialog = dialog;
        if (dialog != null) {
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            dialog.show(supportFragmentManager, RewardVideoForExportDialog.class.getName());
        }
    }

    /**
     * Suspending pay-type router for using a story; UseStoryTask calls it once its earlier checks
     * have failed. Pay -2021 opens the reward-video dialog, 1 goes to onTemplateUse, and 4 runs
     * MarkStoryQuery on the IO dispatcher; any other value does nothing. A record found clears the
     * flags and calls onStoryPayed, and no record opens the unlock dialog.
     */
    private final Object doSomethingByPaytype(Story story, Continuation<? super Unit> continuation) {
        // Holds the routing state across the database suspension; on resume, its invokeSuspend
        // re-enters this method with itself as the continuation.
        final class PayTypeContinuation extends ContinuationImpl {
            Object savedManager;
            Object savedStory;
            Object result;
            int label;

            PayTypeContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                result = obj;
                // The high bit marks the re-entry, so that the method reuses this continuation
                // instead of wrapping it again.
                label |= Integer.MIN_VALUE;
                return doSomethingByPaytype(null, this);
            }
        }

        PayTypeContinuation payContinuation;
        // The continuation is reused only when it is this type and carries the high bit; removing
        // the bit leaves the real label, 1.
        if (continuation instanceof PayTypeContinuation
                && ((payContinuation = (PayTypeContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            payContinuation.label -= Integer.MIN_VALUE;
        } else {
            payContinuation = new PayTypeContinuation(continuation);
        }

        Object obj = payContinuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = payContinuation.label;
        TemplateUseManager manager;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // 数据库查询结束后从这里恢复
            story = (Story) payContinuation.savedStory;
            manager = (TemplateUseManager) payContinuation.savedManager;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            int payType;
            // Pay type 5 routes as the story's limit pay type when that is positive, and as 1
            // otherwise; for example, limit pay type 4 routes to the database check, and 0 routes
            // to onTemplateUse.
            if (story.getPayType() != 5) {
                payType = story.getPayType();
            } else if (story.getLimitPayType() > 0) {
                payType = story.getLimitPayType();
            } else {
                payType = 1;
            }
            if (payType == -2021) {
                showRewardVideoDialog$default(this, story, null, ExportOption.USE_STORY, null, 8, null);
                return Unit.INSTANCE;
            }
            if (payType == 1) {
                Function3<String, Long, ExportOption, Unit> onTemplateUse = getOnTemplateUse();
                if (onTemplateUse == null) {
                    return Unit.INSTANCE;
                }
                onTemplateUse.invoke(StringDecoder.decode(""), Long.valueOf(story.getId()), ExportOption.USE_STORY);
                return Unit.INSTANCE;
            }
            if (payType != 4) {
                return Unit.INSTANCE;
            }
            MarkStoryDao dao = StoryDatabase.companion.getInstance(this.activity).markStoryDao();
            MarkStoryQuery query = new MarkStoryQuery(dao, story, null);
            // The manager and story are saved before the label and withContext, so that the resume
            // branch can restore them.
            payContinuation.savedManager = this;
            payContinuation.savedStory = story;
            payContinuation.label = 1;
            obj = BuildersKt.withContext(Dispatchers.getIO(), query, payContinuation);
            if (obj == suspended) {
                return suspended;
            }
            // When there was no suspension, obj already holds the record and the manager is this
            // instance.
            manager = this;
        }
        // The fresh and resumed paths meet here; only this branch applies to pay type 4.
        if ((MarkStoryData) obj == null) {
            manager.showUnlockDialog(story, null, ExportOption.USE_STORY);
        } else {
            story.setPayed(0);
            story.setPayType(0);
            Function1<Story, Unit> onStoryPayed = manager.getOnStoryPayed();
            if (onStoryPayed != null) {
                onStoryPayed.invoke(story);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Final step after a granted reward, called by the two retry actions. For single function it
     * only sets the reward flag and reports a null story to onStoryStateChanged. Every other
     * option launches StoryUseUpdater on the IO dispatcher, which saves the unlock and then
     * notifies.
     */
    private final void applyStoryUse(Story story, MyStoryData data, ExportOption type) {
        if (type != ExportOption.SINGLE_FUNCTION) {
            BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StoryUseUpdater(story, data, this, type, null));
            return;
        }
        this.isRewardGranted = true;
        Function2<? super Story, ? super ExportOption, Unit> onStoryStateChanged = this.onStoryStateChanged;
        if (onStoryStateChanged != null) {
            onStoryStateChanged.invoke(null, type);
        }
    }

    /**
     * Shows the loading dialog and then requests a reward ad from the loader of type 2 for the
     * given key. In the callback, the shown event closes the loading dialog and a failure runs
     * RewardLoadFailureHandler. A finished ad dismisses the loading dialog, with a toast when it
     * failed but still rewarded. A rewarded event with true runs the callback.
     */
    private final void showRewardAd(final String adKey, final Function0<Unit> callback) {
        RewardLoadingDialog current = this.loadingDialog;
        // 加载弹窗仍在显示时复用，否则重新创建
        if (current == null || !current.isAdded() || current.isRemoving()) {
            RewardLoadingDialog dialog = new RewardLoadingDialog();
            this.loadingDialog = dialog;
            if (dialog != null) {
                // Cancel is turned off, and the listener resets the loader for the key of the call
                // that created this dialog; a reused dialog keeps that first key.
                dialog.disableCancel();
                dialog.cancelListener = new RewardLoadingDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        resetAdState(adKey);
                    }
                };
            }
        }
        RewardLoadingDialog dialog2 = this.loadingDialog;
        if (dialog2 != null) {
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            dialog2.show(supportFragmentManager, RewardLoadingDialog.class.getName());
        }
        // The same type 2 loader is used by resetAdState, so a cancel resets the loader that
        // served this request.
        AdManager.INSTANCE.showRewardAd(AdFactory.INSTANCE.getLoader(2), this.activity, adKey, null, new AdCallback() {
            @Override
            public void onAdLoaded() {
                AdCallback.DefaultImpls.onAdLoaded(this);
            }

            @Override
            public void onAdFinished(boolean failedButRewarded) {
                if (failedButRewarded) {
                    ToastUtils.show(access$getActivity(TemplateUseManager.this), (int) R.string.reward_load_failure_but_receive_reward);
                }
                DialogUtils.dismissSafely((DialogFragment) access$getLoadingDialog(TemplateUseManager.this));
            }

            @Override
            public void onAdFailed(AdError2 error) {
                // Failure handling is launched on a main scope because it dismisses a dialog and
                // shows a toast.
                BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RewardLoadFailureHandler(TemplateUseManager.this, null));

            }

            @Override
            public void onAdClicked() {
                AdCallback.DefaultImpls.onAdClicked(this);
            }

            @Override
            public void onRewarded(boolean rewarded) {
                // Only a true reward runs the unlock callback; false leaves everything locked.
                if (rewarded) {
                    callback.invoke();
                }
            }

            @Override
            public void onAdShown() {
                // Closing the loading dialog is also sent to a main scope, for the same reason as
                // the failure path.
                BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RewardLoadCloser(TemplateUseManager.this, null));
            }
        }, this.activity, false, 36, null);
    }

    /**
     * Cancels and then clears the type 2 loader's state for the key.
     */
    private final void resetAdState(String adKey) {
        AdFactory.INSTANCE.getLoader(2).cancel(adKey);
        AdFactory.INSTANCE.getLoader(2).clear(adKey);
    }

    /**
     * Launches a task for single-function use. It calls onNeedPay when the user is VIP, is on a
     * free trial or has a reward granted, when function rewards are turned off, or when the
     * ShowGuard instance is active. Otherwise it opens the reward-video dialog for single
     * function, with source as the ad key.
     */
    public final void toUseSingleFunction(String source) {
        final class UseSingleFunctionTask extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            UseSingleFunctionTask(Continuation<? super UseSingleFunctionTask> continuation) {
                super(2, (Continuation) continuation);
            }

            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((UseSingleFunctionTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation) new UseSingleFunctionTask((Continuation) continuation);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(obj);
                if (SubHelper.INSTANCE.isVip() || ActivityResultHelper.INSTANCE.isFreeTrial()
                        || access$isRewardGranted(TemplateUseManager.this)
                        || !SettingsStore.INSTANCE.isFunctionRewardEnabled()
                        || ShowGuard.Companion.getInstance().isActive()) {
                    Function0<Unit> onNeedPay = getOnNeedPay();
                    if (onNeedPay != null) {
                        onNeedPay.invoke();
                    }
                    return Unit.INSTANCE;
                }
                // No story or data are passed here, so the dialog's VIP button sends a null id and
                // a reward only sets the flag.
                access$showRewardVideoDialog(TemplateUseManager.this, null, null, ExportOption.SINGLE_FUNCTION, source);
                return Unit.INSTANCE;
            }
        }
        BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UseSingleFunctionTask(null));
    }

    public final Function1<Story, Unit> getOnStoryPayed() {
        return (Function1<Story, Unit>) this.onStoryPayed;
    }

    public final void setOnStoryPayed(Function1<? super Story, Unit> onStoryPayed) {
        this.onStoryPayed = onStoryPayed;
    }

    public final Function0<Unit> getOnNeedPay() {
        return this.onNeedPay;
    }

    public final void setExportLevel(int exportLevel) {
        this.exportLevel = exportLevel;
    }

    public final void setOnQualityChanged(Function1<? super Integer, Unit> function1) {
        this.onQualityChanged = function1;
    }

    public final Function1<Integer, Unit> getOnQualityChanged() {
        return (Function1<Integer, Unit>) this.onQualityChanged;
    }

    public final void setOnSdHdResult(Function1<? super Integer, Unit> function1) {
        this.onSdHdResult = function1;
    }

    public final Function2<Story, ExportOption, Unit> getOnStoryStateChanged() {
        return (Function2<Story, ExportOption, Unit>) this.onStoryStateChanged;
    }

    public final Function3<String, Long, ExportOption, Unit> getOnTemplateUse() {
        return (Function3<String, Long, ExportOption, Unit>) this.onTemplateUse;
    }

    public final Function1<Integer, Unit> getOnSdHdResult() {
        return (Function1<Integer, Unit>) this.onSdHdResult;
    }

    public final int getExportLevel() {
        return this.exportLevel;
    }

    /**
     * Clears the granted flag; until this is called, exports are granted and single-function use
     * skips the reward prompt.
     */
    public final void resetRewardGranted() {
        this.isRewardGranted = false;
    }

    public final ExportSdHdDialog getSdHdDialog() {
        return this.sdHdDialog;
    }

    public final RewardAdTipDialog getUnlockDialog() {
        return this.unlockDialog;
    }

    public final RewardVideoForExportDialog getRewardVideoDialog() {
        return this.rewardVideoDialog;
    }

    /**
     * Run by the lifecycle observer on destroy. It dismisses the four stored dialogs and drops the
     * story, quality, state, template-use and result callbacks.
     */
    public final void release() {
        DialogUtils.dismissSafely((DialogFragment) this.loadingDialog);
        DialogUtils.dismissSafely((DialogFragment) this.sdHdDialog);
        DialogUtils.dismissSafely((Dialog) this.unlockDialog);
        DialogUtils.dismissSafely((DialogFragment) this.rewardVideoDialog);


        this.onStoryReady = null;
        this.onStoryPayed = null;
        this.onQualityChanged = null;
        this.onStoryStateChanged = null;
        this.onTemplateUse = null;
        this.onSdHdResult = null;
    }

    /**
     * The static access methods from here on let the helper classes reach this class's private
     * members.
     */
    public static final Object access$doSomethingByPaytype(TemplateUseManager manager, Story story, Continuation continuation) {
        return manager.doSomethingByPaytype(story, continuation);
    }

    /**
     * Bit 8 of the mask replaces adKey with a fixed decoded key; no other argument has a default.
     */
    static void showRewardVideoDialog$default(TemplateUseManager manager, Story story, MyStoryData data, ExportOption type, String adKey, int mask, Object marker) {
        manager.showRewardVideoDialog(story, data, type, (mask & 8) != 0 ? StringDecoder.decode("") : adKey);
    }

    public static final void access$applyStoryUse(TemplateUseManager manager, Story story, MyStoryData data, ExportOption type) {
        manager.applyStoryUse(story, data, type);
    }

    public static final FragmentActivity access$getActivity(TemplateUseManager manager) {
        return manager.activity;
    }

    public static final AncestralBean access$getBean(TemplateUseManager manager) {
        return manager.bean;
    }

    public static final RewardLoadingDialog access$getLoadingDialog(TemplateUseManager manager) {
        return manager.loadingDialog;
    }

    public static final String access$getSource(TemplateUseManager manager) {
        return manager.source;
    }

    public static final void access$resetAdState(TemplateUseManager manager, String str) {
        manager.resetAdState(str);
    }

    /**
     * StoryUseUpdater calls this from the IO dispatcher after saving an unlock.
     */
    public static final void access$setRewardGranted(TemplateUseManager manager, boolean z) {
        manager.isRewardGranted = z;
    }

    public static final boolean access$isRewardGranted(TemplateUseManager manager) {
        return manager.isRewardGranted;
    }

    public static final void access$showPayConfirmDialog(TemplateUseManager manager, Story story) {
        manager.showPayConfirmDialog(story);
    }

    public static final void access$showRewardAd(TemplateUseManager manager, String str, Function0 function0) {
        manager.showRewardAd(str, function0);
    }

    public static final void access$showRewardVideoDialog(TemplateUseManager manager, Story story, MyStoryData data, ExportOption type, String str) {
        manager.showRewardVideoDialog(story, data, type, str);
    }

    public static final void access$showUnlockDialog(TemplateUseManager manager, Story story, MyStoryData data, ExportOption type) {
        manager.showUnlockDialog(story, data, type);
    }
}
