/*
 * Click handler that reports to a PopupPresenter's callback and does nothing while that callback
 * is null. Kind 0 reports a visibility change of true. Every other kind passes the adapter item at
 * selectedPosition, cast to StoryAssetInfo, to onMetadataLoaded with true.
 */
package renvolix;

import android.view.View;

public final class PopupClickListener implements View.OnClickListener{

    public final PopupPresenter presenter;
    public final int kind;

    @Override
    public void onClick(View view) {
        // The callback is read at click time, so one set on the presenter later still receives
        // clicks.
        CallbackAdapter2 callbackAdapter2 = presenter.callback;
        if(kind==0){
            if (callbackAdapter2 != null) {
                callbackAdapter2.onVisibilityChanged(true);
            }
        }else if(kind==1){
            if (callbackAdapter2 != null) {
                StoryAssetInfo clip = (StoryAssetInfo) presenter.adapter.getItem(presenter.adapter.selectedPosition);
                callbackAdapter2.onMetadataLoaded(clip,true);
            }
        }
        else {
            if (callbackAdapter2 != null) {
                StoryAssetInfo selectedClip = (StoryAssetInfo) presenter.adapter.getItem(presenter.adapter.selectedPosition);
                callbackAdapter2.onMetadataLoaded(selectedClip,true);
            }
        }
    }

    public PopupClickListener(PopupPresenter presenter, int kind) {
        this.kind=kind;
        this.presenter = presenter;
    }
}
