package renvolix;

/**
 * The lazy initializers of the story maker's shared holders: kind 28 creates the
 * StoryAssetManager, kind 29 the StoryContainer.
 */
public final class DialogListener implements ZeroArgFunction {
    public final int kind;

    public DialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 28:
                return new StoryAssetManager();
            default:
                return new StoryContainer();
        }
    }
}
