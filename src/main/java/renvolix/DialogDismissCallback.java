package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.guide.GuideFirstSubFragment;
import com.garrilia.story.statistics.CommonStatistickKt;

import kotlin.Unit;

/**
 * The dismiss callbacks of the offer dialogs; kind picks the screen. Kind 15: the new-user guide's
 * retain dialog closed (the argument says whether it ended in a purchase): the page's entry point
 * goes back to "n_comer" and the close is logged under the dialog's style.
 */
public final class DialogDismissCallback implements ParamFunction<Object, Object> {
    public final Object target;
    public final int kind;

    public DialogDismissCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 15) {
            GuideFirstSubFragment fragment = (GuideFirstSubFragment) target;
            fragment.setEntryPoint("n_comer");
            String name = ExperimentConfig.getInt("wH4bgZI", 0) == 1 ? "full_pop" : "half_pop";
            boolean purchased = Boolean.TRUE.equals(value);
            CommonStatistickKt.logNewGuideIAP(name, purchased ? StringDecoder.decode("") : StringDecoder.decode(""), "default", null);
        }
        return Unit.INSTANCE;
    }
}
