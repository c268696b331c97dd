package renvolix;

import com.garrilia.story.fragment.MakeStoryMemoryFragment;

/**
 * The memory preview's bottom actions: kind 0 (to template) runs the fragment's musicHandler and
 * kind 1 (to edit) its editHandler, the callbacks its host activity hands in.
 */
public final class MemoryBottomActionListener implements ZeroArgFunction<kotlin.Unit> {
    public final MakeStoryMemoryFragment fragment;
    public final int kind;

    public MemoryBottomActionListener(MakeStoryMemoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ZeroArgFunction callback = kind == 0 ? fragment.musicHandler : fragment.editHandler;
        if (callback != null) {
            callback.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
