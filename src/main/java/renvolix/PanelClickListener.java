package renvolix;

import android.view.View;

/**
 * The clip animation panel's two buttons: kind 0 is its confirm button, which also reports event
 * 1095, and kind 1 its close button. Both ask the panel's host to hide it, as EditAnimationView's
 * buttons do.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final AnimationPanel panel;
    public final int kind;

    public PanelClickListener(AnimationPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CallbackAdapter2 listener = panel.listener;
        if (listener != null) {
            listener.onVisibilityChanged(true);
            if (kind == 0) {
                Analytics.postType(1095);
            }
        }
    }
}
