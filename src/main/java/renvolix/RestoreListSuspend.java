package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "SubscriptionReCheckPresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class RestoreListSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    final ArrayList $purchased;
    final boolean $silent;
    final TextureBinding.VipClickState $state;
    int label;
    final SubscriptionReCheckPresenter presenter;

    RestoreListSuspend(boolean silent, TextureBinding.VipClickState vipClickState, SubscriptionReCheckPresenter presenter, ArrayList arrayList, Continuation completion) {
        super(2, completion);
        this.$silent = silent;
        this.$state = vipClickState;
        this.presenter = presenter;
        this.$purchased = arrayList;
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        return runCoroutine((kotlinx.coroutines.CoroutineScope) obj, (Continuation) completion);
    }

    public final Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation completion) {
        return ((RestoreListSuspend) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return (Continuation) new RestoreListSuspend(this.$silent, this.$state, this.presenter, this.$purchased, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        if (!this.$silent || this.$state.value) {
            return Unit.INSTANCE;
        }
        AdsController adsController = (AdsController) this.presenter.getView();
        if (adsController != null) {
            adsController.onPurchases((List) this.$purchased, true);
        }
        return Unit.INSTANCE;
    }
}
