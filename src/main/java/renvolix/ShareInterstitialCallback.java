package renvolix;

import com.garrilia.story.share.VideoShareFragment;

/**
 * The share page's listener for the interstitial that it shows on resume, as ActivityAdListener is
 * for the screens that show the photo-select one: the close count when it closes.
 */
public final class ShareInterstitialCallback implements AdEventListener2 {
    public final VideoShareFragment fragment;

    public ShareInterstitialCallback(VideoShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismissed(boolean data) {
        AdInterHelper.onAdClosed(fragment.getActivity(), "ZennovikAn_Share_Inter_VC67");
    }
}
