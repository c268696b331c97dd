package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.ResourceData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "ResourceHelper.kt", l = 426, m = "invokeSuspend", c = "com.garrilia.story.resource.ResourceHelper$saveSQLAndUse$1")
final class SaveAndUseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final Resource resource;
    final Function1<Boolean, Unit> callback;

    SaveAndUseCoroutine(Resource resource, Function1<? super Boolean, Unit> callback, Continuation<? super SaveAndUseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.resource = resource;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    public final Object invokeCoroutine(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveAndUseCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new SaveAndUseCoroutine(this.resource, this.callback, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invokeCoroutine((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            if (this.resource == null) {
                Function1<Boolean, Unit> callback = this.callback;
                if (callback != null) {
                    Boolean boxBoolean = Boxing.boxBoolean(false);
                    callback.invoke(boxBoolean);
                }
                return Unit.INSTANCE;
            }
            ResourceData resourceData = new ResourceData(0L, 0L, "", 0L, "", null, null);
            resourceData.setAutoId(0L);
            resourceData.setId(this.resource.getId());
            resourceData.setName(this.resource.getName());
            resourceData.setResourceType(this.resource.getResourceType());
            resourceData.setResourceUrl(this.resource.getZipUrl());
            resourceData.setFileSize(this.resource.getFileSize());
            resourceData.setPath(this.resource.getPath());
            if (ResourceHelper2.INSTANCE.getDEBUG()) {
                android.util.Log.d(ResourceHelper2.INSTANCE.getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), (Object) resourceData.getName()));
                android.util.Log.d(ResourceHelper2.INSTANCE.getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), (Object) resourceData.getPath()));
            }
            CoroutineContext coroutineContext = (CoroutineContext) kotlinx.coroutines.Dispatchers.getIO();
            Function2 saveResourceCoroutine = (Function2) new SaveResourceCoroutine(resourceData, null);
            this.label = 1;
            if (BuildersKt.withContext(coroutineContext, saveResourceCoroutine, (Continuation) this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        Function1<Boolean, Unit> callback2 = this.callback;
        if (callback2 != null) {
            Boolean boxBoolean2 = Boxing.boxBoolean(true);
            callback2.invoke(boxBoolean2);
        }
        return Unit.INSTANCE;
    }
}
