package renvolix;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;
import com.garrilia.story.zennovik.util.AncestralBean;

import kotlin.Unit;

/**
 * ExportSdHdDialog's two no-argument callbacks from TemplateUseManager, by kind: 0 (initCallback,
 * when the dialog's view is created) logs the definition page's show event with the template's pay
 * category; 1 (wallpaperCallback, the remove-watermark row) hands the template to the manager's
 * use callback, as its VIP entry.
 */
public final class CancelAction implements ZeroArgFunction<Unit> {
    public final TemplateUseManager manager;
    public final Story template;
    public final int kind;

    public CancelAction(TemplateUseManager manager, Story template, int kind) {
        this.manager = manager;
        this.template = template;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            AncestralBean page = manager.trackInfo;
            // Nothing is logged while trackInfo is null.
            if (page != null) {
                AppUtils7.logShowEvent(manager.activity, R.string.statistics_pg_definition, page, null, null,
                        StoryUtils.getPayCategory(template));
            }
        } else {
            TriFunction useCallback = manager.useCallback;
            if (useCallback != null) {
                useCallback.invoke(StringDecoder.decode(""), template.getId(), null);
            }
        }
        return Unit.INSTANCE;
    }
}
