package com.garrilia.story.helper;

import retrofit2.Response;
import renvolix.AppContext2;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import renvolix.KeyValueStore;
import renvolix.NetworkUtils;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import com.garrilia.story.android.StringDecoder;


import org.json.JSONObject;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "InviteForVipHelper.kt", l = {93}, m = "invokeSuspend", c = "")
public final class InviteRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    final String $token;
    int label;

    public InviteRequest(String str, Continuation<? super InviteRequest> continuation) {
        super(2, (Continuation) continuation);
        this.$token = str;
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((InviteRequest) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new InviteRequest(this.$token, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            boolean isNetworkConnected = NetworkUtils.isNetworkConnected(AppContext2.getContext());
            Unit unit = Unit.INSTANCE;
            if (!isNetworkConnected) {
                return unit;
            }
            try {
                CoroutineContext coroutineContext = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                FetchInviteData fetchInviteData = new FetchInviteData(this.$token, null);
                this.label = 1;
                obj = kotlinx.coroutines.BuildersKt.withContext(coroutineContext, (Function2) fetchInviteData, (Continuation) this);
                if (obj == suspended) {
                    return suspended;
                }
            } catch (Exception e) {
                return Unit.INSTANCE;
            }
        } else if (i == 1) {
            try {
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                return Unit.INSTANCE;
            }
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        try {
            Response response = (Response) obj;
            if (response.isSuccessful()) {
                if (new JSONObject((String) response.body()).getInt(StringDecoder.decode("")) == 1) {
                    KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), Boxing.boxBoolean(true));
                }
            }
        } catch (Exception e) {
            // A malformed reply simply leaves the reward flag unset.
        }
        return Unit.INSTANCE;
    }
}
