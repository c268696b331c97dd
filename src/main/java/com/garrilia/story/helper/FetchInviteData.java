package com.garrilia.story.helper;

import retrofit2.Response;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.ApiRequester;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "InviteForVipHelper.kt", l = {}, m = "invokeSuspend", c = "")
final class FetchInviteData extends SuspendLambda implements Function2<Object, Object, Object> {
    final String $token;
    int label;

    FetchInviteData(String str, Continuation<? super FetchInviteData> continuation) {
        super(2, (Continuation) continuation);
        this.$token = str;
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Response<String>> continuation) {
        return ((FetchInviteData) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new FetchInviteData(this.$token, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                ApiRequester companion = ApiRequester.instance;
                String str = this.$token;
                Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
                return companion.requestSearch(str).execute();
            }
            throw new IllegalStateException(StringDecoder.decode(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
