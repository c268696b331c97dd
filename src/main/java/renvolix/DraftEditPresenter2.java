package renvolix;

import com.garrilia.story.android.StringDecoder;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DraftEditPresenter2 extends BasePresenter3<DraftEditContract.View> implements IDraftEditPresenter {

    public void loadDraftEditData() {
        @DebugMetadata(f = "MyDraftEditPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MyDraftEditPresenter$loadDraftEditData$1")
        final class LoadDraftEditData extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            LoadDraftEditData(Continuation<? super LoadDraftEditData> completion) {
                super(2, (Continuation) completion);
            }

            public final Object runSuspend(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((LoadDraftEditData) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new LoadDraftEditData((Continuation) completion);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                return runSuspend((CoroutineScope) p1, (Continuation) p2);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(result);
                List list = TaskHolder.getDraftData();
                DraftEditPresenter2 presenter = DraftEditPresenter2.this;
                launchCoroutine(presenter, (Function2) new LoadDraftEditUpdate(presenter, list, null));
                return Unit.INSTANCE;
            }
        }
        runOnIO((Function2) new LoadDraftEditData(null));
    }

    public void deleteDraftEditData(int position, DraftItem item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        runOnIO((Function2) new DeleteDraftEditCoroutine(item, null));
        @DebugMetadata(f = "MyDraftEditPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MyDraftEditPresenter$deleteDraftEditData$2")
        final class DeleteDraftEditData extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            DeleteDraftEditData(Continuation<? super DeleteDraftEditData> completion) {
                super(2, (Continuation) completion);
            }

            public final Object runSuspend(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((DeleteDraftEditData) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new DeleteDraftEditData((Continuation) completion);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                return runSuspend((CoroutineScope) p1, (Continuation) p2);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(result);
                DraftEditContract.View view = getView();
                if (view != null) {
                    view.onDraftDeleted(position);
                }
                return Unit.INSTANCE;
            }
        }
        runOnUI((Function2) new DeleteDraftEditData(null));
    }

    public void updateDraftEditData(int position, DraftItem item) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        runOnIO((Function2) new UpdateDraftEditCoroutine(item, null));
        @DebugMetadata(f = "MyDraftEditPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MyDraftEditPresenter$updateDraftEditData$2")
        final class UpdateDraftEditData extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            UpdateDraftEditData(Continuation<? super UpdateDraftEditData> completion) {
                super(2, (Continuation) completion);
            }

            public final Object runSuspend(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((UpdateDraftEditData) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new UpdateDraftEditData((Continuation) completion);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                return runSuspend((CoroutineScope) p1, (Continuation) p2);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                ResultKt.throwOnFailure(result);
                DraftEditContract.View view = getView();
                if (view != null) {
                    view.onDraftUpdated(position);
                }
                return Unit.INSTANCE;
            }
        }
        runOnUI((Function2) new UpdateDraftEditData(null));
    }

    private Job launchCoroutine(DraftEditPresenter2 presenter, Function2 block) {
        return presenter.runOnUI(block);
    }
}
