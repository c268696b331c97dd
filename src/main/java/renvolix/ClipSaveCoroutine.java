package renvolix;

import com.garrilia.story.zennovik.widget.StoryExpertView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The make-clip step after a compile that finished without failure or cancel: the expert view is
 * prepared for the output file that the path holder names (TimelineRatioHelper.prepareExpertView).
 * Kind 0 follows the first compile (MakeClipCompileCallback), kind 1 the retry (ClipCompileCallback);
 * both run the same step.
 */
public final class ClipSaveCoroutine extends AbstractSuspendLambda implements Function2 {

    public final int kind;
    public final TimelineRatioHelper helper;
    public final StoryExpertView expertView;
    public final ObjectHolder pathHolder;

    public ClipSaveCoroutine(TimelineRatioHelper helper, StoryExpertView expertView, ObjectHolder pathHolder, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.helper = helper;
        this.expertView = expertView;
        this.pathHolder = pathHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClipSaveCoroutine(helper, expertView, pathHolder, continuation, kind);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((ClipSaveCoroutine) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppInitUtils.rethrowIfThrowable(result);
        TimelineRatioHelper.prepareExpertView(helper, expertView, (String) pathHolder.value);
        return Unit.INSTANCE;
    }
}
