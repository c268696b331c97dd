package com.garrilia.story.utils;

import android.util.Log;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryData;

import renvolix.AppContext2;
import renvolix.NetworkUtils;
import renvolix.SettingsStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import retrofit2.Response;

import java.util.Collection;


@DebugMetadata(f = "RewardTemplateHelper.kt", l = {91, 104, 108}, m = "invokeSuspend", c = "com.garrilia.story.utils.RewardTemplateHelper$getTemplates4Reward$1")
final class GetTemplates4RewardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    GetTemplates4RewardCoroutine(Continuation<? super GetTemplates4RewardCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation2) {
        return ((GetTemplates4RewardCoroutine) (Object) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new GetTemplates4RewardCoroutine((Continuation) continuation2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object c = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            if (!NetworkUtils.isNetworkConnected(AppContext2.getContext())) {
                return Unit.INSTANCE;
            }
            Collection<Story> arrayList = RewardTemplateHelper.INSTANCE.getCachedTemplates();
            if (!(arrayList == null || arrayList.isEmpty())) {
                return Unit.INSTANCE;
            }
        } else if (i != 1 && i != 2 && i != 3) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        try {
            // Each step resumes here with the result of the step that suspended
            if (i == 0) {
                long installTimeHours = SettingsStore.INSTANCE.getInstallTimeHours();
                CoroutineContext c2 = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                Function2 getVar = (Function2) new LoadTemplatesCoroutine(installTimeHours, null);
                this.label = 1;
                obj = kotlinx.coroutines.BuildersKt.withContext(c2, getVar, (Continuation) this);
                if (obj == c) {
                    return c;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            if (i <= 1) {
                Response response = (Response) obj;
                if (!response.isSuccessful()) {
                    return Unit.INSTANCE;
                }
                CoroutineContext c2 = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                Function2 getVar = (Function2) new ResolveTemplateCoroutine(response, null);
                this.label = 2;
                obj = kotlinx.coroutines.BuildersKt.withContext(c2, getVar, (Continuation) this);
                if (obj == c) {
                    return c;
                }
            }
            if (i <= 2) {
                String str = (String) obj;
                CoroutineContext c3 = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
                Function2 getVar2 = (Function2) new FetchTemplateCoroutine(str, null);
                this.label = 3;
                obj = kotlinx.coroutines.BuildersKt.withContext(c3, getVar2, (Continuation) this);
                if (obj == c) {
                    return c;
                }
            }
            NetData templateList = (NetData) obj;
            if (templateList == null || templateList.getCode() != 1) {
                return Unit.INSTANCE;
            }
            StoryData data = (StoryData) templateList.getData();
            RewardTemplateHelper.INSTANCE.setCachedTemplates(data != null ? data.getTemplateList() : null);
            return Unit.INSTANCE;
        } catch (Exception e2) {
            if (BaseApplication.Companion.isDebug()) {
                Log.e(StringDecoder.decode(""), e2.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
