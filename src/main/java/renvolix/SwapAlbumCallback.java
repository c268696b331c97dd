package renvolix;

final class SwapAlbumCallback extends Lambda implements Function1 {
    final MakeStorySwapPresenter presenter;

    SwapAlbumCallback(MakeStorySwapPresenter makeStorySwapPresenter) {
        super(1);
        this.presenter = makeStorySwapPresenter;
    }

    public final void onResult(boolean success) {
        MakeStorySwapPresenter makeStorySwapPresenter = presenter;
        MakeStorySwapPresenter.access$runOnUI(makeStorySwapPresenter, (Function2) new SwapAlbumCallbackCoroutine(makeStorySwapPresenter, success, null));
    }

    @Override
    public Object invoke(Object value) {
        this.onResult((Boolean) value);
        return Unit.INSTANCE;
    }
}
