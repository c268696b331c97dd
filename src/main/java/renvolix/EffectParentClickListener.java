package renvolix;

import android.view.View;

import com.veltatix.myvideo.fragment.EffectParentFragment;

/**
 * The effect panel's close (kind 0) and confirm (kind 1) buttons. Both end the panel through its
 * listener's onConfirm, as the bottom panel's back and confirm buttons do.
 */
public final class EffectParentClickListener implements View.OnClickListener {
    public final EffectParentFragment fragment;
    public final int kind;

    public EffectParentClickListener(EffectParentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (fragment.effectPanel != null) {
            fragment.effectPanel.onConfirm();
        }
    }
}
