package com.garrilia.story.helper;

import renvolix.ApiResponse;
import renvolix.Continuation2;
import renvolix.CoroutineIntrinsics;
import renvolix.DebugMetadata;
import renvolix.Function2;
import renvolix.Intrinsics;
import renvolix.ResultKt;
import renvolix.SuspendLambda;
import renvolix.Unit;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.ApiRequester;


@DebugMetadata(sourceFile = "InviteForVipHelper.kt", lineNumbers = {}, methodName = "invokeSuspend", className = "")
final class FetchInviteData extends SuspendLambda implements Function2 {
    final String $token;
    int label;

    FetchInviteData(String str, Continuation2<? super FetchInviteData> continuation) {
        super(2, (Continuation2) continuation);
        this.$token = str;
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation2<? super ApiResponse<String>> continuation) {
        return ((FetchInviteData) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2) new FetchInviteData(this.$token, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineIntrinsics.getCoroutineSuspended();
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
