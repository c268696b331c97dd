package renvolix;

/**
 * The story maker's screen as MakeStorySwapPresenter's view (MakeStoryActivity): it hears when the
 * album swap has rebuilt the story, or has failed.
 */
public interface MakeStorySwapView extends HostFragment {
    void onSwapFinished(boolean isSuccess);
}
