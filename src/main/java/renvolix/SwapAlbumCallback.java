package renvolix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SwapAlbumCallback extends Lambda implements Function1 {
    final BasePresenter3 presenter;

    SwapAlbumCallback(BasePresenter3 makeStorySwapPresenter) {
        super(1);
        this.presenter = makeStorySwapPresenter;
    }

    public final void onResult(boolean success) {
        BasePresenter3 makeStorySwapPresenter = presenter;
        makeStorySwapPresenter.launch((Function2) new SwapAlbumCallbackCoroutine(makeStorySwapPresenter, success, null));
    }

    @Override
    public Object invoke(Object value) {
        this.onResult((Boolean) value);
        return Unit.INSTANCE;
    }
}
