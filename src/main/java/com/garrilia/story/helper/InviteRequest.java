package com.garrilia.story.helper;

import renvolix.ApiResponse;
import renvolix.AppContext2;
import renvolix.BoxingKt;
import renvolix.Continuation2;
import renvolix.CoroutineContext;
import renvolix.CoroutineIntrinsics;
import renvolix.DebugMetadata;
import renvolix.Function2;
import renvolix.KeyValueStore;
import renvolix.NetworkUtils;
import renvolix.ResultKt;
import renvolix.SuspendLambda;
import renvolix.Unit;

import com.garrilia.story.android.StringDecoder;


import org.json.JSONObject;

@DebugMetadata(sourceFile = "InviteForVipHelper.kt", lineNumbers = {93}, methodName = "invokeSuspend", className = "")
final class InviteRequest extends SuspendLambda implements Function2 {
    final String $token;
    int label;

    InviteRequest(String str, Continuation2<? super InviteRequest> continuation) {
        super(2, (Continuation2) continuation);
        this.$token = str;
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation2<? super Unit> continuation) {
        return ((InviteRequest) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2) new InviteRequest(this.$token, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineIntrinsics.getCoroutineSuspended();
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
                obj = kotlinx.coroutines.BuildersKt.withContext(coroutineContext, (Function2) fetchInviteData, (Continuation2) this);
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
            ApiResponse response = (ApiResponse) obj;
            if (response.isSuccessful()) {
                if (new JSONObject((String) response.body()).getInt(StringDecoder.decode("")) == 1) {
                    KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), BoxingKt.boxBoolean(true));
                }
            }
        } catch (Exception e) {
            // A malformed reply simply leaves the reward flag unset.
        }
        return Unit.INSTANCE;
    }
}
