/*
 * Gives empty default bodies for four playback callbacks, so subclasses override only what they
 * need.
 */
package renvolix;

public abstract class CallbackAdapter2 {
    public void onReset() {
    }
    public void onMetadataLoaded(StoryAssetInfo assetInfo, boolean isFirstLoad) {
    }
    public void onStateChanged(int newState, boolean isPlaying, int reason) {
    }
    public void onVisibilityChanged(boolean isVisible) {
    }
}
