/*
 * Click handler shared by the controls of a GuideSubRetainDialog. The action code fixed at
 * construction picks what a click does: dismiss, confirm, open a web page or re-check the
 * subscription. The dialog's callbacks and tracker are read at click time, so ones set after the
 * listener was made are still used.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garrilia.story.android.R;
import com.garrilia.story.dialog.GuideSubRetainDialog;

public final class GuideDialogClickListener implements View.OnClickListener {

    /**
     * Codes 0, 1 and 6 dismiss, 2 and any unlisted code confirm, 3 and 4 open a page, and 5
     * re-checks.
     */
    public final int action;
    public final GuideSubRetainDialog dialog;

    public GuideDialogClickListener(GuideSubRetainDialog guideSubRetainDialog, int i) {
        action = i;
        dialog = guideSubRetainDialog;
    }

    @Override
    public final void onClick(View view) {
        GuideSubRetainDialog dialog = this.dialog;
        // For example, action 6 goes the same way as 0 and 1: dismiss, then onDismiss(false).
        // Action 9 falls to default and calls onConfirm.
        switch (action) {
            case 0:
                FragmentField[] fragmentFieldArr = GuideSubRetainDialog.bindingDelegates;
                // Dismissing while allowing state loss avoids the exception a normal dismiss
                // throws after the host has saved its state. The callback then runs after the
                // dialog has started closing.
                dialog.dismissAllowingStateLoss();
                ParamFunction dismissCallback = dialog.onDismiss;
                if (dismissCallback != null) {
                    dismissCallback.invoke(Boolean.FALSE);
                    return;
                }
                return;
            case 1:
                FragmentField[] fragmentFieldArr2 = GuideSubRetainDialog.bindingDelegates;
                dialog.dismissAllowingStateLoss();
                ParamFunction dismissCallback2 = dialog.onDismiss;
                if (dismissCallback2 != null) {
                    dismissCallback2.invoke(Boolean.FALSE);
                    return;
                }
                return;
            case 2:
                // The confirm path leaves the dialog open. Closing it is up to onConfirm.
                ZeroArgFunction confirmCallback = dialog.onConfirm;
                if (confirmCallback != null) {
                    confirmCallback.invoke();
                    return;
                }
                return;
            case 3:
                FragmentField[] fragmentFieldArr3 = GuideSubRetainDialog.bindingDelegates;
                Context context2 = dialog.getContext();
                // A dialog that is not attached has no context, so the click does nothing.
                if (context2 == null) {
                    return;
                }

                String userAgreementUrl = MediaUtil.getUserAgreementUrl();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Uri parse = Uri.parse(userAgreementUrl);
                    intent.setData(parse);
                    // Checks that some activity can handle the VIEW intent before starting it.
                    // Without a handler a toast is shown instead of letting startActivity fail.
                    if (intent.resolveActivity(context2.getPackageManager()) != null) {
                        context2.startActivity(intent);
                    } else {
                        ToastUtils.show(context2, R.string.no_browser, 0);
                    }
                } catch (Exception unused) {
                }
                return;
            case 4:
                FragmentField[] fragmentFieldArr4 = GuideSubRetainDialog.bindingDelegates;
                Context context3 = dialog.getContext();
                // Same flow as the user agreement case, using the privacy policy URL instead.
                if (context3 == null) {
                    return;
                }

                String privacyPolicyUrl = MediaUtil.getPrivacyPolicyUrl();
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    Uri parse2 = Uri.parse(privacyPolicyUrl);
                    intent2.setData(parse2);
                    if (intent2.resolveActivity(context3.getPackageManager()) != null) {
                        context3.startActivity(intent2);
                    } else {
                        ToastUtils.show(context3, R.string.no_browser, 0);
                    }
                } catch (Exception unused2) {
                }
                return;
            case 5:
                // The re-check is given the dialog's activity and runs only when a tracker has
                // been set. It does not dismiss the dialog.
                SubscriptionReCheckPresenter tracker = dialog.tracker;
                if (tracker != null) {
                    tracker.recheck(dialog.getActivity());
                    return;
                }
                return;
            case 6:
                FragmentField[] fragmentFieldArr5 = GuideSubRetainDialog.bindingDelegates;
                dialog.dismissAllowingStateLoss();
                ParamFunction dismissCallback3 = dialog.onDismiss;
                if (dismissCallback3 != null) {
                    dismissCallback3.invoke(Boolean.FALSE);
                    return;
                }
                return;
            default:
                ZeroArgFunction confirmCallback2 = dialog.onConfirm;
                if (confirmCallback2 != null) {
                    confirmCallback2.invoke();
                    return;
                }
                return;
        }
    }
}
