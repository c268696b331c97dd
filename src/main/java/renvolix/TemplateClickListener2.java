package renvolix;

import android.view.View;

import com.garrilia.story.dialog.TemplateDownloadDialog;

import java.util.List;

public final class TemplateClickListener2 implements View.OnClickListener {
    public final int index;
    public final TemplateDownloadDialog dialog;
    public final List templates;

    public TemplateClickListener2(TemplateDownloadDialog templateDownloadDialog, List list, int i) {
        this.index = i;
        this.dialog = templateDownloadDialog;
        this.templates = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ParamFunction storyAction = this.dialog.shareCallback;
                if (storyAction != null) {
                    storyAction.invoke(this.templates.get(0));
                    return;
                }
                return;
            default:
                ParamFunction storyAction2 = this.dialog.saveCallback;
                if (storyAction2 != null) {
                    storyAction2.invoke(this.templates.get(1));
                    return;
                }
                return;
        }
    }
}
