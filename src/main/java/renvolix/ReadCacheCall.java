package renvolix;

import android.content.Context;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.ResourceCategoryData;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * Reads the resource list cache of the owner's context: modes 1 and 3 read the text stored under
 * name, modes 0 and 2 parse name as the JSON of the type-4 resource list and give its categories.
 */
public final class ReadCacheCall extends AbstractSuspendLambda implements BinaryCallback {

    public final int mode;
    public final String name;
    public final ResourceRepository owner;

    public ReadCacheCall(ResourceRepository owner, String name, Continuation continuation, int mode) {
        // Arity 2 matches the two arguments that invoke receives.
        super(2, continuation);
        this.mode = mode;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ReadCacheCall(this.owner, this.name, continuation, this.mode);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ReadCacheCall coroutine = (ReadCacheCall) create(object, (Continuation) object2);
        return coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        AppInitUtils.rethrowIfThrowable(object);
        switch (mode) {
            case 1:
            case 3:
                return StoryHelper.readNetFile((Context) owner.context, name);
            default:
                // The type-4 list's categories, as the filter panel shows them; null when nothing parses.
                NetData<ResourceCategoryData> netData = ResourceRepository.fetchNetData(4, name, false);
                if (netData == null || netData.getData() == null || netData.getData().getClassifyList() == null) {
                    return null;
                }
                return new ArrayList<>(netData.getData().getClassifyList());
        }
    }
}
