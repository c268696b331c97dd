package renvolix;

import android.view.View;

import com.garrilia.story.bean.Story;
import com.garrilia.story.dialog.ExportSdHdDialog;

public final class ExportDialogClickListener implements View.OnClickListener {
    public final int index;
    public final ExportSdHdDialog dialog;

    @Override
    public void onClick(View view) {
        switch (this.index) {
            case 0:
                ExportSdHdDialog exportSdHdDialog = this.dialog;
                BillingPrefs billingPrefs = exportSdHdDialog.sdCallback;
                if (billingPrefs != null) {
                    final int selected = exportSdHdDialog.getSelectedDefinition();
                    TemplateUseManager manager = (TemplateUseManager) billingPrefs.tracker;
                    TemplateUseManager.requireLogin(manager, "ZennovikAn_HDSaveUnlock_Rewarded_VC67", new StoryDetailCallback(manager, selected, 2));
                    break;
                }
                break;
            case 1:
                TaskDispatcher two = this.dialog.hdCallback;
                if (two != null) {
                    final int selectedDefinition2 = this.dialog.getSelectedDefinition();
                    final TemplateUseManager templateUseManager
                            = (TemplateUseManager) two.target;
                    templateUseManager.state = selectedDefinition2;
                    String label2;
                    switch ((selectedDefinition2)) {
                        case 4:
                            label2 = "hd";
                            break;
                        case 16:
                            label2 = "livewallpaper";
                            break;
                        default:
                            label2 = "2K";
                            break;
                    }
                    final TriFunction src = templateUseManager.useCallback;
                    if (src != null) {
                        final String label3 = label2;
                        final Story story = (Story) two.payload;
                        Long id = story != null ? Long.valueOf(story.getId()) : null;
                        src.invoke(label3, id, null);
                    }
                }
                this.dialog.dismissAllowingStateLoss();
                break;
            case 2:
                MultiCallbackHolder export2kCallback = this.dialog.export2kCallback;
                if (export2kCallback != null) {
                    final int two2 = this.dialog.getSelectedDefinition();
                    final TemplateUseManager templateUseManager2
                            = (TemplateUseManager) export2kCallback.target;
                    templateUseManager2.state = two2;
                    final ParamFunction b = templateUseManager2.onExportCallback;
                    if (b != null) {
                        b.invoke(two2);
                    }
                }
                this.dialog.dismissAllowingStateLoss();
                break;
            case 3:
                this.dialog.dismissAllowingStateLoss();
                break;
            case 4:
                this.dialog.selectDefinition(2, 2);
                break;
            default:
                CancelAction wallpaperCallback = this.dialog.wallpaperCallback;
                if (wallpaperCallback != null) {
                    wallpaperCallback.invoke();
                }
                this.dialog.dismissAllowingStateLoss();
                break;
        }
    }

    public ExportDialogClickListener(ExportSdHdDialog exportSdHdDialog, int index) {
        this.index = index;
        this.dialog = exportSdHdDialog;
    }
}
