/*
 * A suspend lambda that releases an NvsMediaFileConvertor. invoke makes a fresh instance through
 * create and runs its invokeSuspend. That hands the resumed result to
 * AppInitUtils.rethrowIfThrowable, then calls release and returns Unit.
 */
package renvolix;

import com.meicam.sdk.NvsMediaFileConvertor;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ConvertorCoroutine extends AbstractSuspendLambda implements Function2 {

    public final int variant;

    public final NvsMediaFileConvertor convertor;

    public ConvertorCoroutine(NvsMediaFileConvertor convertor, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.convertor = convertor;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // variant 0 is kept in the copy; any other value becomes 1.
        switch (variant) {
            case 0:
                return new ConvertorCoroutine(convertor, continuation, 0);
            default:
                return new ConvertorCoroutine(convertor, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Each invoke runs on a new instance built by create, so this object's own state is never
        // resumed.
        return ((ConvertorCoroutine) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppInitUtils.rethrowIfThrowable(result);
        convertor.release();
        return Unit.INSTANCE;
    }

}
