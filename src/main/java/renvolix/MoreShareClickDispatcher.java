package renvolix;

import android.view.View;

import com.garrilia.story.share.ShareFacebookMoreDialog;

/**
 * Click listener of ShareFacebookMoreDialog's two options: the dialog closes and its listener gets
 * the option's index (0 the feed, 1 the reel).
 */
public final class MoreShareClickDispatcher implements View.OnClickListener {
    public final ShareFacebookMoreDialog dialog;
    public final int index;

    public MoreShareClickDispatcher(ShareFacebookMoreDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ShareFacebookMoreDialog dialog = this.dialog;
        dialog.dismissAllowingStateLoss();
        ParamFunction listener = dialog.listener;
        if (listener != null) {
            listener.invoke(Integer.valueOf(this.index));
        }
    }
}
