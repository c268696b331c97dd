package renvolix;

import com.garrilia.story.fragment.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The profile page's delayed editor-guide step (ProfileFragment.showEditorGuideDelayed posts it
 * once the view is resumed); kind 0 shows the guide over the fragment.
 */
public final class ShowEditorGuideAction extends Lambda implements Function0, ZeroArgFunction {
    final int kind;
    final ProfileFragment fragment;

    public ShowEditorGuideAction(ProfileFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ProfileFragment.showEditorGuide(this.fragment);
        return Unit.INSTANCE;
    }
}
