/*
 * Holds suspension state for StoryTemplateDownloadPresenter.prepareTemplate. On resume it stores
 * the result, sets the top bit of state and calls prepareTemplate again, passing this continuation
 * and null for the other arguments.
 */
package renvolix;

import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TemplateContinuation extends ContinuationImpl {
    public Object result;
    public StoryTemplate template;
    public Story story;
    public int state;
    public final StoryTemplateDownloadPresenter owner;

    public TemplateContinuation(StoryTemplateDownloadPresenter this$0, Continuation controller) {
        super(controller);
        this.owner = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.prepareTemplate(null, null, null, this);
    }
}
