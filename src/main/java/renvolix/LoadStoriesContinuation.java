/*
 * Suspension state for StoryListPresenter.loadStories, holding the last resumed result and the
 * resume label.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStoriesContinuation extends ContinuationImpl
{
	public boolean started;
	
	public Object result;
	
	public int label;
	
	public final StoryListPresenter owner;
	
	public LoadStoriesContinuation(StoryListPresenter owner, Continuation continuation)
	{
		super(continuation);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result)
	{
		this.result = result;
		// The sign bit marks this call as a resumption
		this.label |= 0x80000000;
		// It passes itself back, so loadStories reads result and label from this object and
		// continues after its last suspension point.
		return this.owner.loadStories(false, this);
	}
}
