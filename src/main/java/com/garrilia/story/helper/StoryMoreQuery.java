package com.garrilia.story.helper;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.StoryData;

import renvolix.AppContext2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import renvolix.MessageEvent;
import renvolix.NetworkUtils;
import retrofit2.Response;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;
import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "StoryListHelper.kt", l = {56, 69, 73}, m = "invokeSuspend", c = "com.garrilia.story.helper.StoryListHelper$queryStoryMoreList$1")
final class StoryMoreQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    final long time;
    int label;

    StoryMoreQuery(long time, Continuation<? super StoryMoreQuery> continuation) {
        super(2, (Continuation) continuation);
        this.time = time;
    }

    public final Object invokeTyped(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((StoryMoreQuery) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new StoryMoreQuery(this.time, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invokeTyped((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            if (!NetworkUtils.isNetworkConnected(AppContext2.getContext())) {
                return Unit.INSTANCE;
            }
        } else if (i != 1 && i != 2 && i != 3) {
            throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
        }
        try {
            if (i == 0) {
                CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                Function2 block = new FetchStoryPage(this.time, null);
                Continuation continuation = (Continuation) this;
                this.label = 1;
                obj = BuildersKt.withContext(context, block, continuation);
                if (obj == suspended) {
                    return suspended;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            // Resume points: 1 after the request, 2 after reading the body, 3 after parsing.
            if (i <= 1) {
                Response responseResult = (Response) obj;
                if (!responseResult.isSuccessful()) {
                    return Unit.INSTANCE;
                }
                CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                Function2 block = new AwaitStringResult(responseResult, null);
                Continuation continuation = (Continuation) this;
                this.label = 2;
                obj = BuildersKt.withContext(context, block, continuation);
                if (obj == suspended) {
                    return suspended;
                }
            }
            if (i <= 2) {
                String jsonText = (String) obj;
                CoroutineContext context = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                Function2 block = new ParseStoryPage(jsonText, null);
                Continuation continuation = (Continuation) this;
                this.label = 3;
                obj = BuildersKt.withContext(context, block, continuation);
                if (obj == suspended) {
                    return suspended;
                }
            }
            NetData netData = (NetData) obj;
            if (!(netData != null && netData.getCode() == 1)) {
                return Unit.INSTANCE;
            }
            ArrayList extractTemplateList = StoryListHelper.extractTemplateListOf(StoryListHelper.INSTANCE, netData);
            if (extractTemplateList == null || extractTemplateList.isEmpty()) {
                return Unit.INSTANCE;
            }
            EventBus.getDefault().post(new MessageEvent(new StoryData(extractTemplateList.size(), 0, 0, extractTemplateList), 7));
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
