package renvolix;

import android.view.View;

import com.garrilia.story.dialog.VipTipDialog;

/**
 * The VIP tip's clicks; kind picks the view: 0 close, 1 the primary and 2 the secondary button
 * (each closes the tip), 3 the Instagram row and 4 the Facebook row (each opens the app's page;
 * the Facebook page marks the tip through its DelegateHolder).
 */
public final class VipTipClickListener implements View.OnClickListener {
    public final VipTipDialog dialog;
    public final int kind;

    public VipTipClickListener(VipTipDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                StoryUtils.openInstagramPage(view.getContext(), null);
                return;
            case 4:
                StoryUtils.openFacebookPage(view.getContext(), new DelegateHolder(dialog, 5));
                return;
            default:
                dialog.dismissAllowingStateLoss();
        }
    }
}
