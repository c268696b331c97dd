/*
 * Coroutine body that finishes a loading operation for a MyStoryListener. The variant field
 * selects one of three branches, and all of them act the same way. Each first passes the incoming
 * result to AppInitUtils.rethrowIfThrowable, then clears the owner's loading flag and calls
 * onResult(null) on the attached StoryResultView if there is one. create copies the variant and
 * owner onto a new instance for a given continuation, and invoke builds that instance and runs it
 * with Unit.
 */
package renvolix;

import kotlin.coroutines.Continuation;

public final class DonationSubContinuation extends AbstractSuspendLambda implements BinaryCallback {
    public final int variant;
    public final MyStoryListener owner;

    public DonationSubContinuation(int variant, MyStoryListener myStoryListener, Continuation continuation) {
        // Arity 2 matches the coroutine scope and continuation that invoke receives.
        super(2, continuation);
        this.variant = variant;
        this.owner = myStoryListener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any variant other than 0 or 1 is created as variant 2.
        switch(this.variant) {
            case 0:
                return new DonationSubContinuation(0, this.owner, continuation);
            case 1:
                return new DonationSubContinuation(1, this.owner, continuation);
            default:
                return new DonationSubContinuation(2, this.owner, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.variant) {
            case 0:
                return ((DonationSubContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((DonationSubContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                return ((DonationSubContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        switch(this.variant) {
            case 0:
                AppInitUtils.rethrowIfThrowable(obj);
                MyStoryListener myStoryListener = this.owner;
                // The flag is cleared even when no view is attached.
                myStoryListener.loading = false;
                StoryResultView view = (StoryResultView) myStoryListener.getAttachedView();
                // getAttachedView may return null, in which case only the flag is reset.
                if(view != null) {
                    view.onResult(null);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                AppInitUtils.rethrowIfThrowable(obj);
                MyStoryListener storyBuyViewCallback = this.owner;
                storyBuyViewCallback.loading = false;
                StoryResultView buyView = (StoryResultView) storyBuyViewCallback.getAttachedView();
                if(buyView != null) {
                    buyView.onResult(null);
                }
                return kotlin.Unit.INSTANCE;
            default:
                AppInitUtils.rethrowIfThrowable(obj);
                MyStoryListener recommendCallback = this.owner;
                recommendCallback.loading = false;
                StoryResultView recommendView = (StoryResultView) recommendCallback.getAttachedView();
                if(recommendView != null) {
                    recommendView.onResult(null);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
