package renvolix;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.NewMainSetList;

import java.lang.reflect.Type;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NetFetchContinuation extends AbstractSuspendLambda implements BinaryCallback {
    public final int access;

    public final NewMainPresenter init;

    public final String json;

    public NetFetchContinuation(NewMainPresenter presenter, String str, Continuation continuation, int access) {
        super(2, continuation);
        this.access = access;
        this.init = presenter;
        this.json = str;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.access) {
            case 2: {
                return (NetFetchContinuation) new NetFetchContinuation(this.json, this.init, completion, 2);
            }
            case 1: {
                return (NetFetchContinuation) new NetFetchContinuation(this.json, this.init,  completion, 1);
            }
            case 0: {
                return (NetFetchContinuation) new NetFetchContinuation(this.init, this.json, completion, 0);
            }
            default: {
                return (NetFetchContinuation) new NetFetchContinuation(this.init, this.json, completion, 3);
            }
        }
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        switch (this.access) {

            case 2: {
                return ((NetFetchContinuation) create(v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);

            }
            case 1: {
                return ((NetFetchContinuation) create(v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((NetFetchContinuation) create(v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((NetFetchContinuation) create(v1, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.access) {
            case 2: {
                kotlin.ResultKt.throwOnFailure(result);
                NewMainPresenter presenter = this.init;
                return StoryHelper.parseJson(this.json, presenter.gson, (Type) presenter.storyListType);
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(result);
                NewMainPresenter local = this.init;

                NetData data = (NetData) StoryHelper.parseJson(this.json, local.gsonCopy, (Type) local.mainSetListType);
                return data != null ? (NewMainSetList) data.getData() : null;
            }
            case 3: {
                kotlin.ResultKt.throwOnFailure(result);
                NewMainPresenter presenter = this.init;
                return (NetData) StoryHelper.parseJson(this.json, presenter.gson, (Type) presenter.storyResponseType);
            }
            default: {
                kotlin.ResultKt.throwOnFailure(result);
                NewMainPresenter presenter = this.init;
                return (NetData) StoryHelper.parseJson(this.json, presenter.gson, (Type) presenter.storyResponseType);
            }
        }
    }

    public NetFetchContinuation(String str, NewMainPresenter presenter, Continuation continuation, int access) {
        super(2, continuation);
        this.access = access;
        this.json = str;
        this.init = presenter;
    }
}
