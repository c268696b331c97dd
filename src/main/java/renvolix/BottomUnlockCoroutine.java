package renvolix;

import com.garrilia.story.zennovik.widget.StoryBottomUnlockView;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * 关闭激励加载弹窗
 */
public final class BottomUnlockCoroutine extends AbstractSuspendLambda implements BinaryCallback {

    public final StoryBottomUnlockView unlockView;

    public final int index;

    public BottomUnlockCoroutine(StoryBottomUnlockView storyBottomUnlockView, Continuation continuation, int index) {
        super(2, continuation);
        this.unlockView = storyBottomUnlockView;
        this.index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (index){
            case 0:
                return new BottomUnlockCoroutine( this.unlockView, continuation,0);
            default:
                return new BottomUnlockCoroutine( this.unlockView, continuation,1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (index){
            case 0:
                BottomUnlockCoroutine storyBottomUnlockView2 = (BottomUnlockCoroutine)  create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                storyBottomUnlockView2.invokeSuspend( unit);
                return unit;
            default:
                BottomUnlockCoroutine storyBottomUnlockView3 =(BottomUnlockCoroutine)  create(scope, continuation);
                Unit unit3 = Unit.INSTANCE;
                storyBottomUnlockView3.invokeSuspend(unit3);
                return unit3;
        }

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (index){
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                StoryBottomUnlockView storyBottomUnlockView = this.unlockView;
                DialogUtils.dismissSafely(storyBottomUnlockView.rewardLoadingDialog);
                ToastUtils.showToast(storyBottomUnlockView.getContext(), com.garrilia.story.android.R.string.reward_load_failure_please_try_again);

                break;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                DialogUtils.dismissSafely(this.unlockView.rewardLoadingDialog);
                break;
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }

}
