package renvolix;

import android.app.Dialog;
import android.view.View;

import com.veltatix.myvideo.view.editview.EditChangeSpeedView;

import org.n.activity.NjordBrowserView;

/**
 * One click listener for several owners, chosen by kind: 0 the seek-bar panel's confirm icon
 * (ProgressLayout), 10 the speed panel's confirm (EditChangeSpeedView) - both close their panel
 * through the listener's onVisibilityChanged(true), as the editor's other panels do; 16 the web
 * view's retry button reloads the page; 25 the unknown-source guide's OK closes the dialog.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickDispatcher2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CallbackAdapter2 listener = ((ProgressLayout) this.owner).listener;
                if (listener != null) {
                    listener.onVisibilityChanged(true);
                }
                return;
            }
            case 10: {
                ProgressHandler listener = ((EditChangeSpeedView) this.owner).listener;
                if (listener != null) {
                    listener.onVisibilityChanged(true);
                }
                return;
            }
            case 16:
                ((NjordBrowserView) this.owner).webView.reload();
                return;
            case 25:
                ((Dialog) this.owner).dismiss();
                return;
            default:
                return;
        }
    }
}
