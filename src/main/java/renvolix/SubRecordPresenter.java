package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.billing.BillingManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SubRecordPresenter<V extends SubManagementView> extends BasePresenter3<V> implements PresenterContract<V> {

    public static final Companion Companion = new Companion(null);

    private static final String tag = StringDecoder.decode("");
    private static final boolean debug = BuildConfig.DEBUG;

    // Lets the purchase listener start coroutines through this presenter.
    public static final Job launchCoroutine(SubRecordPresenter subRecordPresenter, Function2 block) {
        return subRecordPresenter.runOnUI(block);
    }

    public void queryPurchases(Context context) {
        SubManagementView subManagementView = (SubManagementView) getView();
        Context viewContext = subManagementView != null ? subManagementView.getViewContext() : null;
        if (!NetworkUtils.isNetworkConnected(viewContext)) {
            runOnUI(new QueryPurchasesCoroutine(null));
            return;
        }
        ArrayList arrayList = new ArrayList();
        BillingManager.Companion.getInstance().setUpdateCallback(new PurchaseQueryListener(arrayList, this));
    }

    public static final boolean isDebug() {
        return debug;
    }

    public static final String getTag() {
        return tag;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean isDebug() {
            return SubRecordPresenter.isDebug();
        }
    }

    @kotlin.coroutines.jvm.internal.DebugMetadata(f = "SubRecordPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.billing.presenter.SubRecordPresenter$queryPurchases$1")
    final class QueryPurchasesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        int label;

        QueryPurchasesCoroutine(Continuation<? super QueryPurchasesCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        public final Object runCoroutine(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((QueryPurchasesCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation) new QueryPurchasesCoroutine((Continuation) continuation);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return runCoroutine((CoroutineScope) obj, (Continuation) obj2);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(obj);
            SubManagementView view = (SubManagementView) SubRecordPresenter.this.getView();
            if (view != null) {
                view.showEmptyState();
            }
            return Unit.INSTANCE;
        }
    }
}
