package renvolix;

import com.garrilia.story.share.VideoShareFragment;
import com.garrilia.story.widget.LoadingDialog;

/**
 * VideoShareFragment's loading dialog, shown while its rewarded ad loads: back cancels that load,
 * as LoadingDismissHandler and StoryIntellectLoadingCallback do for the make-story screens.
 */
public final class LoadingCancelListener implements LoadingDialog.CancelListener {
    public final VideoShareFragment fragment;

    public LoadingCancelListener(VideoShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
        RewardedAdPresenter presenter = fragment.getShareFragment();
        if (presenter != null) {
            presenter.cancelLoading();
        }
    }
}
