package renvolix;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.PromotionInfo;
import com.garrilia.story.dialog.PromotionDialog;
import com.garrilia.story.helper.task.BaseTask;
import com.garrilia.story.statistics.EventLogger;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PromotionTask extends BaseTask {

    public PromotionTask() {
        this(0, 1, null);
    }

    public PromotionTask(int priority) {
        super(priority);

    }

    // Bit 0 of the mask selects the default priority.
    public PromotionTask(int priority, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 666 : priority);
    }

    @Override
    public void doTaskWork(final AppCompatActivity activity) {
        BuildersKt.launch(CoroutineScopeKt.MainScope(), (CoroutineContext) Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new PromotionLoader(activity, null));
    }

    @DebugMetadata(f = "MainPromotionTask.kt", l = 32, m = "invokeSuspend", c = "com.garrilia.story.helper.task.MainPromotionTask$doTaskWork$1")
    final class PromotionLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        int stage;
        private final AppCompatActivity activity;

        PromotionLoader(AppCompatActivity activity, Continuation<? super PromotionLoader> continuation) {
            super(2, (Continuation) continuation);
            this.activity = activity;
        }

        public final Object invokeAsync(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((PromotionLoader) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation) new PromotionLoader(activity, (Continuation) continuation);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return invokeAsync((CoroutineScope) obj, (Continuation) obj2);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspendedMarker = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int label = this.stage;

            String bannerUrl = null;
            // Stage 1 resumes once the promotion info has been fetched.
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                boolean firstEnabled = KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
                boolean secondEnabled = KeyValueStore.INSTANCE.getBoolean(StringDecoder.decode(""), false);
                if (!firstEnabled || !secondEnabled) {
                    PromotionTask.this.finish();
                    return Unit.INSTANCE;
                }
                CoroutineContext fetchContext = (CoroutineContext) Dispatchers.getIO();
                Function2 fetchInfo = (Function2) new PromotionFetcher(null);
                Continuation continuation2 = (Continuation) this;
                this.stage = 1;
                Object fetched = BuildersKt.withContext(fetchContext, fetchInfo, continuation2);
                if (fetched == suspendedMarker) {
                    return suspendedMarker;
                }
                obj = fetched;
            }
            PromotionInfo promotionInfo = (PromotionInfo) obj;
            if (promotionInfo != null) {
                bannerUrl = promotionInfo.getBannerUrl();
            }
            CharSequence charSequence = (CharSequence) bannerUrl;
            if (charSequence == null || charSequence.length() == 0) {
                PromotionTask.this.finish();
                return Unit.INSTANCE;
            }
            PromotionDialog dialog = new PromotionDialog();
            AppCompatActivity appCompatActivity = activity;
            dialog.onBackCallback = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    EventLogger.logFullEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, promotionInfo.getTitle(), null, null, null, null, null, null, null, null);
                    return Unit.INSTANCE;
                }
            };
            dialog.onDismissCallback = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    EventLogger.logFullEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, promotionInfo.getTitle(), null, null, null, null, null, null, null, null);
                    return Unit.INSTANCE;
                }
            };
            dialog.pendingTask = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    promotionInfo.gotoAction(appCompatActivity, StringDecoder.decode(""));
                    EventLogger.logFullEvent(StringDecoder.decode(""), null, null, StringDecoder.decode(""), null, null, promotionInfo.getTitle(), null, null, null, null, null, null, null, null);
                    return Unit.INSTANCE;
                }
            };
            dialog.onViewCreatedCallback = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    PromotionRepository.INSTANCE.recordShown(promotionInfo);
                    EventLogger.logLongDetailEvent(StringDecoder.decode(""), null, null, null, null, promotionInfo.getTitle(), null, null, null, null);
                    return Unit.INSTANCE;
                }
            };
            dialog.onDestroyCallback = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    PromotionTask.this.finish();
                    return Unit.INSTANCE;
                }
            };
            dialog.imageUrl = bannerUrl;
            FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
            dialog.show(supportFragmentManager, PromotionDialog.class.getName());
            return Unit.INSTANCE;
        }
    }


}
