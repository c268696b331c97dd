package renvolix;

import android.view.View;

import com.garrilia.story.dialog.ExportSdHdDialog;

/**
 * Clicks of ExportSdHdDialog's definition buttons, by index: 0 HD (4), 1 2K (8), 2 live wallpaper
 * (16). Each selects its definition with the unlock mask the dialog had when it bound them.
 */
public final class DefinitionClickListener implements View.OnClickListener {
    public final ExportSdHdDialog dialog;
    public final int definition;
    public final int index;

    public DefinitionClickListener(ExportSdHdDialog dialog, int definition, int index) {
        this.dialog = dialog;
        this.definition = definition;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        dialog.selectDefinition(index == 0 ? 4 : (index == 1 ? 8 : 16), definition);
    }
}
