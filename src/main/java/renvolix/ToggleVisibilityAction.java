/*
 * No-argument callback that swaps which of two views is visible. Mode 0 shows the dialog binding's
 * text view and hides the Lottie view; any other mode does the reverse. It returns kotlin Unit.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.android.databinding.LayoutExportSdHdBinding;
import com.garrilia.story.dialog.ExportSdHdDialog;
import com.garrilia.story.widget.LifecycleLottieView;

public final class ToggleVisibilityAction implements ZeroArgFunction {
    public final int mode;
    public final ExportSdHdDialog dialog;
    public final LifecycleLottieView view;

    public ToggleVisibilityAction(ExportSdHdDialog dialog, LifecycleLottieView view, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        View view = this.view;
        LayoutExportSdHdBinding binding;
        switch (mode) {
            case 0:
                // The binding is fetched through the dialog's delegated property on every call,
                // using the first entry of delegateProperties as the property descriptor.
                binding = (LayoutExportSdHdBinding) dialog.binding.getValue(dialog, ExportSdHdDialog.delegateProperties[0]);
                binding.textView.setVisibility(View.VISIBLE);
                // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
                view.setVisibility(View.GONE);
                break;
            default:
                binding = (LayoutExportSdHdBinding) dialog.binding.getValue(dialog, ExportSdHdDialog.delegateProperties[0]);
                binding.textView.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                break;
        }
        return unit;
    }
}
