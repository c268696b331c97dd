package renvolix;

import com.garrilia.story.bean.ResourceData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceLoadContinuation extends ContinuationImpl {
    public final ResourceHelper2 owner;

    public long offset;

    public Object result;

    public int state;

    public String path;

    public InstanceCreator source;

    public ResourceData resource;

    public ResourceLoadContinuation(ResourceHelper2 resourceHelper, Continuation continuationBase) {
        super(continuationBase);
        this.owner = resourceHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.queryPathById(null, 0L, this);
    }
}
