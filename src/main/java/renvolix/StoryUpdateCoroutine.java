/*
 * Suspend lambda that, when run, fetches the owning presenter's view and reports a template error
 * for the stored story to it. kind selects a branch in invoke, create and invokeSuspend, but both
 * branches do the same work. create copies owner, story and kind into a fresh instance bound to
 * the given continuation. invoke builds that instance and runs its body at once with Unit,
 * returning Unit.
 */
package renvolix;

import com.garrilia.story.bean.Story;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class StoryUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final StoryDownloadPresenter2 owner;
    public final Story story;

    public StoryUpdateCoroutine(StoryDownloadPresenter2 templateTask, Story story, Continuation continuation, int i) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.kind = i;
        this.owner = templateTask;
        this.story = story;
    }

    @Override // renvolix.Function22
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                // The casts require obj to be a CoroutineScope and obj2 a Continuation; other
                // types throw ClassCastException.
                StoryUpdateCoroutine coroutine = (StoryUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                StoryUpdateCoroutine coroutine2 = (StoryUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                unit = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Story current = this.story;
                return new StoryUpdateCoroutine(this.owner, current, continuation, 0);
            default:
                Story current2 = this.story;
                return new StoryUpdateCoroutine(this.owner, current2, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StoryTemplateListener storyTemplateCallback;
        StoryTemplateListener storyTemplateCallback2;
        switch (this.kind) {
            case 0:
                // Rethrows the failure carried by the incoming result before the view is touched.
                kotlin.ResultKt.throwOnFailure(obj);
                // When getView returns null, nothing is reported. Otherwise onTemplateError gets
                // the story with null as its first and third arguments.
                storyTemplateCallback2 = (StoryTemplateListener) this.owner.getView();
                if (storyTemplateCallback2 != null) {
                    storyTemplateCallback2.onTemplateError(null, this.story, null);
                }
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                storyTemplateCallback = (StoryTemplateListener) this.owner.getView();
                if (storyTemplateCallback != null) {
                    storyTemplateCallback.onTemplateError(null, this.story, null);
                }
                return Unit.INSTANCE;
        }
    }
}
