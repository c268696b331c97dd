package renvolix;

import com.garrilia.story.fragment.TemplateEditFragment;

import kotlin.Unit;

/**
 * Run when the template tab's replace-template guide (SwitchCallable case 11) is dismissed: the
 * page does not show it again.
 */
public final class TemplateGuideCallback implements ZeroArgFunction<Unit> {
    public final TemplateEditFragment fragment;

    public TemplateGuideCallback(TemplateEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.canGuide = false;
        return Unit.INSTANCE;
    }
}
